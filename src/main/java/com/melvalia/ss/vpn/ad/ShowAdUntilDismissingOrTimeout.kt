/*
 * Shows a loaded interstitial and waits until it is closed, but gives up if it has not appeared
 * within waitMillis. run starts two children in the same scope: showAdUntilDismissing, which
 * suspends until a lifecycle observer resumes it, and monitorForAdShown, which sleeps for
 * waitMillis and then reads the shared shown flag. awaitAny is given both tasks, and its result is
 * logged. The BooleanRef flags are the state shared between the ad callbacks, the observer and the
 * monitor.
 */
package com.melvalia.ss.vpn.ad

import app.ads.AdShowCallback
import app.ads.InterstitialAd
import app.vpn.core.awaitAny
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import app.vpn.core.LogKt.logInfo

internal class ShowAdUntilDismissingOrTimeout(
    private val waitMillis: Long, // 等待[waitMillis]后，如果广告还没展示，就放弃
    private val activity: ComponentActivity,
    private val adResult: InterstitialAd,
    private val tag: String,
    private val onAdShown: (() -> Unit)?
) {

    suspend fun CoroutineScope.run() {
        // For example, MainActivity with tag "home" gives "[MainActivity]-home-[show_intr_ad]",
        // and an empty tag gives "[MainActivity]-[show_intr_ad]".
        val logTag =
            "[${activity.javaClass.simpleName}]${tag.takeIf { it.isNotEmpty() }?.let { "-$it" }.orEmpty()}-[show_intr_ad]"
        val shown = Ref.BooleanRef()
        val showTask = async {
            showAdUntilDismissing(logTag, shown)
        }
        val timeRecorderTask = async {
            monitorForAdShown(logTag, shown, showTask)
        }
        val result = awaitAny(mutableListOf(showTask, timeRecorderTask)) { true }
        logInfo(logTag, "show ad result: $result")
    }


    private suspend fun CoroutineScope.monitorForAdShown(
        logTag: String,
        shown: Ref.BooleanRef,
        showTask: Deferred<String>
    ): String {
        logInfo(logTag, "start wait ad shown...")
        delay(waitMillis)
        logInfo(logTag, "after a few moments, ad shown? ${shown.element}")
        // The shown flag is set only by the onShown callback, so an ad that has not appeared
        // within waitMillis yields the timeout message without waiting on showTask.
        if (!shown.element) return "Show ad is timeout."
        logInfo(logTag, "ad had shown, show task is active? ${showTask.isActive}, $isActive")
        // The wait on showTask keeps the monitor from finishing while an ad that has already
        // appeared is still open.
        showTask.join() // 已经展示了广告，开始等待广告被关闭
        delay(100)
        return "Show ad is not timeout."
    }

    private suspend fun showAdUntilDismissing(
        logTag: String,
        shown: Ref.BooleanRef
    ): String {
        logInfo(logTag, "start show ad")
        suspendCancellableCoroutine<Unit> { cont ->
            val onShown: () -> Unit = {
                logInfo(logTag, "ad shown")
                shown.element = true
                onAdShown?.invoke()
            }
            // The handler is registered before show, so if this coroutine is cancelled, for
            // example through the caller's scope, the ad is passed to CancelShowHandler.
            cont.invokeOnCancellation(CancelShowHandler(adResult)::invoke)
            // The listener sets this flag and the lifecycle observer reads it; it is the only link
            // between the ad's callbacks and the continuation's resume.
            val dismissed = Ref.BooleanRef()
            // The screen's resume after the ad's dismissal ends the wait.
            val resumeContextWhenOnDestroy = ResumeContextWhenOnDestroy(dismissed, activity, cont)
            activity.lifecycle.addObserver(resumeContextWhenOnDestroy)
            // 设置广告监听器，只有关闭后才进行下一步操作
            val listener = AdShowStateListener(onShown, dismissed)
            adResult.show(activity, AdShowCallback(listener, adResult, activity))
            // isShown is set as soon as show() is called, not when the onShown callback fires;
            // only shown.element follows the callback.
            adResult.isShown = true
        }
        // This line is reached only after the continuation has been resumed, because cancellation
        // throws out of suspendCancellableCoroutine instead.
        return "Ad have shown, now is closed."
    }
}
