package app.report

/**
 * One saved error report: its file in the instrument report folder and when it was written.
 */
class ReportItem(@JvmField val file: String, @JvmField val timestamp: Long?)
