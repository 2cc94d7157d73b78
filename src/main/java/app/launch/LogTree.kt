package app.launch

import timber.log.Timber

/**
 * The app's log: every Timber line goes to logcat under its tag.
 */
class LogTree : Timber.DebugTree()
