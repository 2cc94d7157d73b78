/*
 * Lets a coroutine launch an activity-result contract and suspend until its result comes back. The
 * constructor registers a LauncherResultForwarder; awaitResult stores a ContinuationResultCallback
 * in the shared callback field, launches, and suspends. The forwarder passes the result to that
 * callback and clears the field. On cancellation, ClearCallbackOnCancel drops the stored callback
 * unless its continuation is still active.
 */
package app.vpn.core;

import android.annotation.SuppressLint;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public class ContractLauncher<I, O> {
    public final ActivityResultLauncher<I> registry;

    /**
     * Null while no call is waiting. A second awaitResult overwrites the first one's callback, so
     * only the latest waiting call can be resumed.
     */
    public ActivityResultCallback<O> callback;

    public static final class ContinuationResultCallback<O> implements ActivityResultCallback {
        public final CancellableContinuation<O> continuation;

        public ContinuationResultCallback(CancellableContinuationImpl continuation) {
            this.continuation = continuation;
        }

        @Override
        public final void onActivityResult(Object obj) {
            // The raw activity result becomes the success value of the suspended awaitResult.
            this.continuation.resumeWith(obj);
        }
    }

    public ContractLauncher(ActivityResultCaller caller, ActivityResultContract<I, O> resultContract) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        // registerForActivityResult must run before the caller is started, so instances have to be
        // created early in the caller's lifecycle.
        ActivityResultLauncher launcher = caller.registerForActivityResult(resultContract, new LauncherResultForwarder(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "caller.registerForActivi\u2026l\n            }\n        }");
        this.registry = launcher;
    }

    public final Object awaitResult(@SuppressLint("UnknownNullness") I i, Continuation<? super O> c) {
        CancellableContinuationImpl<O> continuation = new CancellableContinuationImpl<O>(IntrinsicsKt.intercepted(c), 1);
        // Enables cancellation support before the continuation is handed out.
        continuation.initCancellability();
        // The callback is stored before launch so that a result delivered straight away still
        // finds it.
        this.callback = new ContinuationResultCallback(continuation);
        this.registry.launch(i);
        continuation.invokeOnCancellation(new ClearCallbackOnCancel());
        // Returns the suspension marker while no result has arrived, or the value itself if the
        // callback already resumed the continuation.
        return continuation.getResult();
    }

    final class ClearCallbackOnCancel extends Lambda implements Function1 {
        ClearCallbackOnCancel() {
            super(1);
        }

        @Override
        public final Object invoke(Object cause) {
            // A later call's callback stays: only a cancelled continuation's own one is cleared.
            if (!(callback instanceof ContinuationResultCallback) || !((ContinuationResultCallback<?>) callback).continuation.isActive()) {
                ContractLauncher.this.callback = null;
            }

            return Unit.INSTANCE;
        }
    }
}
