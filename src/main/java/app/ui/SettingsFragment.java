package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.tatavpn.android.ttword.R;

import base.LazyValue;

import collections.NoElementsSet;

import com.melvalia.ss.vpn.App;
import com.tencent.mmkv.MMKV;

import app.vpn.core.AppHolder;
import app.vpn.core.PrefStore;
import app.vpn.core.StringCache;

import java.util.Set;

import links.PrivacyPolicyClickListener;

import prefs.PrefDataStore;
import prefs.PrefInflater;

import support.ArgChecks;

/**
 * Settings screen whose preferences read and write through the MMKV-backed store below instead of
 * shared preferences.
 */
public final class SettingsFragment extends androidx.preference.b_2 {
    public static final int initialFlag;

    public final LazyValue customTabsIntent;

    static {
        initialFlag = 0;
    }

    public SettingsFragment() {
        CustomTabsIntentFactory factory = CustomTabsIntentFactory.INSTANCE;
        this.customTabsIntent = new LazyValue<>(factory);
    }

    @Override
    public final void c(String rootKey) {
        // The store is installed before the XML is inflated and attached to this manager.
        this.t.d = new SettingsPreferenceStore();
        androidx.preference.e_2 manager = this.t;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        // manager.f stays true only from here until any pending editor has been applied below.
        manager.f = true;
        PrefInflater inflater = new PrefInflater(context, manager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.settings_preferences);
        PreferenceGroup group;
        try {
            group = inflater.inflate(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) group;
        Preference preference = preferenceScreen;
        preference.n(manager);
        SharedPreferences.Editor editor = manager.e;
        // An editor left in manager.e is applied once, after the whole screen is attached.
        if (editor != null) {
            editor.apply();
        }
        boolean screenChanged = false;
        manager.f = false;
        // With a rootKey, only the nested screen under that key is shown. A key naming any other
        // preference type is rejected.
        if (rootKey != null) {
            preference = preferenceScreen.B(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(com.google.android.gms.measurement.internal.a_2.b("Preference object with key ",
                        rootKey, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
        androidx.preference.e_2 manager2 = this.t;
        PreferenceGroup currentScreen = manager2.h;
        // The screen is replaced only when it differs, so setting the same screen again does
        // nothing.
        if (preferenceScreen2 != currentScreen) {
            if (currentScreen != null) {
                currentScreen.q();
            }
            manager2.h = preferenceScreen2;
            screenChanged = true;
        }
        if (screenChanged && preferenceScreen2 != null) {
            this.v = true;
            if (this.w) {
                Handler handler = this.y;
                // Skips posting when message 1 is already queued, so several screen changes lead
                // to a single message.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        App app = App.instance;
        Preference versionPreference = b(StringCache.get(App.Companion.getInstance(), R.string.pref_key_app_version));
        if (versionPreference != null) {
            Object value = AppHolder.versionName.getValue();
            ArgChecks.checkExpressionNotNull(value, "<get-versionName>(...)");
            // Shows the version name with a leading v. For example, 2.3 becomes v2.3.
            versionPreference.y("v".concat((String) value));
        }
        String string = getString(R.string.pref_key_privacy_policy);
        ArgChecks.checkExpressionNotNull(string, "getString(R.string.pref_key_privacy_policy)");
        String string2 = getString(R.string.pref_key_terms_of_service);
        ArgChecks.checkExpressionNotNull(string2, "getString(R.string.pref_key_terms_of_service)");
        // Each link row gets its listener only if its key exists in the inflated screen.
        Preference privacyPreference = b(string);
        if (privacyPreference != null) {
            privacyPreference.w = new PrivacyPolicyClickListener(this);
        }
        Preference termsPreference = b(string2);
        if (termsPreference != null) {
            termsPreference.w = new TermsClickListener(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = this.u;
        if (view2 != null) {
            // 2 is View.OVER_SCROLL_NEVER
            view2.setOverScrollMode(2);
        }
    }

    // Backs the preference screen with the MMKV store; empty keys are never read or written
    public static final class SettingsPreferenceStore extends PrefDataStore {
        @Override
        public final Set<String> getStringSet(String key, Set<String> defValues) {
            // A key that is not stored returns defValues unchanged, even null. A stored key read
            // with null defaults falls back to an empty set.
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                if (defValues == null) {
                    defValues = NoElementsSet.INSTANCE;
                }
                MMKV kv = PrefStore.kv;
                if (kv == null) {
                    ArgChecks.throwUninitialized("kv");
                    // With kv unset, this path always ends in a throw and never returns the
                    // defaults.
                    throw null;
                }
                Set<String> stringSet = kv.getStringSet(key, defValues);
                return stringSet != null ? stringSet : defValues;
            }
            return defValues;
        }

        @Override
        public final void putStringSet(String key, Set<String> values) {
            // A null or empty set is never written, so clearing a set leaves the old value stored.
            if (key != null && key.length() > 0 && values != null && !values.isEmpty()) {
                ArgChecks.checkParameterNotNull(key, "key");
                ArgChecks.checkParameterNotNull(values, "value");
                MMKV kv = PrefStore.kv;
                if (kv == null) {
                    ArgChecks.throwUninitialized("kv");
                    throw null;
                }
                kv.putStringSet(key, values);
            }
        }

        @Override
        public final boolean getBoolean(String key, boolean defValue) {
            if (key != null && key.length() > 0 && PrefStore.contains(key)) {
                return PrefStore.getBoolean(key, defValue);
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
                // A stored key read with a null default gets "" as its fallback, while a missing
                // key returns null.
                return PrefStore.getString(key, defValue == null ? "" : defValue);
            }
            return defValue;
        }

        @Override
        public final void putBoolean(String key, boolean value) {
            // Booleans and ints are written for any non-empty key, including false and 0.
            if (key != null && key.length() > 0) {
                PrefStore.putBoolean(key, value);
            }
        }

        @Override
        public final void putInt(int value, String key) {
            // putInt takes the value before the key, unlike the other setters.
            if (key != null && key.length() > 0) {
                PrefStore.putInt(value, key);
            }
        }

        @Override
        public final void putString(String key, String value) {
            // Null or empty strings are dropped, so a text preference cannot be cleared through
            // this store.
            if (key != null && key.length() > 0 && value != null && value.length() > 0) {
                PrefStore.putString(key, value);
            }
        }
    }
}
