/*
 * Wires the consent object graph from shared deps and a required config. The ConsentFactory
 * receives an unbound DelegateProvider before the manager provider exists. At the end the delegate
 * is pointed at that manager, which closes the cycle and lets the factory reach the manager later.
 */
package app.consent2;

import com.google.android.gms.internal.ads.bb;

public final class ConsentComponent {
    public final DelegateProvider provider;

    public ConsentComponent(ConsentDeps deps, ConsentConfig config) {
        Provider applicationProvider = Providers.provide(new bb(6, deps.applicationProvider));
		// A null config fails here, before it is wrapped in an InstanceProvider or any further
		// providers are built.
		if (config == null) {
			throw new NullPointerException("instance cannot be null");
		}
        InstanceProvider<ConsentConfig> configInstance = new InstanceProvider<>(config);
        this.provider = new DelegateProvider<>();
        ConsentFactory factory = new ConsentFactory(deps.applicationProvider,
				applicationProvider,
				deps.loggerProvider,
				deps.settingsSource,
				this.provider,
				deps.storeProvider);
        ConsentSupplier supplier = new ConsentSupplier(applicationProvider, factory);
        Provider manager = Providers.provide(new ComponentFactory(
				deps.applicationProvider,
				deps.handlerProvider,
				applicationProvider,
				deps.storeProvider,
				configInstance,
				supplier));
        // The factory already holds the delegate; it may be bound only once.
        DelegateProvider delegate = this.provider;
        if (delegate.delegate != null) {
            throw new IllegalStateException();
        }
        delegate.delegate = manager;
    }
}
