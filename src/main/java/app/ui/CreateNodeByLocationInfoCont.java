package app.ui;

import coroutine.ContinuationFrame;
import coroutine.DebugInfo;

import suspend.ContinuationHandle;

/**
 * Continuation frame for createNodeByLocationInfo. L$0 holds the result it resumes with.
 */
@DebugInfo(className = "com.melvalia.ss.vpn.feature.home.IpInfoFragment", sourceFile = "IpInfoFragment.kt", lineNumbers = {210}, methodName = "createNodeByLocationInfo")
public final class CreateNodeByLocationInfoCont extends ContinuationFrame {
    public Object L$0;
    public int label;
    public final IpInfoFragment this$0;

    public CreateNodeByLocationInfoCont(IpInfoFragment ipInfoFragment, ContinuationHandle<? super CreateNodeByLocationInfoCont> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = ipInfoFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Stores the result, sets the sign bit of label, then re-enters createNodeByLocationInfo
        // with this same frame.
        this.label |= Integer.MIN_VALUE;
        return IpInfoFragment.createNodeByLocationInfo(null, this.this$0, this);
    }
}
