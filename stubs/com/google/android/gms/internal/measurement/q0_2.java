/* Stand-in for a Firebase measurement internal (obfuscated, not served): a result receiver: a task hands it a bundle, a caller waits for it. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class q0_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private Bundle result;

    public void a(Bundle result) {
        this.result = result;
        done.countDown();
    }

    /** The result, or null when none comes within the time. */
    public Bundle o(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public String p(long timeoutMillis) {
        Bundle bundle = o(timeoutMillis);
        return bundle == null ? null : bundle.getString("r");
    }

    public static Object D(Class type, Bundle bundle) {
        return bundle == null ? null : type.cast(bundle.get("r"));
    }
}
