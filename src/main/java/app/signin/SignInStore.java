/*
 * Wraps one SharedPreferences file, opened by a fixed name in mode 0, behind two locks: sLk guards
 * creation of the process-wide singleton and mLk serialises reads and removals on the preferences.
 * getInstance builds the singleton from the application context rather than the context it is
 * passed.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

/**
 * Lock-guarded access to the sign-in shared preferences.
 *
 */
@KeepForSdk
public final class SignInStore {

    // Shared singleton instance
    @GuardedBy("sLk")
    public static SignInStore sInstance;
    public static final ReentrantLock sLk = new ReentrantLock();

    public final ReentrantLock mLk = new ReentrantLock();
    @GuardedBy("mLk")
    public final SharedPreferences mPrefs;

    /**
     * Creates a new instance.
     */
    @VisibleForTesting
    public SignInStore(Context context) {
        mPrefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Returns the singleton instance, creating it from the application context on first use.
     */
    @KeepForSdk
    public static SignInStore getInstance(Context context) {
        // Checked before taking sLk, so a null context fails without touching the lock.
        Preconditions.checkNotNull(context);
        sLk.lock();
        try {
            // The null check and the assignment both run under sLk, so concurrent first calls
            // create only one instance; later calls return it whatever context they pass.
            if (sInstance == null) {
                sInstance = new SignInStore(context.getApplicationContext());
            }
            return sInstance;
        } finally {
            sLk.unlock();
        }
    }

    /**
     * Joins the two parts with a colon.
     */
    public static final String makeKey(String str, String valueOf) {
        // Example: makeKey("a", "b") gives "a:b". A null second part is written as "null", while
        // str must be non-null because its length is read.
        return new StringBuilder(str.length() + 1 + String.valueOf(valueOf).length()).append(str).append(":").append(valueOf).toString();
    }

    public final String getString(String key) {
        mLk.lock();
        try {
            // Returns null when the key is absent.
            return mPrefs.getString(key, null);
        } finally {
            mLk.unlock();
        }
    }

    public final void removeKey(String key) {
        mLk.lock();
        try {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the lock covers only starting the edit.
            mPrefs.edit().remove(key).apply();
        } finally {
            mLk.unlock();
        }
    }



}
