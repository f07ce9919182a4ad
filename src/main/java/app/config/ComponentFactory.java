/*
 * Wires a graph of providers. AppComponentBuilder collects a policy, two modules, an AppComponent
 * and options, and checks all five before handing them to Settings2Impl. Settings2Impl's
 * constructor stores the component and app module, then initialize assigns one Provider field
 * after another. Each field is built from fields already assigned, so serviceLocator,
 * configurations, processor and metrics sit on top of the earlier ones. Each nested provider class
 * forwards get to one AppComponent method, passes the result through Checks.checkNotNullReturn and
 * casts it. getCache is the only Settings2 method here and reads the metrics provider.
 */
package app.config;

import android.app.Application;

import app.core.Adapter;
import app.core.Cache;
import app.core.Dispatcher;
import app.core.Handler;
import app.core.InterceptorFactory;
import app.core.Policy;
import app.core.ProcessorFactory;
import app.core.Repository;
import app.core.Scheduler;
import app.core.ServiceLocator;
import app.core.Settings;
import app.core.Tracker;
import app.di.Checks;
import app.di.InstanceFactory;
import app.di.Providers;
import app.effects.Effect;
import uf.ElementBuilder;
import app.injection.AdapterFactory;
import app.injection.AppModule;
import app.injection.ClientFactory;
import app.injection.ConfigurationFactory;
import app.injection.HandlerFactory;
import app.injection.NetworkModule;
import app.injection.RepositoryFactory;
import app.injection.RequestQueueFactory;
import app.injection.ServiceFactory;
import app.injection.SessionFactory;
import app.injection.VideoFileHelperFactory;
import app.metrics.CacheConfig;
import app.metrics.MetricsConfigBuilder;
import app.notify.Notifier;
import app.options.Options;
import app.provider.Provider;
import app.events.Registry;
import app.services.Service;
import app.settings.Config;

import java.util.concurrent.Executor;

/**
 * Builds the {@link Settings2} component from its modules and the {@link AppComponent} dependency.
 */
public abstract class ComponentFactory {
    /**
     * Each call returns a fresh AppComponentBuilder, so builder state is never shared between
     * callers; the static type seen by callers is Settings2.Builder.
     */
    public static Settings2.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Every provider is a public, non-final field that is null until initialize runs, and the
     * constructor calls initialize before returning.
     */
    public static final class Settings2Impl implements Settings2 {
        /**
         * Both this field and elementBuilder yield an ElementBuilder, but this one reads
         * provideElementBuilderAlt and the other reads provideElementBuilder; both go to
         * ServiceLocator.create in that order.
         */
        public Provider elementBuilderAlt;

        public Provider elementBuilder;

        public Provider tracker;

        public Provider notifier;

        public Provider effect;

        /**
         * Built from the network module, not from the AppComponent like most fields here.
         */
        public Provider requestQueue;

        public Provider videoFileHelper;

        public Provider interceptor;

        public Provider applicationProvider;

        public Provider dispatcher;

        public Provider session;

        public Provider scheduler;

        public Provider handlerProvider;

        public Provider repositoryProvider;

        public Provider adapterProvider;

        public Provider config;

        public Provider handler;

        public Provider adapter;

        public Provider repository;

        public Provider registry;

        public Provider client;

        public Provider policyProvider;

        public Provider backgroundExecutorProvider;

        public Provider serviceLocator;

        public Provider cacheProvider;

        public Provider service;

        public Provider optionsProvider;

        public Provider serviceProvider;

        public Provider configProvider;

        public Provider configurations;

        public Provider processor;

        public Provider executorProvider;

        public Provider metrics;

        /**
         * Always refers to this same instance.
         */
        public final Settings2Impl self = this;

        /**
         * The nested providers each keep their own reference to this same AppComponent, because
         * the constructor passes the same argument to initialize.
         */
        public final AppComponent component;

        public final AppModule module;

        /**
         * The fields are assigned first, but initialize gets the constructor arguments directly
         * rather than reading these fields back.
         */
        public Settings2Impl(final AppModule appModule, final NetworkModule networkModule,
                final AppComponent appComponent, final Policy policy, final Options options) {
            this.component = appComponent;
            this.module = appModule;
            initialize(appModule, networkModule, appComponent, policy, options);
        }

        @Override
        public CacheConfig getCache() {
            // Metrics is assigned last in initialize, and its builder was given serviceLocator,
            // cacheProvider, client, repository, processor, configProvider and executorProvider,
            // so one get here can reach most of the graph. The cast throws ClassCastException if
            // the provider yields anything other than a CacheConfig.
            return (CacheConfig) metrics.get();
        }

        // Order matters: each factory reads providers assigned above it.
        public final void initialize(final AppModule appModule, final NetworkModule networkModule,
                final AppComponent appComponent, final Policy policy, final Options options) {
            // The constructors of these component-backed providers only store the AppComponent;
            // each calls it only when its get is invoked.
            elementBuilderAlt = new AltElementBuilderProvider(appComponent);
            elementBuilder = new ElementBuilderProvider(appComponent);
            tracker = new TrackerProvider(appComponent);
            notifier = new NotifierProvider(appComponent);
            effect = new EffectProvider(appComponent);
            // The factory receives the field values present at the moment of the call, so a
            // provider assigned later would be passed as null.
            requestQueue = RequestQueueFactory.create(networkModule);
            // Ordering chain: VideoFileHelperFactory takes effect and requestQueue,
            // InterceptorFactory takes videoFileHelper, and SessionFactory takes interceptor, so
            // these steps must keep this relative order.
            videoFileHelper = Providers.memoize(VideoFileHelperFactory.create(networkModule, effect, requestQueue));
            interceptor = Providers.memoize(InterceptorFactory.create(videoFileHelper));
            applicationProvider = new ApplicationProvider(appComponent);
            dispatcher = new DispatcherProvider(appComponent);
            session = Providers.memoize(SessionFactory.create(appModule, interceptor, applicationProvider, dispatcher));
            scheduler = new SchedulerProvider(appComponent);
            handlerProvider = new HandlerProvider(appComponent);
            repositoryProvider = new RepositoryProvider(appComponent);
            adapterProvider = new AdapterProvider(appComponent);
            config = new AppConfigProvider(appComponent);
            // The handler built here feeds both adapter and client below, so it must come before
            // them. It is separate from handlerProvider, which reads provideHandler from the
            // component.
            handler = HandlerFactory.create(appModule);
            adapter = AdapterFactory.create(appModule, handler);
            // This repository comes from the module and is read later by serviceLocator,
            // configurations and metrics. The component-backed repositoryProvider is a different
            // provider.
            repository = RepositoryFactory.create(appModule);
            registry = new RegistryProvider(appComponent);
            client = ClientFactory.create(appModule, handler, registry);
            // Wraps the policy object already checked by the builder; options is wrapped the same
            // way further down.
            policyProvider = InstanceFactory.create(policy);
            backgroundExecutorProvider = new BackgroundExecutorProvider(appComponent);
            // Fifteen providers, all assigned above. Every argument has the static type Provider,
            // so two swapped arguments would still compile; the order must match the parameters of
            // ServiceLocator.create.
            serviceLocator = Providers.memoize(ServiceLocator.create(elementBuilderAlt, elementBuilder, tracker, notifier,
                    session, scheduler, handlerProvider, repositoryProvider, adapterProvider, config, adapter, repository,
                    client, policyProvider, backgroundExecutorProvider));
            cacheProvider = new CacheProvider(appComponent);
            // This service comes from ServiceFactory on the module. serviceProvider below reads
            // provideService from the component, and configurations receives both.
            service = ServiceFactory.create(appModule);
            optionsProvider = InstanceFactory.create(options);
            serviceProvider = new ServiceProvider(appComponent);
            configProvider = new ConfigProvider(appComponent);
            configurations = Providers.memoize(ConfigurationFactory.create(service, optionsProvider, serviceProvider,
                    repository, notifier, configProvider, backgroundExecutorProvider));
            // Depends on configurations, which must therefore be assigned first. Processor is
            // itself a dependency of metrics.
            processor = ProcessorFactory.create(repositoryProvider, notifier, handlerProvider, adapterProvider, tracker,
                    config, configurations, client);
            // Both this and backgroundExecutorProvider yield an Executor: this one reads
            // provideExecutor and feeds only metrics, while the other reads
            // provideBackgroundExecutor and feeds serviceLocator and configurations.
            executorProvider = new ExecutorProvider(appComponent);
            metrics = Providers.memoize(MetricsConfigBuilder.create(serviceLocator, cacheProvider, client, repository,
                    processor, configProvider, executorProvider));
        }

        public static final class ExecutorProvider implements Provider {
            public final AppComponent component;

            public ExecutorProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Executor get() {
                // The component is called on every get, so nothing is cached at this level; each
                // call returns whatever provideExecutor gives at that moment.
                return (Executor) Checks.checkNotNullReturn(component.provideExecutor());
            }
        }

        /**
         * Yields a Settings from provideSettings. It is assigned to configProvider and passed to
         * configurations and metrics.
         */
        public static final class ConfigProvider implements Provider {
            public final AppComponent component;

            public ConfigProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Settings get() {
                return (Settings) Checks.checkNotNullReturn(component.provideSettings());
            }
        }

        /**
         * Passed only to configurations.
         */
        public static final class ServiceProvider implements Provider {
            public final AppComponent component;

            public ServiceProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Service get() {
                return (Service) Checks.checkNotNullReturn(component.provideService());
            }
        }

        /**
         * Passed only to metrics.
         */
        public static final class CacheProvider implements Provider {
            public final AppComponent component;

            public CacheProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Cache get() {
                return (Cache) Checks.checkNotNullReturn(component.provideCache());
            }
        }

        public static final class BackgroundExecutorProvider implements Provider {
            public final AppComponent component;

            public BackgroundExecutorProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Executor get() {
                return (Executor) Checks.checkNotNullReturn(component.provideBackgroundExecutor());
            }
        }

        /**
         * Feeds only client, together with the module-built handler.
         */
        public static final class RegistryProvider implements Provider {
            public final AppComponent component;

            public RegistryProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Registry get() {
                return (Registry) Checks.checkNotNullReturn(component.provideRegistry());
            }
        }

        /**
         * Yields a Config from provideConfig. It is assigned to the field config and passed to
         * serviceLocator and processor.
         */
        public static final class AppConfigProvider implements Provider {
            public final AppComponent component;

            public AppConfigProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Config get() {
                return (Config) Checks.checkNotNullReturn(component.provideConfig());
            }
        }

        /**
         * Assigned to adapterProvider and passed to serviceLocator and processor. It is distinct
         * from the adapter field built by AdapterFactory from the module.
         */
        public static final class AdapterProvider implements Provider {
            public final AppComponent component;

            public AdapterProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Adapter get() {
                return (Adapter) Checks.checkNotNullReturn(component.provideAdapter());
            }
        }

        /**
         * Assigned to repositoryProvider and passed to serviceLocator and processor. It is
         * distinct from the repository field built by RepositoryFactory.
         */
        public static final class RepositoryProvider implements Provider {
            public final AppComponent component;

            public RepositoryProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Repository get() {
                return (Repository) Checks.checkNotNullReturn(component.provideRepository());
            }
        }

        /**
         * Assigned to handlerProvider and passed to serviceLocator and processor. The module-built
         * handler field feeds adapter and client instead.
         */
        public static final class HandlerProvider implements Provider {
            public final AppComponent component;

            public HandlerProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Handler get() {
                return (Handler) Checks.checkNotNullReturn(component.provideHandler());
            }
        }

        /**
         * Passed only to serviceLocator.
         */
        public static final class SchedulerProvider implements Provider {
            public final AppComponent component;

            public SchedulerProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Scheduler get() {
                return (Scheduler) Checks.checkNotNullReturn(component.provideScheduler());
            }
        }

        /**
         * Passed only to SessionFactory, together with applicationProvider.
         */
        public static final class DispatcherProvider implements Provider {
            public final AppComponent component;

            public DispatcherProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Dispatcher get() {
                return (Dispatcher) Checks.checkNotNullReturn(component.provideDispatcher());
            }
        }

        /**
         * The Application comes from the component, not from a module; only SessionFactory
         * receives this provider.
         */
        public static final class ApplicationProvider implements Provider {
            public final AppComponent component;

            public ApplicationProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Application get() {
                return (Application) Checks.checkNotNullReturn(component.provideApplication());
            }
        }

        /**
         * Passed only to VideoFileHelperFactory, so it must be assigned before videoFileHelper.
         */
        public static final class EffectProvider implements Provider {
            public final AppComponent component;

            public EffectProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Effect get() {
                return (Effect) Checks.checkNotNullReturn(component.provideEffect());
            }
        }

        /**
         * Shared by three consumers: serviceLocator, configurations and processor.
         */
        public static final class NotifierProvider implements Provider {
            public final AppComponent component;

            public NotifierProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Notifier get() {
                return (Notifier) Checks.checkNotNullReturn(component.provideNotifier());
            }
        }

        /**
         * Passed to serviceLocator and processor.
         */
        public static final class TrackerProvider implements Provider {
            public final AppComponent component;

            public TrackerProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public Tracker get() {
                return (Tracker) Checks.checkNotNullReturn(component.provideTracker());
            }
        }

        public static final class ElementBuilderProvider implements Provider {
            public final AppComponent component;

            public ElementBuilderProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ElementBuilder get() {
                // Calls provideElementBuilder; the otherwise identical class below calls
                // provideElementBuilderAlt.
                return (ElementBuilder) Checks.checkNotNullReturn(component.provideElementBuilder());
            }
        }

        public static final class AltElementBuilderProvider implements Provider {
            public final AppComponent component;

            public AltElementBuilderProvider(final AppComponent appComponent) {
                this.component = appComponent;
            }

            @Override
            public ElementBuilder get() {
                return (ElementBuilder) Checks.checkNotNullReturn(component.provideElementBuilderAlt());
            }
        }
    }

    /**
     * Collects the five inputs through with-methods that return this, so calls can chain in any
     * order, and a later call to the same method replaces the earlier value.
     */
    public static final class AppComponentBuilder implements Settings2.Builder {
        public Policy policy;

        public AppModule appModule;

        public NetworkModule networkModule;

        public AppComponent appComponent;

        public Options options;

        public AppComponentBuilder() {
        }

        @Override
        public Settings2 build() {
            // Each of the five inputs is checked against its class before anything is built.
            // Settings2Impl receives them in a different order from these checks: app module,
            // network module, component, policy, options.
            Checks.checkBuilderRequirement(policy, Policy.class);
            Checks.checkBuilderRequirement(appModule, AppModule.class);
            Checks.checkBuilderRequirement(networkModule, NetworkModule.class);
            Checks.checkBuilderRequirement(appComponent, AppComponent.class);
            Checks.checkBuilderRequirement(options, Options.class);
            return new Settings2Impl(appModule, networkModule, appComponent, policy, options);
        }

        @Override
        public AppComponentBuilder withPolicy(final Policy policy) {
            // Returning this lets calls chain, for example
            // builder().withPolicy(p).withAppModule(m) and so on up to build().
            this.policy = (Policy) Checks.checkNotNull(policy);
            return this;
        }

        @Override
        public AppComponentBuilder withAppModule(final AppModule appModule) {
            this.appModule = (AppModule) Checks.checkNotNull(appModule);
            return this;
        }

        @Override
        public AppComponentBuilder withNetworkModule(final NetworkModule networkModule) {
            this.networkModule = (NetworkModule) Checks.checkNotNull(networkModule);
            return this;
        }

        @Override
        public AppComponentBuilder withOptions(final Options options) {
            this.options = (Options) Checks.checkNotNull(options);
            return this;
        }

        @Override
        public AppComponentBuilder withAppComponent(final AppComponent appComponent) {
            // The same AppComponent instance is later shared by Settings2Impl and by every
            // component-backed provider created in initialize.
            this.appComponent = (AppComponent) Checks.checkNotNull(appComponent);
            return this;
        }
    }
}
