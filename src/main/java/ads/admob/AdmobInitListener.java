/*
 * Receives the Mobile Ads SDK's initialization result and turns every adapter's status into one
 * text, one line per adapter: its name, then its description, state and latency in brackets. The
 * text is optionally logged, and readiness is then signalled through the held callback.
 */
package ads.admob;

import app.log.InitCallbackHolder;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

import app.ads.AdCallback;
import app.ads.AdManager;

import logging.AdLogger;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final AdCallback initListener;

    public AdmobInitListener(InitCallbackHolder initListener) {
        this.initListener = initListener;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        String adapterStatus;
        // Any exception while formatting is caught and leaves the status text empty, so onAdReady
        // is still reached.
        try {
            StringBuilder sb = new StringBuilder();
            Map statusMap = status.getAdapterStatusMap();
            Iterator iterator = statusMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                AdapterStatus value = (AdapterStatus) entry.getValue();
                sb.append(key);
                sb.append(":");
                sb.append("[description:" + value.getDescription() + ", state:" + value.getInitializationState() + ", latency:" + value.getLatency() + "]");
                sb.append("\n");
            }
            adapterStatus = sb.toString();
        } catch (Exception exception) {
            adapterStatus = "";
        }
        if (AdManager.isDisabled) {
            AdLogger.d("[Admob] init ok, status:" + adapterStatus);
        }
        // Readiness is signalled whatever state each adapter reports; an adapter that failed to
        // start does not hold it back.
        initListener.onAdReady();
    }
}
