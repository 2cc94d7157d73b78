/*
 * Builds a new ay on each get call from three providers, pulling the log sink, the settings and
 * the store in that order.
 */
package app.consent2;

import com.google.android.gms.internal.ads.ay;

public final class ApplicationModule implements Factory<ay> {
    public final Provider<LogSink> logSinkProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Store> systemProvider;

    public ApplicationModule(Provider<LogSink> logSinkProvider, SettingsSource settingsProvider, Provider<Store> systemProvider) {
        this.logSinkProvider = logSinkProvider;
        this.settingsProvider = settingsProvider;
        this.systemProvider = systemProvider;
    }

    @Override
    public final ay get() {
        LogSink logSink = this.logSinkProvider.get();
        // The constructor accepts only a SettingsSource for this final field, so the cast always
        // succeeds.
        Settings settings = ((SettingsSource) this.settingsProvider).get();
        Store system = this.systemProvider.get();
        return new ay(logSink, settings, system);
    }
}
