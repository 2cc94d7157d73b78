/*
 * Checks how reports are ordered and when the upload callback deletes report files.
 * ReportTimeComparator puts a report without a timestamp first and the rest newest first.
 * ReportUploadCallback receives a Graph response and deletes its reports' files only when the
 * response reports success.
 */
package app.report

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject
import host.startFacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.net.HttpURLConnection

@RunWith(RobolectricTestRunner::class)
class ReportUploadCallbackTest {
    @Test
    fun reportsSortNewestFirstAndAreDeletedOnlyWhenTheUploadSucceeded() {
        startFacebookSdk()
        val dir = InstrumentUtility.getInstrumentReportDir()!!
        val files = listOf("error_log_1.json", "error_log_2.json").map { File(dir, it).apply { writeText("{}") } }
        val reports = arrayListOf(ReportItem(files[0].name, 100L), ReportItem(files[1].name, 200L), ReportItem("x", null))
        reports.sortWith(ReportTimeComparator())
        // The null timestamp comes first, then 200 before 100; two null timestamps compare as
        // equal.
        assertEquals(listOf(null, 200L, 100L), reports.map { it.timestamp })
        assertEquals(0, ReportTimeComparator().compare(ReportItem("a", null), ReportItem("b", null)))

        val request = GraphRequest(null, "app/instruments")
        val connection: HttpURLConnection? = null
        ReportUploadCallback(arrayListOf(reports[1])).onCompleted(GraphResponse(request, connection, "", JSONObject("{\"success\":false}")))
        // A response with success false leaves the file in place.
        assertTrue(files[1].exists())
        // After sorting, reports[0] is the entry named x and reports[1] is error_log_2, so success
        // deletes only error_log_2. error_log_1 was not in the list, so its file stays.
        ReportUploadCallback(arrayListOf(reports[0], reports[1])).onCompleted(GraphResponse(request, connection, "", JSONObject("{\"success\":true}")))
        assertFalse(files[1].exists())
        assertTrue(files[0].exists())
    }
}
