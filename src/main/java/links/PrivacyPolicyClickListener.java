package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.Preference;

import app.ui.SettingsFragment;

/**
 * Opens the privacy policy in a custom tab, as TermsClickListener does the terms.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = fragment.getContext();
        // A fragment that is not attached has no context; false leaves the click unhandled.
        if (context == null) {
            return false;
        }
        try {
            ((CustomTabsIntent) fragment.customTabsIntent.getValue()).launchUrl(context, Uri.parse("https://www.legalpages.example/Privacy%20Policy.txt"));
        } catch (ActivityNotFoundException e) {
            // without a browser the click still counts as handled
        }
        // True ends the click here, so the preference's own intent and click handling are skipped.
        return true;
    }
}
