package com.melvalia.ss.vpn.ad;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o_2;

import kotlinx.coroutines.j;
import kotlinx.coroutines.k_2;

import v9.n_2;

public final class AdWorker$Interstitial$showAdUntilDismissing$2$lifecycleObserver$1 implements m_2 {
    public final ComponentActivity activity;
    public final n_2 ref;
    public final j<i9.n_2> continuation;

    public AdWorker$Interstitial$showAdUntilDismissing$2$lifecycleObserver$1(n_2 ref, ComponentActivity activity, k_2 continuation) {
        this.ref = ref;
        this.activity = activity;
        this.continuation = continuation;
    }

    // Resumes the waiting coroutine once the activity is back after the ad was dismissed
    @Override
    public final void g(o_2 owner, i_2.b_2 event) {
        // The flag is set on dismissal, so a resume from other causes while the ad is up is
        // ignored.
        if (event == i_2.b_2.ON_RESUME && this.ref.s) {
            // Removed first so a later resume cannot resume the continuation twice.
            this.activity.v.c(this);
            j<i9.n_2> cont = this.continuation;
            if (!cont.isCancelled()) {
                cont.m(i9.n_2.a);
            }
        }
    }
}
