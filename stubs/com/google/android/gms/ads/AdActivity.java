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
    /** The ads being opened, by the key in the opening intent. */
    public static final java.util.Map<String, InterstitialAd> showing = new java.util.HashMap<>();
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = showing.remove(getIntent().getStringExtra("ad"));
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

    /** Closing the ad reports its dismissal before the screen below comes back. */
    @Override
    public void finish() {
        super.finish();
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
    }
}
