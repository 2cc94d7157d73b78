/*
 * Stand-ins for the UMP consent SDK's internals (its dependency-injection plumbing and response
 * types, obfuscated, not served) that the app's copies in app/consent2 name: only the called
 * members. A provider hands out its value; Providers.provide keeps the first one.
 */
package app.consent2;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.ads.ay;

interface Factory<T> extends Provider<T> {
}

final class Providers {
    static <T> Provider<T> provide(Provider<T> source) {
        return new Provider<T>() {
            private T value;

            @Override
            public synchronized T get() {
                if (value == null) value = source.get();
                return value;
            }
        };
    }
}

final class InstanceProvider<T> implements Factory<T> {
    private final T instance;

    InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}

final class DelegateProvider<T> implements Provider<T> {
    Provider<T> delegate;

    @Override
    public T get() {
        return delegate.get();
    }
}

final class ConsentDeps {
    Provider<Application> applicationProvider;
    Provider<LogSink> loggerProvider;
    SettingsSource settingsSource;
    Provider<Store> storeProvider;
    Provider<HandlerSource> handlerProvider;
}

final class ConsentConfig {
}

final class ConsentManager {
    final Application application;
    final Handler mainHandler;
    final Scheduler scheduler;
    final Store store;
    final Tracker tracker;
    final Helper helper;
    final ay module;
    final LogSink logSink;

    ConsentManager(Application application, Handler mainHandler, Scheduler scheduler, Store store, Tracker tracker, Helper helper, ay module, LogSink logSink) {
        this.application = application;
        this.mainHandler = mainHandler;
        this.scheduler = scheduler;
        this.store = store;
        this.tracker = tracker;
        this.helper = helper;
        this.module = module;
        this.logSink = logSink;
    }
}

final class ConsentFactory {
    final Provider<?>[] dependencies;

    ConsentFactory(Provider<?> application, Provider<?> module, Provider<?> logger, Provider<?> settings, Provider<?> manager, Provider<?> store) {
        dependencies = new Provider<?>[]{application, module, logger, settings, manager, store};
    }
}

final class ConsentSupplier {
    final Provider<?> module;
    final ConsentFactory factory;

    ConsentSupplier(Provider<?> module, ConsentFactory factory) {
        this.module = module;
        this.factory = factory;
    }
}

final class ComponentFactory implements Factory<ConsentManager> {
    private final Provider<Application> application;
    private final Provider<HandlerSource> handlers;
    private final Provider<Store> store;

    ComponentFactory(Provider<Application> application, Provider<HandlerSource> handlers, Provider<?> module, Provider<Store> store, Provider<ConsentConfig> config, ConsentSupplier supplier) {
        this.application = application;
        this.handlers = handlers;
        this.store = store;
    }

    @Override
    public ConsentManager get() {
        handlers.get();
        return new ConsentManager(application.get(), HandlerModule.mainHandler, HandlerModule.scheduler, store.get(), new Tracker(), new Helper(), null, new LogSink());
    }
}

final class HandlerModule {
    static Handler mainHandler;
    static Scheduler scheduler;
}

class Helper {
}

abstract class HelperSource implements Provider<Helper> {
}

class HandlerSource {
}

class Scheduler {
}

class LogSink {
}

class Store {
}

class Tracker {
}

class Settings {
}

abstract class SettingsSource implements Provider<Settings> {
}

class Status {
}

class Owner {
}

class Item {
}

class SizeEntry {
}
