/*
 * Links an animator's end to a suspended coroutine: when the animation ends, the listener
 * unregisters itself and either resumes or cancels the waiting continuation.
 */
package app.vpn.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

/**
 * The notCancelled field starts true; onAnimationCancel sets it false. On end, the continuation
 * resumes normally only while it is still true.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final CancellableContinuation<Unit> continuation;
    public boolean notCancelled = true;

    public AnimatorEndListener(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Removing itself first means a later run of the same animator no longer reaches this
        // continuation.
        animator.removeListener(this);
        CancellableContinuation<Unit> continuation = this.continuation;
        // A continuation already resumed or cancelled is left untouched.
        if (continuation.isActive()) {
            if (this.notCancelled) {
                continuation.resumeWith(Unit.INSTANCE);
            } else {
                // Android calls onAnimationCancel before onAnimationEnd, so a cancelled animation
                // arrives here with notCancelled false and the coroutine is cancelled with no
                // cause.
                continuation.cancel(null);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.notCancelled = false;
    }
}
