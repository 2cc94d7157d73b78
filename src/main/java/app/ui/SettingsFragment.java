/*
 * Settings screen built from the settings_preferences XML, with every value read and written
 * through SettingsPreferenceStore, which maps preferences onto PrefStore and its MMKV instance.
 * onCreatePreferences installs that store before inflating, then shows the app version as the
 * version item's summary and attaches click handlers for the privacy and terms items. The terms
 * handler opens its page in the Custom Tab kept in customTabsIntent, which is built on first use.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceDataStore;
import androidx.preference.PreferenceFragmentCompat;

import app.tatavpn.android.ttword.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.melvalia.ss.vpn.App;
import com.tencent.mmkv.MMKV;

import app.vpn.core.AppHolder;
import app.vpn.core.PrefStore;
import app.vpn.core.StringCache;

import java.util.Collections;
import java.util.Set;

import links.PrivacyPolicyClickListener;


import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Shared with TermsClickListener; the intent is created the first time getValue is called.
     */
    public final Lazy customTabsIntent;

    public SettingsFragment() {
        this.customTabsIntent = LazyKt.lazy(CustomTabsIntentFactory.INSTANCE);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Set before inflation, so the initial values read while preferences are created come from
        // this store, not from SharedPreferences.
        getPreferenceManager().setPreferenceDataStore(new SettingsPreferenceStore());
        // With a rootKey, only the nested screen under that key is shown.
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // This key is looked up through StringCache with the App instance, while the two keys
        // below use the fragment's getString.
        Preference versionPreference = findPreference(StringCache.getCachedString(App.Companion.getInstance(), R.string.pref_key_app_version));
        if (versionPreference != null) {
            Object value = AppHolder.versionName.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-versionName>(...)");
            // The summary is the letter v followed directly by versionName.
            versionPreference.setSummary("v".concat((String) value));
        }
        String privacyKey = getString(R.string.pref_key_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyKey, "getString(R.string.pref_key_privacy_policy)");
        String termsKey = getString(R.string.pref_key_terms_of_service);
        Intrinsics.checkNotNullExpressionValue(termsKey, "getString(R.string.pref_key_terms_of_service)");
        Preference privacyPreference = findPreference(privacyKey);
        if (privacyPreference != null) {
            // A key missing from the XML gives null here, and that item simply gets no listener.
            privacyPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
        }
        Preference termsPreference = findPreference(termsKey);
        if (termsPreference != null) {
            termsPreference.setOnPreferenceClickListener(new TermsClickListener(this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View listView = getListView();
        if (listView != null) {
            // Turns off the glow or stretch effect at the ends of the preference list.
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    // Backs the preference screen with the MMKV store; empty keys are never read or written
    public static final class SettingsPreferenceStore extends PreferenceDataStore {
        /**
         * Returns defValues, which may be null, for a null or empty key or for a key PrefStore
         * does not hold; only the MMKV read gets an empty set in place of a null default.
         */
        @Override
        public final Set<String> getStringSet(String key, Set<String> defValues) {
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                if (defValues == null) {
                    defValues = Collections.emptySet();
                }
                MMKV kv = PrefStore.store;
                if (kv == null) {
                    // An uninitialized PrefStore.store throws here, so PrefStore must be set up
                    // before the screen reads a stored set.
                    Intrinsics.throwUninitializedPropertyAccessException("kv");
                    throw null;
                }
                Set<String> stringSet = kv.getStringSet(key, defValues);
                return stringSet != null ? stringSet : defValues;
            }
            return defValues;
        }

        @Override
        public final void putStringSet(String key, Set<String> values) {
            // A null or empty set is not written, so clearing a multi-select leaves the previously
            // stored set in place.
            if (key != null && key.length() > 0 && values != null && !values.isEmpty()) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "value");
                MMKV kv = PrefStore.store;
                if (kv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("kv");
                    throw null;
                }
                kv.putStringSet(key, values);
            }
        }

        @Override
        public final boolean getBoolean(String key, boolean defValue) {
            // The contains check means a missing key returns defValue without going to PrefStore.
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                return PrefStore.getBool(key, defValue);
            }
            return defValue;
        }

        @Override
        public final int getInt(String key, int defValue) {
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                return PrefStore.getInt(key, defValue);
            }
            return defValue;
        }

        @Override
        public final String getString(String key, String defValue) {
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                // A null default goes to PrefStore as an empty string, but that only matters if a
                // present key has no string value; a missing key returns defValue, which may be
                // null.
                return PrefStore.getString(key, defValue == null ? "" : defValue);
            }
            return defValue;
        }

        @Override
        public final void putBoolean(String key, boolean value) {
            // Only empty or null keys are dropped; false is stored like any other value.
            if (key != null && key.length() > 0) {
                PrefStore.putBool(key, value);
            }
        }

        @Override
        public final void putInt(String key, int value) {
            // PrefStore.putInt takes the value before the key, unlike the other setters.
            if (key != null && key.length() > 0) {
                PrefStore.putInt(value, key);
            }
        }

        @Override
        public final void putString(String key, String value) {
            // A null or empty value is not written, so a text preference cleared to empty keeps
            // its old stored value.
            if (key != null && key.length() > 0 && value != null && value.length() > 0) {
                PrefStore.putString(key, value);
            }
        }
    }
}
