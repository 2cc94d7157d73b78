/*
 * Supplies a ConsentManager by resolving every dependency on each get call and passing them to a
 * new instance. Application, handler source, store, tracker, helper, module and log sink come from
 * providers. The main handler and scheduler are read from static fields on HandlerModule, so those
 * fields must be set before get runs.
 */
package app.consent2;

import android.app.Application;
import android.os.Handler;

import app.log.InitCallbackHolder;
import com.google.android.gms.internal.ads.ay;

public final class ConsentModule implements Factory<ConsentManager> {
    public final Provider<Application> applicationProvider;
    public final Provider<Helper> helperProvider;
    public final Provider<HandlerSource> handlerSourceProvider;
	public final Provider<LogSink> loggerProvider;
    public final Provider<ay> moduleProvider;
    public final Provider<Store> storeProvider;
    public final Provider<Tracker> trackerProvider;

    public ConsentModule(
			final InstanceProvider<Application> applicationProvider,
			Provider<HandlerSource> handlerSourceProvider,
			Provider<Store> storeProvider,
			Provider<Tracker> trackerProvider,
			final HelperSource helperProvider,
			final ApplicationModule moduleProvider,
			final Provider<LogSink> loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.handlerSourceProvider = handlerSourceProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
        this.helperProvider = helperProvider;
        this.moduleProvider = moduleProvider;
		this.loggerProvider = loggerProvider;
    }

    @Override
    public final ConsentManager get() {
        Application application = this.applicationProvider.get();
        HandlerSource handlerSource = this.handlerSourceProvider.get();
        // The main handler and scheduler are static, not injected, and each is passed to
        // checkNotNull before it is handed to the manager.
        Handler mainHandler = HandlerModule.mainHandler;
		InitCallbackHolder.checkNotNull(mainHandler);
        Scheduler scheduler = HandlerModule.scheduler;
		InitCallbackHolder.checkNotNull(scheduler);

		Store store = this.storeProvider.get();
		Tracker tracker = this.trackerProvider.get();
        // Both casts hold because the constructor takes a HelperSource and an ApplicationModule
        // for these two final fields.
        Helper helper = ((HelperSource) this.helperProvider).get();
        final ay module = ((ApplicationModule) this.moduleProvider).get();
		LogSink logSink = this.loggerProvider.get();
		return new ConsentManager(application, mainHandler, scheduler, store,
				tracker, helper, module, logSink);
	}
}
