/*
 * Tests ANR detection and the crash handler against a started SDK. A Robolectric shadow makes the
 * activity manager report this process as not responding, so each checkAnr call sees an ANR for
 * this app, and the tests vary only the stack of the thread doing the check. Results are counted
 * as report files in the SDK's instrument report directory.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.fensatix.AnrLogFilter
import app.fensatix.FensaTixInitializer
import com.facebook.bolts.Task
import com.facebook.internal.instrument.InstrumentUtility
import host.startFacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/** The host's activity manager reporting this app as not responding. */
@Implements(ActivityManager::class)
class NotRespondingActivityManager : ShadowActivityManager() {
    /**
     * Returns one error-state entry for this process's uid with the NOT_RESPONDING condition; the
     * saved report is expected to contain its shortMsg.
     */
    @Implementation
    protected fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo> =
        listOf(ActivityManager.ProcessErrorStateInfo().apply {
            condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
            uid = Process.myUid()
            shortMsg = "ANR in app"
        })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NotRespondingActivityManager::class])
class AnrDetectorTest {
    @Test
    fun aStackInSdkCodeIsSavedOnceAndAStackWithoutOneIsNot() {
        startFacebookSdk()
        val dir = InstrumentUtility.getInstrumentReportDir()!!
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The main thread is inside SDK code (a Bolts task) on both polls, with the same stack.
        repeat(2) { Task.call { AnrDetector.checkAnr(activityManager) } }
        val saved = dir.listFiles(AnrLogFilter())!!
        assertEquals(1, saved.size)
        assertEquals(true, saved[0].readText().contains("ANR in app"))

        // A stack with no SDK frame is not saved.
        AnrDetector.checkAnr(activityManager)
        // The count stays at the single file written by the first part.
        assertEquals(1, dir.listFiles(AnrLogFilter())!!.size)
    }

    @Test
    fun theCrashHandlerIsInstalledOnceAndSavesACrashFromSdkCode() {
        startFacebookSdk()
        var handedOn: Throwable? = null
        // Set before initialization so the crash handler takes this lambda as the handler it
        // replaces; handedOn records whatever it forwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        FensaTixInitializer().onCompleted(true)
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is y3.CrashHandler)
        // A second onCompleted must leave the same handler in place rather than wrap it in another
        // one.
        FensaTixInitializer().onCompleted(true)
        assertSame(installed, Thread.getDefaultUncaughtExceptionHandler())

        val crash = IllegalStateException("broken").apply {
            // The only stack frame names an SDK class, so the crash counts as SDK-related: it is
            // saved and also handed on.
            stackTrace = arrayOf(StackTraceElement("com.facebook.appevents.AppEventsLogger", "logEvent", "AppEventsLogger.kt", 1))
        }
        installed.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn)
        // Exactly one report file exists, the crash saved by the handler.
        assertEquals(1, InstrumentUtility.listExceptionReportFiles().size)
    }
}
