/*
 * Coroutine body that looks up the device location for IpInfoFragment. It creates a LocationClient
 * and stores it on the fragment, then wraps a LocationFetchTask in a FutureTask and runs it on the
 * client's executor. It blocks until the task returns or five seconds pass. invoke builds a fresh
 * instance bound to the given continuation through create and runs it at once.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

import app.consent.LocationClient;
import app.consent.LocationFetchTask;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvalia.ss.vpn.feature.home.IpInfoFragment$createNodeByLocationInfo$2", f = "IpInfoFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateNodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final IpInfoFragment fragment;

    public CreateNodeCoroutine(Context context, IpInfoFragment ipInfoFragment, Continuation<? super CreateNodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fragment = ipInfoFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateNodeCoroutine(this.context, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateNodeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows a failure delivered as the resume value before any work starts.
            ResultKt.throwOnFailure(obj);
            LocationClient locationClient = new LocationClient(this.context);
            // The fragment holds the client from here on, even if the lookup later fails or times
            // out.
            this.fragment.locationClient = locationClient;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            FutureTask futureTask = new FutureTask<>(new LocationFetchTask(locationClient, countDownLatch));
            // Set before execute, so the client already refers to the future by the time the task
            // can run.
            locationClient.pendingTask = futureTask;
            locationClient.executor.execute(futureTask);
            // waits at most five seconds for the lookup
            return futureTask.get(5000L, TimeUnit.MILLISECONDS);
        } catch (Throwable thrown) {
            // A TimeoutException after five seconds, an InterruptedException or an
            // ExecutionException from the task reaches the caller as-is, not wrapped.
            throw rethrow(thrown);
        }
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
