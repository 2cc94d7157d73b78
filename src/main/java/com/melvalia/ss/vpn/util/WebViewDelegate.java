/*
 * Configures a WebView and keeps it in step with an owner's lifecycle. The constructor registers
 * an observer that resumes the WebView on ON_RESUME, pauses it on ON_PAUSE, and removes its
 * children and destroys it on ON_DESTROY. It then turns on JavaScript, DOM storage, database
 * storage, zoom, wide viewport and overview mode. When the bridge supplies one, it also exposes a
 * JavaScript interface.
 */
package com.melvalia.ss.vpn.util;

import app.vpn.core.CallbackAdapter;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.ge0;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDelegate {
    public final WebView webView;

    public WebViewDelegate(LifecycleOwner owner, WebView webView, ge0 jsBridge) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.webView = webView;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_CREATE:
                    case ON_START:
                    case ON_STOP:
                        return;
                    case ON_RESUME:
                        webView.onResume();
                        return;
                    case ON_PAUSE:
                        webView.onPause();
                        return;
                    case ON_DESTROY:
                        // Child views are removed first, so destroy runs on a WebView with no
                        // children attached.
                        webView.removeAllViews();
                        webView.destroy();
                        return;
                    default:
                        return;
                }
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // The bridge's t field holds a pair: second is the object exposed to page scripts under
        // the name in first. When t is null, no interface is added.
        CallbackAdapter callbackAdapter = (CallbackAdapter) jsBridge.t;
        if (callbackAdapter != null) {
            webView.addJavascriptInterface(callbackAdapter.second, (String) callbackAdapter.first);
        }
    }
}
