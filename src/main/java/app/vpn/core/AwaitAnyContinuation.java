package app.vpn.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melvalia.ss.vpn.util.CoroutinesExtKt", f = "CoroutinesExt.kt", l = {20, 16}, m = "awaitAny")
public final class AwaitAnyContinuation<V> extends ContinuationImpl {
    public Object items;
    public Object predicate;
    public Object result;
    public int label;

    public AwaitAnyContinuation(Continuation<? super AwaitAnyContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so awaitAny reuses this
        // object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtilsKt.awaitAny(null, null, this);
    }
}
