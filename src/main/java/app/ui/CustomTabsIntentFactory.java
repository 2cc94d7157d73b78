package app.ui;

import android.os.Bundle;
import android.util.SparseArray;

import base.UnitValue;

import browser.BrowserTabIntent;

import kotlin.jvm.functions.Function0;

import support.LambdaBase;

/**
 * Builds the custom-tab intent for the settings links. Its single instance serves as the
 * fragment's lazy factory.
 */
public final class CustomTabsIntentFactory extends LambdaBase implements Function0 {
    public static final CustomTabsIntentFactory INSTANCE = new CustomTabsIntentFactory();

    public CustomTabsIntentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BrowserTabIntent.Builder builder = new BrowserTabIntent.Builder();
        // Color scheme 0 is the custom-tabs system scheme, so the tab follows the device's light
        // or dark setting.
        builder.intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0);
        UnitValue unit = UnitValue.INSTANCE;
        if (builder.colorSchemeParams == null) {
            builder.colorSchemeParams = new SparseArray<>();
        }
        // Keys 1 and 2 are the light and dark schemes. Empty bundles set no color overrides for
        // either.
        builder.colorSchemeParams.put(1, new Bundle());
        if (builder.colorSchemeParams == null) {
            builder.colorSchemeParams = new SparseArray<>();
        }
        builder.colorSchemeParams.put(2, new Bundle());
        return builder.build();
    }
}
