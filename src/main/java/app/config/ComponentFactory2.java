/*
 * Builds the app's object graph and serves it through AppComponent. Callers get a ComponentBuilder
 * from builder(), supply the required modules, and call build(), which fills in defaults for the
 * rest and passes every module to ComponentImpl. ComponentImpl's constructor runs initialize once.
 * That method chains factory providers so that each takes earlier providers as inputs, and it
 * wraps all but one in DoubleCheck so each object is created lazily on first get() and then
 * reused. Most AppComponent accessors call get() on one of these providers and cast the result;
 * provideConfig() and clientConfig() instead call a factory directly on each use.
 */
package app.config;

import android.app.Application;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import core.AdSession;
import core.AvatarPlaceholders;
import core.AvatarPlaceholdersFactory;
import core.AvatarSource;
import core.AvatarSourceFactory;
import core.BucketSource;
import core.ClientSource;
import core.Dispatcher;
import core.MetricSource;
import core.MetricType;
import core.NetworkSource;
import core.NetworkSourceFactory;
import core.RequestFactory;

import modules.ActivityTrackerFactory;
import app.injection.ActivityTrackerInitializer;
import modules.AdConfigFactory;
import modules.AdErrorListener;
import modules.AdEventListenerFactory;
import modules.AdEventsFactory;
import modules.AdLoaderBridge;
import modules.AdLoaderFactory;
import modules.AdLoaderProviderFactory;
import app.injection.ApplicationFactory;
import modules.BaseDialogWindow;
import modules.BucketSourceFactory;
import app.injection.CacheConfigFactory;
import modules.ClientHolder;
import modules.ComposerFactory;
import app.injection.ConverterFactory;
import app.injection.ConverterModule;
import modules.CoreModule;
import app.injection.DispatcherFactory;
import app.injection.ExecutorModule;
import app.injection.ExecutorsHolder;
import app.injection.FirstExecutorFactory;
import modules.HistogramBuilder;
import modules.HistogramConfig;
import modules.ModuleIdMap;
import app.injection.NetworkConfigFactory;
import app.injection.NetworkHolder;
import modules.OverlayCallback;
import modules.OverlayHolder;
import app.injection.SecondExecutorFactory;
import app.injection.ThirdExecutorFactory;
import modules.VideoListViewModel;
import app.injection.WrapperFactory;

import config.Composer;
import config.ConfigFactory;

import uf.ElementBuilder;

import client.ClientConfig;

import session.SessionSource;

import app.events.Registry;

import scheduler.Scheduler;

/**
 * Dagger component that wires the application's modules into an {@link AppComponent}.
 */
public abstract class ComponentFactory2 {
    /**
     * Returns a fresh builder whose module fields are all null; build() decides which of them must
     * be set and which get defaults.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Holds one provider per binding. The providers are assigned in initialize during
     * construction, so the accessors work only on an instance that build() has fully constructed.
     */
    public static final class ComponentImpl implements AppComponent {
        // Providers
        public Provider application;
        public Provider metricType;
        public Provider moduleIdMap;
        public Provider overlayCallback;
        public Provider adConfig;
        public Provider adEvents;
        public Provider adLoader;
        public Provider avatarLoader;
        public Provider activityTracker;
        public Provider adEventListener;
        public Provider bucketSource;
        public Provider clientHolder;
        public Provider wrapper;
        public Provider converter;
        public Provider cacheConfig;
        public Provider histogramConfig;
        public Provider clientHolderProvider;
        public Provider networkSource;
        public Provider videoList;
        public Provider adSession;
        public Provider configFactory;
        public Provider adErrorListener;
        public Provider avatarPlaceholders;
        public Provider secondExecutor;
        public Provider dispatcher;
        public Provider firstExecutor;
        public Provider thirdExecutor;
        public final ComponentImpl self = this;

        // Modules
        public final CoreModule coreModule;
        /**
         * These two modules are kept as fields, unlike the others, because provideConfig() and
         * clientConfig() use them after construction. The remaining modules are needed only while
         * initialize builds the providers.
         */
        public final AdLoaderFactory adLoaderFactory;

        public ComponentImpl(
                BaseDialogWindow dialogWindow,
                AdLoaderBridge adBridge,
                ExecutorModule executorModule,
                ActivityTrackerInitializer activityTracker,
                OverlayHolder overlayHolder,
                ConverterModule converterModule,
                HistogramBuilder histogramBuilder,
                CoreModule coreModule,
                AdLoaderFactory adLoaderFactory,
                NetworkHolder networkHolder,
                ExecutorsHolder executorsHolder
        ) {
            this.coreModule = coreModule;
            this.adLoaderFactory = adLoaderFactory;
            // Every provider is built here, once, after the two module fields are stored.
            initialize(
                    dialogWindow,
                    adBridge,
                    executorModule,
                    activityTracker,
                    overlayHolder,
                    converterModule,
                    histogramBuilder,
                    coreModule,
                    adLoaderFactory,
                    networkHolder,
                    executorsHolder
            );
        }

        /**
         * Order matters: each create call receives provider fields assigned earlier in this
         * method. A provider must therefore be built before anything that depends on it, or null
         * would be handed to the factory. For example, metricType reads application, which is set
         * on the line before.
         */
        public final void initialize(
                BaseDialogWindow dialogWindow,
                AdLoaderBridge adBridge,
                ExecutorModule executorModule,
                ActivityTrackerInitializer activityTrackerInitializer,
                OverlayHolder overlayHolder,
                ConverterModule converterModule,
                HistogramBuilder histogramBuilder,
                CoreModule coreModule,
                AdLoaderFactory adLoaderFactory,
                NetworkHolder networkHolder,
                ExecutorsHolder executorsHolder
        ) {
            this.application = DoubleCheck.provider(ApplicationFactory.create(executorModule));
            this.metricType = DoubleCheck.provider(MetricType.create(application));

            this.moduleIdMap = DoubleCheck.provider(ModuleIdMap.create(dialogWindow));
            // overlayCallback takes moduleIdMap, so the map provider is assigned first; both are
            // built from the same dialogWindow.
            this.overlayCallback = DoubleCheck.provider(OverlayCallback.create(dialogWindow, moduleIdMap));

            this.adConfig = DoubleCheck.provider(AdConfigFactory.create(adBridge));
            this.adEvents = DoubleCheck.provider(AdEventsFactory.create(adBridge));
            this.adLoader = DoubleCheck.provider(AdLoaderProviderFactory.create(adBridge));

            // avatar source uses multiple providers
            this.avatarLoader = DoubleCheck.provider(AvatarSourceFactory.create(adConfig, adEvents, adLoader));

            this.activityTracker = DoubleCheck.provider(ActivityTrackerFactory.create(activityTrackerInitializer, application));
            this.adEventListener = DoubleCheck.provider(AdEventListenerFactory.create(overlayHolder));
            this.bucketSource = DoubleCheck.provider(BucketSourceFactory.create(overlayHolder));

            this.clientHolder = DoubleCheck.provider(NetworkConfigFactory.create(networkHolder));
            // clientHolder feeds wrapper, which feeds converter. requestFactory() reads wrapper
            // and scheduler() reads clientHolder, so these accessors and the chain share the same
            // cached instances.
            this.wrapper = DoubleCheck.provider(WrapperFactory.create(converterModule, clientHolder));
            this.converter = DoubleCheck.provider(ConverterFactory.create(converterModule, wrapper));
            // registry() later reads this provider; it is built from networkHolder alone.
            this.cacheConfig = DoubleCheck.provider(CacheConfigFactory.create(networkHolder));
            this.histogramConfig = DoubleCheck.provider(HistogramConfig.create(histogramBuilder, application));
            // not scoped: a new instance on every request
            this.clientHolderProvider = ClientHolder.create(coreModule);
            // The NetworkSource itself is cached by DoubleCheck, but the client holder provider it
            // receives is not cached by this component.
            this.networkSource = DoubleCheck.provider(NetworkSourceFactory.create(histogramConfig, application, (ClientHolder) clientHolderProvider));

            this.videoList = DoubleCheck.provider(VideoListViewModel.create(histogramBuilder, application));
            // adSession depends on videoList, which must be assigned first; clientSource() exposes
            // adSession.
            this.adSession = DoubleCheck.provider(AdSession.create(videoList));

            this.configFactory = DoubleCheck.provider(ConfigFactory.create());
            this.adErrorListener = DoubleCheck.provider(AdErrorListener.create(histogramBuilder, application));
            // The unscoped clientHolderProvider is passed here as well, so avatarPlaceholders and
            // networkSource both read from a provider this component does not cache.
            this.avatarPlaceholders = DoubleCheck.provider(AvatarPlaceholdersFactory.create(adErrorListener, clientHolderProvider));

            this.secondExecutor = DoubleCheck.provider(SecondExecutorFactory.create(executorsHolder));
            // dispatcher combines executorModule with secondExecutor, which is why secondExecutor
            // is created on the line above.
            this.dispatcher = DoubleCheck.provider(DispatcherFactory.create(executorModule, secondExecutor));
            this.firstExecutor = DoubleCheck.provider(FirstExecutorFactory.create(executorsHolder));
            // executor() exposes thirdExecutor, while firstExecutor() exposes firstExecutor; the
            // two are distinct providers from the same executorsHolder.
            this.thirdExecutor = DoubleCheck.provider(ThirdExecutorFactory.create(executorsHolder));
        }

        @Override
        public Composer provideConfig() {
            // This result is not cached here: each call asks ComposerFactory again with the stored
            // adLoaderFactory, so two calls need not return the same Composer.
            return ComposerFactory.create(adLoaderFactory);
        }

        @Override
        public RequestFactory requestFactory() {
            // Each accessor casts whatever its provider yields. If a binding produced an object of
            // another type, the ClassCastException would surface only when the accessor is called,
            // not at build().
            return (RequestFactory) wrapper.get();
        }

        @Override
        public ClientSource clientSource() {
            return (ClientSource) adSession.get();
        }

        @Override
        public MetricSource metricSource() {
            return (MetricSource) metricType.get();
        }

        @Override
        public AvatarPlaceholders avatarPlaceholders() {
            return (AvatarPlaceholders) avatarPlaceholders.get();
        }

        @Override
        public ElementBuilder elementBuilder() {
            // Served from the activityTracker provider, built from the tracker initializer and
            // application. adElementBuilder() uses a different provider.
            return (ElementBuilder) activityTracker.get();
        }

        @Override
        public ClientConfig clientConfig() {
            // Like provideConfig(), this calls the factory on every use with the stored coreModule
            // instead of going through a cached provider.
            return ClientHolder.createClient(coreModule);
        }

        @Override
        public SessionSource sessionSource() {
            // Comes from overlayCallback, so it depends on both dialogWindow and moduleIdMap.
            return (SessionSource) overlayCallback.get();
        }

        @Override
        public Application application() {
            return (Application) application.get();
        }

        @Override
        public BucketSource bucketSource() {
            return (BucketSource) bucketSource.get();
        }

        @Override
        public Executor executor() {
            return (Executor) thirdExecutor.get();
        }

        @Override
        public Registry registry() {
            // Served from the cacheConfig provider built from networkHolder.
            return (Registry) cacheConfig.get();
        }

        @Override
        public Dispatcher dispatcher() {
            return (Dispatcher) dispatcher.get();
        }

        @Override
        public AvatarSource avatarSource() {
            // Backed by avatarLoader, which combines the adConfig, adEvents and adLoader providers
            // from adBridge.
            return (AvatarSource) avatarLoader.get();
        }

        @Override
        public NetworkSource networkSource() {
            return (NetworkSource) networkSource.get();
        }

        @Override
        public Executor firstExecutor() {
            return (Executor) firstExecutor.get();
        }

        @Override
        public ElementBuilder adElementBuilder() {
            // Served from adEventListener, built from overlayHolder.
            return (ElementBuilder) adEventListener.get();
        }

        @Override
        public Scheduler scheduler() {
            // Returns the same cached clientHolder instance that wrapper was created from.
            return (Scheduler) clientHolder.get();
        }
    }

    /**
     * Collects module instances before build(). Four are required (executorModule, overlayHolder,
     * networkHolder, executorsHolder); the rest default to new instances when null. Each setter
     * throws NullPointerException on null and returns this for chaining.
     */
    public static final class ComponentBuilder {
        public BaseDialogWindow dialogWindow;
        public AdLoaderBridge adBridge;
        public ExecutorModule executorModule;
        public ActivityTrackerInitializer activityTracker;
        public OverlayHolder overlayHolder;
        public ConverterModule converterModule;
        public HistogramBuilder histogramBuilder;
        public CoreModule coreModule;
        public AdLoaderFactory adLoaderFactory;
        public NetworkHolder networkHolder;
        public ExecutorsHolder executorsHolder;

        public ComponentBuilder() {
        }

        /**
         * Optional: build() creates a default ConverterModule when none has been set.
         */
        public ComponentBuilder setHttpModule(ConverterModule converterModule) {
            this.converterModule = Preconditions.checkNotNull(converterModule);
            return this;
        }

        public ComponentBuilder setNetworkHolder(NetworkHolder networkHolder) {
            this.networkHolder = Preconditions.checkNotNull(networkHolder);
            return this;
        }

        public ComponentBuilder setExecutorModule(ExecutorModule executorModule) {
            this.executorModule = Preconditions.checkNotNull(executorModule);
            return this;
        }

        /**
         * Default creation and requirement checks run interleaved in field order. A missing
         * required module throws IllegalStateException naming its class. Defaults are written into
         * the builder's own fields, so they stay set after a failed build, and a second build()
         * reuses the same module instances. For example, with only executorModule and
         * overlayHolder set, the defaults up to adLoaderFactory are stored, then the networkHolder
         * check throws.
         */
        public AppComponent build() {
            if (dialogWindow == null) {
                dialogWindow = new BaseDialogWindow();
            }
            if (adBridge == null) {
                adBridge = new AdLoaderBridge();
            }
            Preconditions.checkBuilderRequirement(executorModule, ExecutorModule.class);
            if (activityTracker == null) {
                activityTracker = new ActivityTrackerInitializer();
            }
            Preconditions.checkBuilderRequirement(overlayHolder, OverlayHolder.class);
            if (converterModule == null) {
                converterModule = new ConverterModule();
            }
            if (histogramBuilder == null) {
                histogramBuilder = new HistogramBuilder();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            if (adLoaderFactory == null) {
                adLoaderFactory = new AdLoaderFactory();
            }
            Preconditions.checkBuilderRequirement(networkHolder, NetworkHolder.class);
            Preconditions.checkBuilderRequirement(executorsHolder, ExecutorsHolder.class);

            // Modules are passed in the order ComponentImpl's constructor declares them; swapping
            // two of the same type would not be caught here.
            return new ComponentImpl(
                    dialogWindow,
                    adBridge,
                    executorModule,
                    activityTracker,
                    overlayHolder,
                    converterModule,
                    histogramBuilder,
                    coreModule,
                    adLoaderFactory,
                    networkHolder,
                    executorsHolder
            );
        }

        /**
         * Required: build() throws if this was never set, because the three executor providers are
         * built from it.
         */
        public ComponentBuilder setExecutorsHolder(ExecutorsHolder executorsHolder) {
            this.executorsHolder = Preconditions.checkNotNull(executorsHolder);
            return this;
        }

        /**
         * Required: adEventListener and bucketSource are built from this holder, so build() throws
         * without it.
         */
        public ComponentBuilder setOverlayHolder(OverlayHolder overlayHolder) {
            this.overlayHolder = Preconditions.checkNotNull(overlayHolder);
            return this;
        }
    }
}
