/*
 * Caches resource strings by id under one lock. The first request for an id loads the string from
 * ctx and stores it, and later requests return that copy, which is never refreshed.
 */
package app.vpn.core;

import android.util.SparseArray;

import com.melvalia.ss.vpn.App;

// 缓存字符串相关
public final class StringCache {
    public static final Object lock = new Object();
    public static final SparseArray<String> cache = new SparseArray();

    public static final String getCachedString(App ctx, int keyStringId) {
        String cached;
        synchronized (lock) {
            cached = cache.get(keyStringId);
            if (cached == null) {
                cached = ctx.getString(keyStringId);
                cache.put(keyStringId, cached);
            }
        }

        return cached;
    }


}
