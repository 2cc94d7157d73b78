/*
 * Resume state for IpInfoFragment.createNodeByLocationInfo. When the suspended call completes,
 * invokeSuspend stores the value and calls that method again with this same object, so the method
 * continues from the step recorded in label.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for createNodeByLocationInfo. result holds the result it resumes with.
 */
@DebugMetadata(c = "com.melvalia.ss.vpn.feature.home.IpInfoFragment", f = "IpInfoFragment.kt", l = {210}, m = "createNodeByLocationInfo")
public final class CreateNodeByLocationInfoCont extends ContinuationImpl {
    public Object result;
    // Records where createNodeByLocationInfo suspended; the top bit set in invokeSuspend tells
    // that method it is being resumed with this frame, not called fresh.
    public int label;
    public final IpInfoFragment fragment;

    public CreateNodeByLocationInfoCont(IpInfoFragment ipInfoFragment, Continuation<? super CreateNodeByLocationInfoCont> continuation) {
        super((Continuation) continuation);
        this.fragment = ipInfoFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // requireContext throws if the fragment is no longer attached when the call resumes.
        return this.fragment.createNodeByLocationInfo(this.fragment.requireContext(), this);
    }
}
