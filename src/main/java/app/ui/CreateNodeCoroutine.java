package app.ui;

import android.content.Context;

import base.UnitValue;

import app.consent.LocationClient;
import app.consent.LocationFetchTask;

import core.ResultChecks;

import coroutine.DebugInfo;
import coroutine.SuspendBlock;

import functions.BinaryFunction;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.b0_2;

import suspend.ContinuationHandle;

/**
 * Runs a location lookup with a new LocationClient and blocks this coroutine's thread for up to
 * five seconds waiting for the result.
 */
@DebugInfo(className = "com.melvalia.ss.vpn.feature.home.IpInfoFragment$createNodeByLocationInfo$2", sourceFile = "IpInfoFragment.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class CreateNodeCoroutine extends SuspendBlock implements BinaryFunction {
    public final Context $context;
    public final IpInfoFragment this$0;

    public CreateNodeCoroutine(Context context, IpInfoFragment ipInfoFragment, ContinuationHandle<? super CreateNodeCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.$context = context;
        this.this$0 = ipInfoFragment;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new CreateNodeCoroutine(this.$context, this.this$0, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateNodeCoroutine) (Object) create((b0_2) obj, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecks.throwOnFailure(obj);
            LocationClient locationClient = new LocationClient(this.$context);
            // The client is stored on the fragment before the lookup starts, so the fragment holds
            // it even when the wait times out.
            this.this$0.locationClient = locationClient;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            FutureTask futureTask = new FutureTask<>(new LocationFetchTask(locationClient, countDownLatch));
            // pendingTask is set before execute, so the client can reach the task as soon as it
            // can run.
            locationClient.pendingTask = futureTask;
            locationClient.executor.execute(futureTask);
            // waits at most five seconds for the lookup
            return futureTask.get(5000L, TimeUnit.MILLISECONDS);
        } catch (Throwable thrown) {
            // Every failure, checked or not, reaches the caller as the original throwable.
            throw rethrow(thrown);
        }
    }

    // throws checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable propagates as it is. This method never returns
        // normally.
        throw (T) thrown;
    }
}
