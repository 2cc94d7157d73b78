/* Stand-in for a Firebase measurement internal (obfuscated, not served): a query task of a given type; the service holds no stored value, so the answer is empty. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class y1_2 implements Runnable {
    private final q0_2 receiver;

    public y1_2(p2_2 service, q0_2 receiver, int type) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(new Bundle());
    }
}
