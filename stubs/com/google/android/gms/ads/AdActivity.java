/* Stand-in for Google Mobile Ads: the full-screen page of an interstitial, with its unit id and a Close button. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdActivity extends Activity {
    public static InterstitialAd showing;
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing;
        showing = null;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.rgb(38, 50, 56));
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setText("Ad " + ad.getAdUnitId());
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        page.addView(text);
        page.addView(close);
        setContentView(page);
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        ad.getFullScreenContentCallback().onAdImpression();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
    }
}
