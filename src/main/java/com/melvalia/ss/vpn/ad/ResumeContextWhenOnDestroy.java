/*
 * Resumes a suspended coroutine once its activity comes back to the foreground after a shared
 * flag, set elsewhere, turns true. The observer removes itself before resuming and leaves an
 * already cancelled continuation alone.
 */
package com.melvalia.ss.vpn.ad;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeContextWhenOnDestroy implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final Ref.BooleanRef dismissed;
    public final CancellableContinuation<Unit> continuation;

    public ResumeContextWhenOnDestroy(Ref.BooleanRef dismissed, ComponentActivity activity, CancellableContinuation<Unit> continuation) {
        this.dismissed = dismissed;
        this.activity = activity;
        this.continuation = continuation;
    }

    // Resumes the waiting coroutine once the activity is back after the ad was dismissed
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // An ON_RESUME that comes before the flag is set is ignored, and the observer stays
        // registered for the next one.
        if (event == Lifecycle.Event.ON_RESUME && this.dismissed.element) {
            // Removing first means a later ON_RESUME cannot resume the continuation a second time,
            // which would throw.
            this.activity.getLifecycle().removeObserver(this);
            if (!this.continuation.isCancelled()) {
                this.continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
