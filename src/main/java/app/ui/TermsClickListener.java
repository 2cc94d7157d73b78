/*
 * Preference click handler that opens the terms page in the fragment's shared Custom Tab. It
 * returns true whenever the fragment has a context, even when no app can open the link. It returns
 * false when the fragment is detached, so the preference falls back to its default click handling.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.preference.Preference;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public TermsClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        // getContext is null once the fragment is detached, and then nothing is launched.
        Context context = fragment.getContext();
        boolean handled;
        if (context != null) {
            try {
                // The first click here or on the privacy item builds the intent; later clicks
                // reuse it.
                CustomTabsIntent tabIntent = (CustomTabsIntent) fragment.customTabsIntent.getValue();
                Uri uri = Uri.parse("https://www.legalpages.example/Terms%20&%20Conditions.txt");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                tabIntent.launchUrl(context, uri);
            } catch (ActivityNotFoundException e) {
                // without a browser the click still counts as handled
            }
            // Set after the try, so a missing browser still returns true.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
