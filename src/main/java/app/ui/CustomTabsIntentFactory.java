/*
 * Builds a Custom Tabs intent that follows the system's light or dark setting. Its state-free
 * INSTANCE is passed to lazy in SettingsFragment, so the intent is built on first use and reused
 * after that.
 */
package app.ui;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CustomTabsIntentFactory extends Lambda implements Function0 {
    /**
     * A single shared instance is enough because the function captures nothing.
     */
    public static final CustomTabsIntentFactory INSTANCE = new CustomTabsIntentFactory();

    public CustomTabsIntentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // COLOR_SCHEME_SYSTEM makes the tab pick the light or dark parameters from the device
        // theme.
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM);
        // Empty params for the light and dark schemes set no color overrides for either.
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, new CustomTabColorSchemeParams.Builder().build());
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, new CustomTabColorSchemeParams.Builder().build());
        return builder.build();
    }
}
