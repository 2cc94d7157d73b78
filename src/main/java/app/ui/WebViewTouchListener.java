/*
 * Touch listener that stops the WebView's parents from intercepting touches while a gesture is in
 * progress, so the page can scroll inside a scrolling container. It returns false, so the event is
 * still delivered to the WebView itself.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final WebView webView;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(webView, "$webView");
        // the parent may intercept touches again only once the finger is lifted
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On finger lift, the parents may intercept touches again.
            webView.requestDisallowInterceptTouchEvent(false);
        } else {
            // Every action other than UP, including DOWN, MOVE and CANCEL, sets the request again.
            webView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    public WebViewTouchListener(WebView webView) {
        this.webView = webView;
    }
}
