package ad.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdLoadListener;
import app.ads.InterstitialAd;
import app.ads.NativeAdHolder;

/**
 * SDK 广告加载适配器接口
 */
public interface AdLoaderSource {
    /**
     * 加载插屏广告
     *
     * @param context  上下文
     * @param adUnitId 广告单元 ID
     * @param callback 回调
     */
    void loadInterstitial(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull AdLoadListener<InterstitialAd> callback);

    /**
     * 加载原生广告
     *
     * @param context  上下文
     * @param adUnitId 广告单元 ID
     * @param callback 回调
     */
    void loadNative(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull AdLoadListener<NativeAdHolder> callback);
}
