/*
 * Loads one ad type per ad unit: reports readiness, preloads, and shows through a LoadCallback.
 */
package app.ads;

import android.content.Context;

// 廣告載入器
public interface AdLoader<T extends Ad> {
    boolean isReady(String adUnitId);

    void preload(Context context, String adUnitId);

    void show(Context context, String adUnitId, int strategy, boolean cacheable, AdLoadListener.LoadCallback<T> listener);
}
