/*
 * Detects when this app's own process is reported as not responding and saves one report per
 * distinct main-thread stack. checkAnr asks ActivityManager for processes in an error state and
 * handles only the not-responding entry whose uid matches this process. For that entry it turns
 * the main thread's stack into a JSON array of frame strings. It saves an InstrumentData report
 * only if that JSON differs from lastReportMessage and the stack holds an SDK frame that is not an
 * excluded click or touch handler. lastReportMessage is static state shared by every call, so the
 * same hang seen on repeated polls is stored once.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.internal.instrument.InstrumentData;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AnrDetector {
    /**
     * Read once when the class loads; comparing against it keeps other apps' error entries out.
     */
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Stack JSON of the last saved report; a later call with an equal stack skips saving.
     */
    public static String lastReportMessage = "";
    public static final com.facebook.appevents.AnrPoll reporter = new com.facebook.appevents.AnrPoll(1);

    public static final void checkAnr(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager.getProcessesInErrorState();
        // The list is null when no process is in an error state, so there is nothing to check.
        if (processesInErrorState == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
            // condition 2 is ProcessErrorStateInfo.NOT_RESPONDING
            if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == uid) {
                Thread thread = Looper.getMainLooper().getThread();
                Intrinsics.checkNotNullExpressionValue(thread, "getMainLooper().thread");
                // The snapshot is taken from whichever thread calls checkAnr, while the main
                // thread keeps running.
                StackTraceElement[] stackTrace = thread.getStackTrace();
                JSONArray stackArray = new JSONArray();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
                boolean shouldReport = false;
                // Each frame's toString becomes one array element, so stackJson looks like
                // ["a.B.c(B.java:10)","a.B.d(B.java:4)"].
                for (StackTraceElement stackTraceElement : stackTrace) {
                    stackArray.put(stackTraceElement.toString());
                }
                String stackJson = stackArray.toString();
                if (!Intrinsics.areEqual(stackJson, lastReportMessage)) {
                    // The stack is read a second time here, so the frames scanned below come from
                    // a new snapshot, not from the one serialized into stackJson.
                    StackTraceElement[] mainThreadTrace = thread.getStackTrace();
                    if (mainThreadTrace != null) {
                        for (StackTraceElement element : mainThreadTrace) {
                            Intrinsics.checkNotNullExpressionValue(element, "element");
                            // Only frames from the SDK's code are considered. The first such frame
                            // that is not an SDK click or touch handler decides that the stack is
                            // reported.
                            if (InstrumentUtility.isFromFbOrMeta(element)) {
                                String className = element.getClassName();
                                Intrinsics.checkNotNullExpressionValue(className, "element.className");
                                // frames of the codeless and suggested-events click and touch handlers are skipped
                                sdkHandlerCheck: {
                                    if (!StringsKt.startsWith(className, "com.facebook.appevents.codeless", false)) {
                                        String className2 = element.getClassName();
                                        Intrinsics.checkNotNullExpressionValue(className2, "element.className");
                                        if (!StringsKt.startsWith(className2, "com.facebook.appevents.suggestedevents", false)) {
                                            // A class outside both handler packages leaves the
                                            // block and falls through to shouldReport = true
                                            // without any method-name check.
                                            break sdkHandlerCheck;
                                        }
                                    }
                                    String methodName = element.getMethodName();
                                    Intrinsics.checkNotNullExpressionValue(methodName, "element.methodName");
                                    if (StringsKt.startsWith(methodName, "onClick", false)) {
                                        // continue moves on to the next frame, so an SDK click
                                        // handler by itself never triggers a report.
                                        continue;
                                    }
                                    String methodName2 = element.getMethodName();
                                    Intrinsics.checkNotNullExpressionValue(methodName2, "element.methodName");
                                    if (StringsKt.startsWith(methodName2, "onItemClick", false)) {
                                        continue;
                                    }
                                    String methodName3 = element.getMethodName();
                                    Intrinsics.checkNotNullExpressionValue(methodName3, "element.methodName");
                                    if (StringsKt.startsWith(methodName3, "onTouch", false)) {
                                        continue;
                                    }
                                }
                                shouldReport = true;
                                break;
                            }
                        }
                    }
                    // With no qualifying frame, this goes on to the next error entry without
                    // saving or updating lastReportMessage.
                    if (!shouldReport) {
                        continue;
                    }
                    // Updated before saving, so a later poll that sees the same stack does not
                    // store a second report.
                    lastReportMessage = stackJson;
                    String shortMessage = processErrorStateInfo.shortMsg;
                    // shortMsg is the system's short description of the error; the report pairs it
                    // with the stack JSON and is stored by save() for later upload.
                    InstrumentData.Builder.build(shortMessage, stackJson).save();
                }
            }
        }
    }
}
