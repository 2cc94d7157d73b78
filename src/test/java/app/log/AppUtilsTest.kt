/*
 * Covers three helpers: chunked logging, reading a scaled point from JSON, and the anonymous
 * device id kept in shared preferences.
 */
package app.log

import android.graphics.PointF
import android.util.Log
import com.airbnb.lottie.parser.moshi.JsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun theLoggerPrintsLongMessagesInPiecesAndOnlyFromItsLevelUp() {
        ShadowLog.clear()
        AppUtils.logChunked(Log.DEBUG, "quiet")
        AppUtils.logChunked(Log.WARN, "x".repeat(9000))
        // The 9000 chars logged at WARN are split into 4000 + 4000 + 1000. The DEBUG message adds
        // nothing, so it falls below the logger's level.
        assertEquals(listOf(4000, 4000, 1000), ShadowLog.getLogsForTag("FlurryAgent").map { it.msg.length })
    }

    @Test
    fun pointsAreReadFromArraysObjectsAndBareNumbersScaled() {
        fun reader(json: String) = JsonReader.of(Buffer().writeUtf8(json))
        // The scale of 2 multiplies each coordinate, so [2, 3] becomes (4, 6). The object form
        // gives the same point even with y listed before x.
        assertEquals(PointF(4f, 6f), AppUtils.shared.parse(reader("[2, 3]"), 2f))
        assertEquals(PointF(4f, 6f), AppUtils.shared.parse(reader("{\"y\": 3, \"x\": 2}"), 2f))
        // inside an array already begun, the numbers themselves; any after the first two are skipped
        val numbers = reader("[2, 3, 9]").apply { beginArray() }
        assertEquals(PointF(4f, 6f), AppUtils.shared.parse(numbers, 2f))
    }

    @Test
    fun theAnonymousDeviceIdIsMadeOnceAndKept() {
        val id = AppUtils.getAnonymousDeviceId(RuntimeEnvironment.getApplication())
        assertTrue(id.endsWith("XZ"))
        // The second call returns the stored id instead of making a new one, and the id is kept
        // under the preference key checked below.
        assertEquals(id, AppUtils.getAnonymousDeviceId(RuntimeEnvironment.getApplication()))
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
        assertEquals(id, saved.getString("anonymousAppDeviceGUID", null))
    }
}
