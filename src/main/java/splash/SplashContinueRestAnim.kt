/*
 * Finishes the splash progress bar by animating it from its current value to 100 in 10 ms,
 * suspends until the animator ends, then runs onFinished.
 */
package splash

import android.animation.ObjectAnimator
import android.util.Property
import android.widget.ProgressBar
import com.melvalia.ss.vpn.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import app.vpn.core.AnimatorCancelHandler
import app.vpn.core.AnimatorEndListener

suspend fun SplashActivity.continueTheRestAnim(onFinished: () -> Unit) {
    val animator = ObjectAnimator.ofInt(
        progressBar!!,
        Property.of(ProgressBar::class.java, Int::class.java, "progress"),
        *intArrayOf(progressBar!!.progress, 100)
    )
    animator.duration = 10L
    animator.start()

    // Suspends until the animation has finished
    suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation(AnimatorCancelHandler(animator)::invoke)
        animator.addListener(AnimatorEndListener(continuation))
    }
    // This is reached only after normal resumption, so a cancellation skips it.
    onFinished()
}
