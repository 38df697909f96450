/*
 * Builds and holds the object graph for an ad loading layer. The first constructor stores nine of
 * its eleven collaborators in fields. It then assigns a long chain of Provider fields, each made
 * by a factory from providers assigned before it, so the order of the assignments matters. The
 * overridden Component methods and the helpers below read those fields: getScheduler and
 * createTask hand out parts of the graph, while getAdServices assembles its large result mostly by
 * calling constructors and provide(...) methods directly on every call. Static accessors give
 * other classes the raw Provider fields, and the second constructor only forwards to the first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.reward.AdMetadataListener;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Concrete Component whose overridden methods (getDeviceInfo, getAdServices, getSettingsHolder,
 * createTask, getScheduler) are answered from the fields wired in the first constructor. The class
 * is final, so changes to the graph belong here rather than in a subclass.
 */
public final class ComponentRoot extends Component {
  /**
   * Holds the constructor's ApplicationContext. The static ApplicationContext accessors read
   * providers out of it, both while wiring and inside getAdServices, which casts their get()
   * results to the concrete types it needs.
   */
  public final ApplicationContext component;
  /**
   * Given to AppIdFactory, DeviceInfoFactory, BundleFactory, AdUnitIdFactory and
   * NetworkInfoFactory, both as a provider input in the constructor and through provide(...) calls
   * in the methods, so every DeviceInfo made in this class comes from this one dependency.
   */
  public final ModuleDependency fetchSignalsAdapter;
  /**
   * Paired with bannerHolder for the token, metadata and controller listener factories, and with
   * the current BannerState for the banner slot in getAdSlotList.
   */
  public final DefaultModule clockService;
  /**
   * Passed together with getListenerProvider and an executor to each eventBus-based listener set
   * factory, and to ListenerSlotsFactory in getAdSlotList.
   */
  public final UrlProvider eventBus;
  /**
   * Always paired with the context bundle, in ContextBundleFactory, ContextFactory,
   * SdkEnvironmentFactory and AdSettingsFactory, and in getContext and getAdSettings.
   */
  public final IdGenerator appContext;
  public final RequestInfo adBridge;
  /**
   * Holds requestSettings, not the NetworkModule parameter of the same name; outside the
   * constructor it is read only in getAdServices, where NativeAdSourceFactory receives it.
   */
  public final RequestSettings fetchApplicationInfo;
  /**
   * Holds the constructor's RequestOptions argument; getAdServices hands it to
   * SessionOrderSourceFactory, while sessionRegistryProvider wraps the same instance for the
   * provider graph.
   */
  public final RequestOptions configStore;
  /**
   * Holds fetchSettingsHolder; getSettingsHolder asks it for the settings holder, and
   * rendererDependencyOf returns it as is.
   */
  public final AppDependency getRendererProvider;
  public Provider<String> appIdProvider;
  /**
   * The context bundle that getContext and getAdSettings read, and that the Context,
   * SdkEnvironment and AdSettings providers are built from.
   */
  public Provider<ContextBundle> applicationContextProvider;
  public Provider<Context> contextProvider;
  public Provider<SdkEnvironment> getViewListenerSet;
  public Provider<AdRequestInfo> adRequestProvider;
  public Provider<ListenerEntry<LoadListener>> buildNetwork;
  public Provider<String> buildSettings;
  public Provider<String> cookieProvider;
  /**
   * Feeds the signal scheduler, the source registry and the signals handler, so all three see the
   * same AdSizeSpec provider.
   */
  public Provider<AdSizeSpec> adSizeProvider;
  public Provider<RequestSettings> getRequestProvider;
  public Provider<SignalScheduler> getScheduledExecutor;
  public Provider<ListenerEntry<LoadListener>> getAdTarget;
  public Provider<AdStorage> adStorageProvider;
  public Provider<AdCache> adCacheProvider;
  public Provider<ListenerEntry<LoadListener>> getSlotSet;
  public Provider<ListenerRegistry> getListenerProvider;
  public Provider<Set<ListenerEntry<LoadListener>>> getListenerSetOf;
  public Provider<Set<ListenerEntry<LoadListener>>> getViewListenerSetOf;
  public Provider<SourceHandler> getSignalsSet;
  public Provider<SourceHandler> getRendererSet;
  /**
   * Maps each SourceType to its handler provider; it has two entries, SIGNALS and RENDERER.
   */
  public Provider<Map<SourceType, SourceHandler>> getSourceMapOf;
  public Provider<SourceRegistry> getSourceRegistry;
  public Provider<Set<ListenerEntry<RequestListener>>> getSourceSetOf;
  public Provider getRequestSet;
  public Provider<RequestPlanner> getRequestFactory;
  public Provider<ListenerEntry<RequestListener>> getRequestOrder;
  public Provider<Set<ListenerEntry<RequestListener>>> getTimeoutSet;
  public Provider<TimeoutPolicy> getTimeoutFactory;
  public Provider<TimeoutMonitor> getMetadataSet;
  public Provider<ListenerEntry<RequestListener>> getLoaderSet;
  /**
   * Combined RequestListener entries that CompositeListenerFactory turns into the listener given
   * to the RequestExecutor.
   */
  public Provider<Set<ListenerEntry<RequestListener>>> getLoaderOrder;
  public Provider getListenerSet;
  public Provider<RequestExecutor> executorProvider;
  public Provider<Context> appContextHolder;
  public Provider<ApplicationInfo> appInfoProvider;
  public Provider<PackageInfo> packageInfoProvider;
  public Provider<FutureResult<String>> getAdapterRegistry;
  public Provider<AdSettings> getAdapterHolder;
  public Provider<DeviceInfo> deviceInfoProvider;
  public Provider<BannerConfig> bannerProvider;
  public Provider<BannerState> bannerHolder;
  public Provider<String> adUnitIdProvider;
  public Provider<AdLoaderSource> adLoaderProvider;
  public Provider<AdRequestSource> adRequestBuilderProvider;
  public Provider<InAppSource> inAppProvider;
  public Provider<Set<String>> keywordSetProvider;
  public Provider<ContentSource> contentProvider;
  public Provider<ContentUrlSource> contentUrlProvider;
  public Provider<CacheSource> cacheProvider;
  public Provider keyProvider;
  public Provider<Bundle> bundleProvider;
  public Provider<BundleSource> bundleBuilderProvider;
  public Provider<InterstitialSource> interstitialProvider;
  public Provider<RewardSource> rewardProvider;
  public Provider<NativeSource> nativeProvider;
  public Provider<NativeAdSource> nativeAdProvider;
  public Provider<MediaSource> mediaProvider;
  public Provider<MediaBuilderSource> mediaBuilderProvider;
  public Provider<FutureResult<String>> urlProvider;
  public Provider<UrlSource> urlBuilderProvider;
  public Provider<UrlSetSource> urlSetProvider;
  public Provider<UrlTemplateSource> urlFactoryProvider;
  public Provider<WebViewSource> webViewProvider;
  public Provider<WebViewClientSource> webViewClientProvider;
  public Provider<WebViewOptionsSource> webViewFactoryProvider;
  public Provider<WebViewSetSource> webViewSetProvider;
  public Provider<WebViewBuilderSource> webViewBuilderProvider;
  public Provider<WebViewRegistrySource> webViewRegistryProvider;
  public Provider<SessionPolicy> sessionProvider;
  public Provider<SessionSource> sessionBuilderProvider;
  public Provider<SessionSetSource> sessionSetProvider;
  public Provider<SessionStartSource> sessionFactoryProvider;
  public Provider<RequestOptions> sessionRegistryProvider;
  public Provider<SessionOrderSource> sessionOrderProvider;
  public Provider<SessionMapSource> sessionMapProvider;
  /**
   * The thirty signal sources that the task SignalCollector is built over.
   */
  public Provider<Set<SignalSource<? extends Signal<Bundle>>>> taskSetProvider;
  public Provider<SignalCollector<Bundle>> taskExecutorProvider;
  public Provider<TaskRunner> taskRunnerProvider;
  public Provider<Clock> clockProvider;
  public Provider<ClockHolder> clockHolder;
  public Provider<Loader> loaderProvider;
  public Provider<LoaderHolder> loaderHolder;
  public Provider<ListenerEntry<LoadListener>> loaderSetProvider;
  public Provider<Set<ListenerEntry<LoadListener>>> loaderRegistryProvider;
  /**
   * Typed AdScheduler; getScheduler returns its value.
   */
  public Provider<AdScheduler> rendererProvider;
  public Provider<ListenerEntry<AdSlot>> adapterProvider;
  public Provider<AdapterState> adapterHolder;
  public Provider<ListenerEntry<AdSlot>> adapterSetProvider;
  public Provider<ListenerEntry<AdSlot>> adapterOrderProvider;
  public Provider adapterFactoryHolder;
  public Provider<ListenerEntry<AdSlot>> adapterRegistryProvider;
  public Provider<AdConfig> adConfigProvider;
  public Provider<OptOutSetting> optOutProvider;
  public Provider<Policy> policyProvider;
  public Provider<Gate> gateProvider;
  public Provider<NetworkInfo> networkInfoProvider;
  public Provider<GateSet> gateSetProvider;
  /**
   * Provider that returns this very instance; it is used only by the app-open renderer factory.
   */
  public Provider<Component> getSelf;
  public Provider<Dispatcher> dispatcherProvider;
  public Provider<FeatureFlag> flagProvider;
  public Provider<SignalsHandler> getSignalsHandler;
  public Provider<AppOpenRenderer> appOpenRendererProvider;
  /**
   * Renderers looked up by string key; the only key is "FirstPartyRendererAppOpen".
   */
  public Provider<Map<String, Renderer<RenderedAd>>> getRendererMap;
  public Provider<RendererHolder<RenderedAd>> getRendererHolder;
  public Provider<ListenerEntry<SourceListener>> getSourceFor;
  public Provider<Set<ListenerEntry<SourceListener>>> getSourceSetHolder;
  public Provider<SourceDispatcher> getSourceHolder;
  public Provider<FileStore> fileProvider;
  public Provider<CacheStore> cacheHolder;
  public Provider<NetworkRenderer> adRendererProvider;
  public Provider<Set<ListenerEntry<ViewListener>>> getListenerSetHolder;
  public Provider<Set<ListenerEntry<ViewListener>>> getViewSetProvider;
  public Provider<ListenerEntry<TokenListener>> getTokenProvider;
  public Provider<Set<ListenerEntry<TokenListener>>> getTokenSetFor;
  public Provider<Set<ListenerEntry<TokenListener>>> getTokenSetHolder;
  public Provider<ListenerEntry<TokenCallback>> getTokenHolder;
  public Provider<ListenerEntry<TokenCallback>> getTokenSetMap;
  public Provider<Set<ListenerEntry<TokenCallback>>> getTokenRegistry;
  public Provider<Set<ListenerEntry<TokenCallback>>> getTokenOrder;
  public Provider<ListenerEntry<MetadataListener>> getMetadataProvider;
  public Provider<ListenerEntry<MetadataListener>> getMetadataHolder;
  public Provider<Set<ListenerEntry<MetadataListener>>> getMetadataSetFor;
  public Provider<Set<ListenerEntry<MetadataListener>>> getMetadataSetHolder;
  public Provider<Set<ListenerEntry<MetadataEvent>>> getMetadataRegistry;
  public Provider<Set<ListenerEntry<OrderListener>>> getMetadataOrder;
  public Provider<ListenerEntry<ControllerListener>> controllerProvider;
  public Provider<ListenerEntry<ControllerListener>> controllerHolder;
  public Provider<ListenerEntry<ControllerListener>> controllerFactory;
  public Provider<Set<ListenerEntry<ControllerListener>>> controllerSetProvider;
  public Provider<Set<ListenerEntry<ControllerListener>>> controllerSetHolder;
  public Provider<Set<ListenerEntry<ControllerListener>>> controllerOrderProvider;
  public Provider<ListenerEntry<ControllerListener>> getLoaderMap;
  public Provider<Set<ListenerEntry<LoaderListener>>> getListenerMap;
  public Provider<Set<ListenerEntry<AppEventListener>>> appEventSetProvider;
  public Provider<Set<ListenerEntry<AppEventListener>>> appEventSetHolder;
  public Provider<Set<ListenerEntry<AppEventListener>>> appEventRegistry;
  public Provider<OverlayDispatcher> getOverlay;
  public Provider<Set<ListenerEntry<zzo>>> getOverlaySet;
  public Provider<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> getLifecycleSetFor;
  public Provider<Set<ListenerEntry<ActionListener>>> getListenerSetFor;
  public Provider<Set<ListenerEntry<AdMetadataListener>>> getMetadataListenerSet;
  public Provider<Set<ListenerEntry<AdMetadataListener>>> getMetadataListenerRegistry;
  public Provider<MetadataMediator> getMediator;
  public Provider<Set<ListenerEntry<EventCallback>>> getEventSet;
  public Provider<Set<ListenerEntry<StateListener>>> getStateSet;

  public ComponentRoot(ApplicationContext applicationContext, DefaultModule clockService,
      TimeProvider clockModule, NetworkModule fetchApplicationInfo, UrlProvider eventBus,
      AppDependency fetchSettingsHolder, ModuleDependency fetchSignalsAdapter,
      IdGenerator appContext, RequestInfo adBridge, RequestSettings requestSettings,
      RequestOptions app) {
    // The first nine assignments keep the inputs that the instance methods read later; clockModule
    // and the NetworkModule are used only during wiring and are not stored.
    this.component = applicationContext;
    this.fetchSignalsAdapter = fetchSignalsAdapter;
    this.clockService = clockService;
    this.eventBus = eventBus;
    this.appContext = appContext;
    this.adBridge = adBridge;
    // Inside this constructor the name fetchApplicationInfo means the NetworkModule parameter,
    // which hides the field, so the field is set from requestSettings, and the later
    // AdapterSlotFactory call receives the NetworkModule instead.
    this.fetchApplicationInfo = requestSettings;
    this.configStore = app;
    this.getRendererProvider = fetchSettingsHolder;

    // Each provider field must be assigned before any factory call that takes it: Java passes the
    // field's current value, so a factory given a field that is not yet assigned would keep null.
    // appIdProvider comes first because the context bundle needs it.
    this.appIdProvider = AppIdFactory.create(fetchSignalsAdapter);
    // The context bundle combines appContext, the context source taken from the ApplicationContext
    // and the app id. It is wrapped in CachingProvider and then shared by the Context,
    // SdkEnvironment and AdSettings providers.
    this.applicationContextProvider =
        CachingProvider.of(ContextBundleFactory.create(
            appContext, ApplicationContext.contextSourceOf(applicationContext), appIdProvider));
    this.contextProvider = ContextFactory.create(appContext, applicationContextProvider);
    this.getViewListenerSet = SdkEnvironmentFactory.create(appContext, applicationContextProvider);
    // AdRequestInfo depends on both the Context and the SdkEnvironment providers, which is why
    // those two are assigned just before it; buildNetwork then pairs it with clockModule.
    this.adRequestProvider =
        CachingProvider.of(AdRequestInfoFactory.create(contextProvider, getViewListenerSet));
    this.buildNetwork = NetworkListenerFactory.create(clockModule, adRequestProvider);
    this.buildSettings = BuildSettingsFactory.create(contextProvider);
    this.cookieProvider = CachingProvider.of(CookieFactory.create());
    // AdSizeSpec draws on client info, build settings, the time source, a TimestampFactory
    // provider and the cookie provider, so cookieProvider and buildSettings have to exist first.
    this.adSizeProvider =
        CachingProvider.of(
            AdSizeSpecFactory.create(
                ApplicationContext.clientInfoOf(applicationContext),
                buildSettings,
                ApplicationContext.timeSourceOf(applicationContext),
                TimestampFactory.create(),
                cookieProvider));
    // InstanceProviders.of turns the already built requestSettings into a Provider so it can be
    // passed where factories expect one; sessionRegistryProvider does the same for the
    // RequestOptions argument.
    this.getRequestProvider = InstanceProviders.of(requestSettings);
    this.getScheduledExecutor =
        CachingProvider.of(SignalSchedulerFactory.create(adSizeProvider, getRequestProvider));
    this.getAdTarget = CachingProvider.of(
        AdTargetFactory.create(getScheduledExecutor, (Provider) ExecutorFactory.create()));
    // Storage and cache both read storageConfigOf; the cache also takes the storage provider, and
    // the request planner below reuses that same storage provider.
    this.adStorageProvider = CachingProvider.of(
        AdStorageFactory.create(ApplicationContext.storageConfigOf(applicationContext)));
    this.adCacheProvider =
        CachingProvider.of(AdCacheFactory.create(
            adStorageProvider, ApplicationContext.storageConfigOf(applicationContext)));
    this.getSlotSet = CachingProvider.of(
        SlotListenerFactory.create(adCacheProvider, (Provider) ExecutorFactory.create()));
    // One ListenerRegistry built from the listener config and options; every eventBus-based set
    // factory below shares this provider.
    this.getListenerProvider =
        CachingProvider.of(ListenerRegistryFactory.create(
            ApplicationContext.listenerConfigOf(applicationContext),
            ApplicationContext.listenerOptionsOf(applicationContext)));
    this.getListenerSetOf = ListenerSetFactory.create(
        eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getViewListenerSetOf = ViewListenerSetFactory.create(fetchSettingsHolder);
    this.getSignalsSet = CachingProvider.of(SignalsSourceHandlerFactory.create());
    this.getRendererSet = CachingProvider.of(RendererSourceHandlerFactory.create());
    // builder(2) matches the two put calls that follow.
    this.getSourceMapOf = ProviderMaps.builder(2)
        .put(SourceType.SIGNALS, getSignalsSet)
        .put(SourceType.RENDERER, getRendererSet)
        .build();
    this.getSourceRegistry = SourceRegistryFactory.create(adSizeProvider, getSourceMapOf);
    this.getSourceSetOf = CachingProvider.of(
        SourceListenerSetFactory.create((Provider) ExecutorFactory.create(), getSourceRegistry));
    // In each ProviderSets.builder call in this constructor the two arguments equal the number of
    // add calls and of addAll calls that follow, here one and zero.
    this.getRequestSet =
        ProviderSets.builder(1, 0)
            .add(RequestHandlerFactory.create())
            .build();
    this.getRequestFactory =
        CachingProvider.of(RequestPlannerFactory.create(
            adStorageProvider, getRequestSet, ApplicationContext.sdkConfigOf(applicationContext)));
    this.getRequestOrder =
        CachingProvider.of(RequestOrderFactory.create(
            getRequestFactory, (Provider) ExecutorFactory.create()));
    this.getTimeoutSet = TimeoutListenerSetFactory.create(
        eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getTimeoutFactory = CachingProvider.of(TimeoutPolicyFactory.create());
    this.getMetadataSet = TimeoutMonitorFactory.create(getTimeoutFactory);
    this.getLoaderSet = CachingProvider.of(
        LoaderListenerFactory.create(getMetadataSet, (Provider) ExecutorFactory.create()));
    // Merges two whole sets (source listeners and timeout listeners) with two single entries
    // (request order and loader listener) into one set, hence builder(2, 2).
    this.getLoaderOrder =
        ProviderSets.builder(2, 2)
            .addAll(getSourceSetOf)
            .add(getRequestOrder)
            .addAll(getTimeoutSet)
            .add(getLoaderSet)
            .build();
    this.getListenerSet = CompositeListenerFactory.create(getLoaderOrder);
    // The RequestExecutor takes a fresh executor, the scheduled executor from the
    // ApplicationContext and the composite listener. The same executorProvider feeds the adapter
    // registry and the TaskRunner, and in getAdServices it also feeds AdServices and the AdGate.
    this.executorProvider =
        CachingProvider.of(RequestExecutorFactory.create(ExecutorFactory.create(),
            ApplicationContext.scheduledExecutorOf(applicationContext), getListenerSet));
    // A second Context provider, built from fetchSignalsAdapter and contextProvider.
    // ApplicationInfo, PackageInfo, the adapter registry, the cache source, the file store, the
    // signals handler and the cookie setting in getAdServices all take Context through it rather
    // than through contextProvider.
    this.appContextHolder =
        CachingProvider.of(AppContextFactory.create(fetchSignalsAdapter, contextProvider));
    this.appInfoProvider = ApplicationInfoFactory.create(appContextHolder);
    this.packageInfoProvider =
        CachingProvider.of(PackageInfoFactory.create(appContextHolder, appInfoProvider));
    // The FutureResult comes from the request executor and the app context; the TaskRunner
    // receives it here as a provider and in getAdServices through CachingProvider.lazyOf.
    this.getAdapterRegistry =
        CachingProvider.of(AdapterRegistryFactory.create(executorProvider, appContextHolder));
    this.getAdapterHolder = AdSettingsFactory.create(appContext, applicationContextProvider);
    this.deviceInfoProvider = DeviceInfoFactory.create(fetchSignalsAdapter);
    // BannerConfig is built from the SDK config, the SdkEnvironment and DeviceInfo, and
    // BannerState wraps it. bannerHolder then feeds the ad unit id, the token, metadata and
    // controller listeners, and the banner slot.
    this.bannerProvider =
        CachingProvider.of(BannerConfigFactory.create(
            ApplicationContext.sdkConfigOf(applicationContext), getViewListenerSet, deviceInfoProvider));
    this.bannerHolder =
        CachingProvider.of(BannerStateFactory.create(
            ApplicationContext.sdkConfigOf(applicationContext), bannerProvider));
    // getAppKey computes the same kind of value directly, from fetchSignalsAdapter and the current
    // BannerState.
    this.adUnitIdProvider = AdUnitIdFactory.create(fetchSignalsAdapter, bannerHolder);
    this.adLoaderProvider =
        AdLoaderSourceFactory.create(adUnitIdProvider,
            ApplicationContext.applicationIdOf(applicationContext),
            bannerHolder,
            adRequestProvider,
            deviceInfoProvider);
    this.adRequestBuilderProvider =
        AdRequestSourceFactory.create(ApplicationContext.adRequestSourceOf(applicationContext),
            deviceInfoProvider,
            contextProvider,
            ApplicationContext.adOptionsOf(applicationContext));
    this.inAppProvider = InAppSourceFactory.create(deviceInfoProvider);
    // Holds a single KeywordFactory contribution; ContentSource and KeySource both read this set,
    // while getAdServices uses FixedList.single(KeywordFactory.provide()) in the same two places.
    this.keywordSetProvider =
        ProviderSets.builder(1, 0)
            .add(KeywordFactory.create())
            .build();
    this.contentProvider =
        ContentSourceFactory.create(
            ApplicationContext.taskQueueOf(applicationContext), contextProvider, keywordSetProvider);
    this.contentUrlProvider =
        ContentUrlSourceFactory.create(adUnitIdProvider,
            ApplicationContext.taskQueueOf(applicationContext),
            ApplicationContext.contentSettingsOf(applicationContext));
    this.cacheProvider =
        CacheSourceFactory.create(appContextHolder, ExecutorFactory.create());
    // keyProvider and bundleBuilderProvider follow the same pattern as the sources around them:
    // one factory per source, taking executors, context or device providers assigned earlier.
    this.keyProvider = KeySourceFactory.create(keywordSetProvider);
    this.bundleProvider = BundleFactory.create(fetchSignalsAdapter);
    this.bundleBuilderProvider =
        BundleSourceFactory.create(ExecutorFactory.create(), bundleProvider);
    this.interstitialProvider =
        InterstitialSourceFactory.create(contextProvider, ExecutorFactory.create());
    this.rewardProvider = RewardSourceFactory.create(appInfoProvider, packageInfoProvider);
    this.nativeProvider =
        NativeSourceFactory.create(ApplicationContext.clientInfoOf(applicationContext), appIdProvider);
    this.nativeAdProvider = NativeAdSourceFactory.create(getRequestProvider);
    this.mediaProvider = MediaSourceFactory.create(ExecutorFactory.create(), deviceInfoProvider);
    this.mediaBuilderProvider =
        MediaBuilderSourceFactory.create(ExecutorFactory.create(), contextProvider);
    this.urlProvider = CachingProvider.of(
        UrlFutureFactory.create(
            ApplicationContext.signalConfigOf(applicationContext), contextProvider, ExecutorFactory.create()));
    this.urlBuilderProvider =
        UrlSourceFactory.create(urlProvider, (Provider) ExecutorFactory.create());
    this.urlSetProvider =
        UrlSetSourceFactory.create(ExecutorFactory.create(), contextProvider,
            ApplicationContext.timeSourceOf(applicationContext));
    this.urlFactoryProvider =
        UrlTemplateSourceFactory.create(ExecutorFactory.create(), contextProvider);
    this.webViewProvider = WebViewSourceFactory.create(ExecutorFactory.create());
    this.webViewClientProvider =
        WebViewClientSourceFactory.create(ApplicationContext.webViewConfigOf(applicationContext),
            ExecutorFactory.create(), contextProvider);
    this.webViewFactoryProvider = WebViewOptionsSourceFactory.create(ExecutorFactory.create());
    this.webViewSetProvider =
        WebViewSetSourceFactory.create(ExecutorFactory.create(),
            ApplicationContext.renderSettingsOf(applicationContext));
    this.webViewBuilderProvider =
        WebViewBuilderSourceFactory.create((Provider) ExecutorFactory.create(),
            ApplicationContext.adOptionsOf(applicationContext));
    this.webViewRegistryProvider =
        WebViewRegistrySourceFactory.create(ApplicationContext.registrySourceOf(applicationContext),
            ApplicationContext.scheduledExecutorOf(applicationContext),
            getAdapterHolder,
            appInfoProvider,
            deviceInfoProvider);
    // The session policy reads the content settings and is the last input of the session source
    // below.
    this.sessionProvider =
        CachingProvider.of(SessionPolicyFactory.create(
            ApplicationContext.contentSettingsOf(applicationContext)));
    this.sessionBuilderProvider =
        SessionSourceFactory.create(ExecutorFactory.create(),
            ApplicationContext.scheduledExecutorOf(applicationContext),
            KeywordFactory.create(),
            ApplicationContext.sessionStoreOf(applicationContext),
            appContextHolder,
            deviceInfoProvider,
            sessionProvider);
    this.sessionSetProvider =
        SessionSetSourceFactory.create(
            contextProvider, ApplicationContext.scheduledExecutorOf(applicationContext),
            (Provider) ExecutorFactory.create());
    this.sessionFactoryProvider =
        SessionStartSourceFactory.create(ExecutorFactory.create(), contextProvider);
    this.sessionRegistryProvider = InstanceProviders.of(app);
    this.sessionOrderProvider =
        SessionOrderSourceFactory.create(sessionRegistryProvider);
    this.sessionMapProvider = SessionMapSourceFactory.create(cookieProvider);
    // Lists the thirty sources in a fixed order; two of them come straight from the
    // ApplicationContext (the ad request source and the extra signal source). getAdServices builds
    // its own list in the same order, so a source added or moved here needs the matching change
    // there to keep the two paths alike.
    this.taskSetProvider =
        ProviderSets.builder(30, 0)
            .add(adLoaderProvider)
            .add(adRequestBuilderProvider)
            .add(inAppProvider)
            .add(contentProvider)
            .add(contentUrlProvider)
            .add(cacheProvider)
            .add(keyProvider)
            .add(bundleBuilderProvider)
            .add(interstitialProvider)
            .add(rewardProvider)
            .add(nativeProvider)
            .add(nativeAdProvider)
            .add(mediaProvider)
            .add(mediaBuilderProvider)
            .add(urlBuilderProvider)
            .add(urlSetProvider)
            .add(ApplicationContext.adRequestSourceOf(applicationContext))
            .add(urlFactoryProvider)
            .add(ApplicationContext.extraSignalSourceOf(applicationContext))
            .add(webViewProvider)
            .add(webViewClientProvider)
            .add(webViewFactoryProvider)
            .add(webViewSetProvider)
            .add(webViewBuilderProvider)
            .add(webViewRegistryProvider)
            .add(sessionBuilderProvider)
            .add(sessionSetProvider)
            .add(sessionFactoryProvider)
            .add(sessionOrderProvider)
            .add(sessionMapProvider)
            .build();
    // The collector is given an executor provider and the thirty-source set; the TaskRunner below
    // receives it as its last input.
    this.taskExecutorProvider = SignalCollectorFactory.create(
        (Provider<Executor>) (Provider) ExecutorFactory.create(), taskSetProvider);
    // The TaskRunner combines the request executor, time source, app and package info, build
    // settings, version code, adapter registry, ad settings and cookie with the signal collector;
    // LoaderFactory consumes it, so loading depends on every source in the set.
    this.taskRunnerProvider =
        TaskRunnerFactory.create(executorProvider,
            ApplicationContext.timeSourceOf(applicationContext),
            appInfoProvider,
            buildSettings,
            VersionCodeFactory.create(),
            packageInfoProvider,
            getAdapterRegistry,
            getAdapterHolder,
            cookieProvider,
            taskExecutorProvider);
    // Chain Clock, ClockHolder, Loader, LoaderHolder. The Loader also needs the TaskRunner and the
    // timeout policy, and loaderHolder is shared by loaderSetProvider and getLoaderMap.
    this.clockProvider = ClockFactory.create(contextProvider);
    this.clockHolder =
        ClockHolderFactory.create(clockProvider,
            ApplicationContext.clockConfigOf(applicationContext));
    this.loaderProvider =
        LoaderFactory.create(contextProvider, taskRunnerProvider, getTimeoutFactory, clockHolder);
    this.loaderHolder = CachingProvider.of(LoaderHolderFactory.create(loaderProvider));
    this.loaderSetProvider =
        CachingProvider.of(LoaderSetFactory.create(loaderHolder, (Provider) ExecutorFactory.create()));
    // Collects LoadListener entries: four single ones (network, ad target, slot and loader set)
    // and two whole sets (the eventBus listener set and the view listener set), hence builder(4,
    // 2).
    this.loaderRegistryProvider =
        ProviderSets.builder(4, 2)
            .add(buildNetwork)
            .add(getAdTarget)
            .add(getSlotSet)
            .addAll(getListenerSetOf)
            .addAll(getViewListenerSetOf)
            .add(loaderSetProvider)
            .build();
    // The AdScheduler combines fetchSettingsHolder with every load listener above; getScheduler
    // returns its value, and getAdServices passes it to the AdGate.
    this.rendererProvider =
        CachingProvider.of(AdSchedulerFactory.create(fetchSettingsHolder, loaderRegistryProvider));
    // This and the three AdSlot providers below are read by getAdSlotList in the order
    // adapterProvider, adapterSetProvider, adapterOrderProvider, then adapterRegistryProvider
    // after the listener slots.
    this.adapterProvider = CachingProvider.of(
        AdSlotFactory.create(getScheduledExecutor, (Provider) ExecutorFactory.create()));
    this.adapterHolder =
        CachingProvider.of(AdapterStateFactory.create(
            contextProvider, deviceInfoProvider, ApplicationContext.timeSourceOf(applicationContext),
            getAdapterHolder, ApplicationContext.adapterConfigOf(applicationContext)));
    // Here fetchApplicationInfo is the NetworkModule parameter, not the field of the same name.
    this.adapterSetProvider =
        CachingProvider.of(AdapterSlotFactory.create(fetchApplicationInfo, adapterHolder));
    this.adapterOrderProvider = CachingProvider.of(
        CacheSlotFactory.create(adCacheProvider, (Provider) ExecutorFactory.create()));
    this.adapterFactoryHolder =
        SlotSourceFactory.create(contextProvider, ApplicationContext.webViewConfigOf(applicationContext));
    this.adapterRegistryProvider =
        CachingProvider.of(AdapterRegistrySlotFactory.create(
            adapterFactoryHolder, (Provider) ExecutorFactory.create()));
    // AdConfig is built from six inputs, including AdConfigDefaultsFactory. cacheHolder takes this
    // provider directly, while getAdServices wraps it with CachingProvider.lazyOf for its own
    // CacheStore and NetworkLoader.
    this.adConfigProvider = AdConfigFactory.create(
        ApplicationContext.clientInfoOf(applicationContext),
        ApplicationContext.rendererConfigOf(applicationContext),
        AdConfigDefaultsFactory.create(),
        ApplicationContext.networkConfigOf(applicationContext),
        ApplicationContext.adConfigSourceOf(applicationContext),
        ApplicationContext.adConfigExtrasOf(applicationContext));
    // getAdServices registers the value of this provider as the contentUrlOptedOutSetting handler.
    this.optOutProvider = CachingProvider.of(OptOutSettingFactory.create(getAdapterHolder));
    this.policyProvider =
        PolicyFactory.create(ApplicationContext.policySourceOf(applicationContext),
            ApplicationContext.policyRulesOf(applicationContext),
            ApplicationContext.policyOverridesOf(applicationContext));
    // The Gate combines fetchSettingsHolder, the SDK config and the policy. gateSetProvider then
    // adds executors, time, ids, app context, network info and configs on top of it, and
    // getAdServices passes both values to the AdGate.
    this.gateProvider =
        CachingProvider.of(GateFactory.create(
            fetchSettingsHolder, ApplicationContext.sdkConfigOf(applicationContext), policyProvider));
    this.networkInfoProvider = NetworkInfoFactory.create(fetchSignalsAdapter);
    this.gateSetProvider =
        CachingProvider.of(GateSetFactory.create((Provider) ExecutorFactory.create(),
            ApplicationContext.gateConfigOf(applicationContext),
            gateProvider,
            ApplicationContext.timeSourceOf(applicationContext),
            adUnitIdProvider,
            ApplicationContext.applicationIdOf(applicationContext),
            appContextHolder,
            networkInfoProvider,
            ApplicationContext.sdkConfigOf(applicationContext),
            ApplicationContext.signalConfigOf(applicationContext)));
    // The wrapped instance is the one under construction; a get() through this provider before the
    // constructor returns would see every later field still unassigned.
    this.getSelf = InstanceProviders.wrap(this);
    this.dispatcherProvider = CachingProvider.of(DispatcherFactory.create());
    this.flagProvider = FeatureFlagFactory.create(ApplicationContext.flagSourceOf(applicationContext));
    // The signals handler takes ten inputs, including the dispatcher and the feature flag, which
    // is why those two are assigned just before it.
    this.getSignalsHandler =
        CachingProvider.of(SignalsHandlerFactory.create(SignalsTimerFactory.create(),
            appContextHolder,
            deviceInfoProvider,
            ApplicationContext.signalConfigOf(applicationContext),
            dispatcherProvider,
            ApplicationContext.timeSourceOf(applicationContext),
            ApplicationContext.signalsOptionsOf(applicationContext),
            adSizeProvider,
            flagProvider,
            SignalsDefaultsFactory.create()));
    // Created with new rather than a static create call; the renderer map below uses it as its
    // only entry.
    this.appOpenRendererProvider = new AppOpenRendererFactory(
        getSelf,
        appContextHolder,
        ApplicationContext.rendererConfigOf(applicationContext),
        getSignalsHandler,
        deviceInfoProvider);
    // RendererHolder wraps this map, and the AdGate in getAdServices receives the holder.
    this.getRendererMap =
        ProviderMaps.builder(1)
            .put("FirstPartyRendererAppOpen", appOpenRendererProvider)
            .build();
    this.getRendererHolder = CachingProvider.of(RendererHolderFactory.create(getRendererMap));
    this.getSourceFor =
        CachingProvider.of(SourceListenerFactory.create(
            getScheduledExecutor, (Provider) ExecutorFactory.create()));
    // A single-entry set around getSourceFor; the SourceDispatcher made from it is handed to
    // AdServices.
    this.getSourceSetHolder =
        ProviderSets.builder(1, 0)
            .add(getSourceFor)
            .build();
    this.getSourceHolder =
        CachingProvider.of(SourceDispatcherFactory.create(getSourceSetHolder));
    // File store, then cache store (timer, executor, file store, ad config), then network
    // renderer; getAdServices registers adRendererProvider as the only "Network" renderer in its
    // RendererSelector.
    this.fileProvider = FileStoreFactory.create(appContextHolder);
    this.cacheHolder =
        CacheStoreFactory.create(TimerFactory.create(), ExecutorFactory.create(), fileProvider, adConfigProvider);
    this.adRendererProvider =
        NetworkRendererFactory.create(deviceInfoProvider, cacheHolder, ExecutorFactory.create(),
            ApplicationContext.scheduledExecutorOf(applicationContext), getTimeoutFactory);
    this.getListenerSetHolder =
        ListenerSetHolderFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getViewSetProvider = ViewSetFactory.create(fetchSettingsHolder);
    // The token, metadata and controller groups all follow one pattern: a listener built from
    // clockService and bannerHolder, a listener built from the signal scheduler and an executor,
    // an eventBus set, and sets from fetchSettingsHolder. No method in this class reads them; they
    // are reached only through the static accessors.
    this.getTokenProvider =
        TokenListenerFactory.create(clockService, bannerHolder);
    this.getTokenSetFor =
        TokenSetFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getTokenSetHolder = TokenSetHolderFactory.create(fetchSettingsHolder);
    this.getTokenHolder =
        TokenCallbackFactory.create(clockService, bannerHolder);
    this.getTokenSetMap =
        CachingProvider.of(TokenSetMapFactory.create(getScheduledExecutor, (Provider) ExecutorFactory.create()));
    this.getTokenRegistry =
        TokenRegistryFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getTokenOrder = TokenOrderFactory.create(fetchSettingsHolder);
    this.getMetadataProvider =
        MetadataListenerFactory.create(clockService, bannerHolder);
    this.getMetadataHolder =
        CachingProvider.of(MetadataHolderFactory.create(getScheduledExecutor, (Provider) ExecutorFactory.create()));
    this.getMetadataSetFor =
        MetadataSetFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.getMetadataSetHolder = MetadataSetHolderFactory.create(fetchSettingsHolder);
    this.getMetadataRegistry = MetadataRegistryFactory.create(fetchSettingsHolder);
    this.getMetadataOrder = MetadataOrderFactory.create(fetchSettingsHolder);
    this.controllerProvider =
        CachingProvider.of(ControllerListenerFactory.create(clockService, bannerHolder));
    this.controllerHolder =
        CachingProvider.of(ControllerHolderFactory.create(getScheduledExecutor, (Provider) ExecutorFactory.create()));
    this.controllerFactory =
        CachingProvider.of(CacheControllerFactory.create(adCacheProvider, (Provider) ExecutorFactory.create()));
    this.controllerSetProvider =
        ControllerSetFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.controllerSetHolder = ControllerSetHolderFactory.create(fetchSettingsHolder);
    this.controllerOrderProvider =
        ControllerOrderFactory.create(fetchSettingsHolder);
    this.getLoaderMap =
        CachingProvider.of(LoaderMapFactory.create(loaderHolder, (Provider) ExecutorFactory.create()));
    this.getListenerMap = ListenerMapFactory.create(fetchSettingsHolder);
    this.appEventSetProvider =
        AppEventSetFactory.create(eventBus, getListenerProvider, (Provider) ExecutorFactory.create());
    this.appEventSetHolder =
        AppEventSetHolderFactory.create(fetchSettingsHolder);
    // Merges the two AppEventListener sets, hence builder(0, 2); the OverlayDispatcher below takes
    // the merged set.
    this.appEventRegistry =
        ProviderSets.builder(0, 2)
            .addAll(appEventSetProvider)
            .addAll(appEventSetHolder)
            .build();
    this.getOverlay =
        CachingProvider.of(OverlayDispatcherFactory.create(appEventRegistry));
    this.getOverlaySet = OverlaySetFactory.create(fetchSettingsHolder);
    this.getLifecycleSetFor = LifecycleSetFactory.create(fetchSettingsHolder);
    this.getListenerSetFor = ActionListenerSetFactory.create(fetchSettingsHolder);
    this.getMetadataListenerSet = MetadataListenerSetFactory.create(fetchSettingsHolder);
    // Wraps the single metadata listener set, whose only contribution comes from
    // fetchSettingsHolder, for the MetadataMediator.
    this.getMetadataListenerRegistry =
        ProviderSets.builder(0, 1)
            .addAll(getMetadataListenerSet)
            .build();
    this.getMediator =
        CachingProvider.of(MetadataMediatorFactory.create(getMetadataListenerRegistry));
    this.getEventSet = EventSetFactory.create(fetchSettingsHolder);
    this.getStateSet = StateSetFactory.create(fetchSettingsHolder);
  }

  /**
   * Each accessor below returns the Provider field itself, not a value, so the caller decides when
   * to call get(); the return type is raw, so callers choose the type they cast to.
   */
  public static Provider tokenSetHolderOf(ComponentRoot root) {
    return root.getTokenSetHolder;
  }

  public static Provider tokenSetForOf(ComponentRoot root) {
    return root.getTokenSetFor;
  }

  public static Provider tokenProviderOf(ComponentRoot root) {
    return root.getTokenProvider;
  }

  public static Provider tokenOrderOf(ComponentRoot root) {
    return root.getTokenOrder;
  }

  public static Provider tokenRegistryOf(ComponentRoot root) {
    return root.getTokenRegistry;
  }

  public static Provider tokenSetMapOf(ComponentRoot root) {
    return root.getTokenSetMap;
  }

  public static Provider tokenHolderOf(ComponentRoot root) {
    return root.getTokenHolder;
  }

  public static Provider metadataRegistryOf(ComponentRoot root) {
    return root.getMetadataRegistry;
  }

  public static Provider metadataSetHolderOf(ComponentRoot root) {
    return root.getMetadataSetHolder;
  }

  public static Provider metadataSetForOf(ComponentRoot root) {
    return root.getMetadataSetFor;
  }

  public static Provider metadataHolderOf(ComponentRoot root) {
    return root.getMetadataHolder;
  }

  public static Provider metadataProviderOf(ComponentRoot root) {
    return root.getMetadataProvider;
  }

  public static Provider metadataOrderOf(ComponentRoot root) {
    return root.getMetadataOrder;
  }

  public static Provider listenerMapOf(ComponentRoot root) {
    return root.getListenerMap;
  }

  public static Provider loaderMapOf(ComponentRoot root) {
    return root.getLoaderMap;
  }

  public static Provider controllerOrderOf(ComponentRoot root) {
    return root.controllerOrderProvider;
  }

  public static Provider controllerSetHolderOf(ComponentRoot root) {
    return root.controllerSetHolder;
  }

  public static Provider controllerSetOf(ComponentRoot root) {
    return root.controllerSetProvider;
  }

  public static Provider controllerFactoryOf(ComponentRoot root) {
    return root.controllerFactory;
  }

  /**
   * Unlike its neighbours, returns the stored AppDependency rather than a provider.
   */
  public static AppDependency rendererDependencyOf(ComponentRoot root) {
    return root.getRendererProvider;
  }

  public static Provider controllerHolderOf(ComponentRoot root) {
    return root.controllerHolder;
  }

  public static Provider controllerProviderOf(ComponentRoot root) {
    return root.controllerProvider;
  }

  public static Provider overlaySetOf(ComponentRoot root) {
    return root.getOverlaySet;
  }

  public static Provider lifecycleSetOf(ComponentRoot root) {
    return root.getLifecycleSetFor;
  }

  public static Provider actionListenerSetOf(ComponentRoot root) {
    return root.getListenerSetFor;
  }

  public static Provider eventSetOf(ComponentRoot root) {
    return root.getEventSet;
  }

  public static Provider stateSetOf(ComponentRoot root) {
    return root.getStateSet;
  }

  public static Provider mediatorOf(ComponentRoot root) {
    return root.getMediator;
  }

  public static Provider overlayOf(ComponentRoot root) {
    return root.getOverlay;
  }

  /**
   * This accessor and contextProviderOf expose two different Context providers: this one is built
   * from fetchSignalsAdapter and contextProvider.
   */
  public static Provider appContextHolderOf(ComponentRoot root) {
    return root.appContextHolder;
  }

  public static Provider contextProviderOf(ComponentRoot root) {
    return root.contextProvider;
  }

  public static Provider viewSetOf(ComponentRoot root) {
    return root.getViewSetProvider;
  }

  public static Provider listenerSetHolderOf(ComponentRoot root) {
    return root.getListenerSetHolder;
  }

  public static Provider gateSetOf(ComponentRoot root) {
    return root.gateSetProvider;
  }

  public static Provider dispatcherOf(ComponentRoot root) {
    return root.dispatcherProvider;
  }

  @Override
  public final DeviceInfo getDeviceInfo() {
    // Asks DeviceInfoFactory for a value from fetchSignalsAdapter on each call instead of going
    // through deviceInfoProvider.
    return DeviceInfoFactory.provide(fetchSignalsAdapter);
  }

  /**
   * Builds a new AdServices on every call. Most parts are made with constructors and provide(...)
   * calls; provider fields are read where the graph already holds the value (request executor,
   * gate, gate set, scheduler, renderer holder, source dispatcher, cookie, session policy and
   * others). Because each call makes a new CacheStore, TaskRunner, SignalCollector and sources,
   * callers that want one shared AdServices need to keep the result.
   */
  @Override
  public final AdServices<RenderedAd> getAdServices() {
    // Arguments in order: a slot loader over getAdSlotList with a new CacheStore; a
    // ContextRenderer; DeviceInfo; the request executor; five setting handlers keyed by name; the
    // AdGate; the source dispatcher; adBridge; a NetworkLoader with a version header; a TaskRunner
    // whose collector list holds six sources plus an array of twenty-four, thirty in all, in
    // taskSetProvider's order; an executor; and a RendererSelector over a second slot list.
    return AdServicesFactory.provide(
        SlotLoaderFactory.provide(getAdSlotList(),
        DeviceInfoFactory.provide(fetchSignalsAdapter),
        new CacheStore(TimerFactory.provide(), ExecutorFactory.provide(),
        FileStoreFactory.provide(appContextHolder.get()), CachingProvider.lazyOf(adConfigProvider)),
        ExecutorFactory.provide(),
        (ScheduledExecutorService) ApplicationContext.scheduledExecutorOf(component).get(),
        getTimeoutFactory.get()),
        new ContextRenderer(
        getContext(),
        VersionNameFactory.from(ApplicationContext.adVersionOf(component)),
        DeviceInfoFactory.provide(fetchSignalsAdapter),
        ExecutorFactory.provide()),
        DeviceInfoFactory.provide(fetchSignalsAdapter),
        executorProvider.get(),
        new SettingHandlers(FixedMap.of("setCookie", new CookieSetting(appContextHolder.get()),
        "setRenderInBrowser", new RenderInBrowserSetting(
        (RenderSettings) ApplicationContext.renderSettingsOf(component).get()),
        "storeSetting", new StoreSetting(getAdSettings()),
        "contentUrlOptedOutSetting", optOutProvider.get(),
        "contentVerticalOptedOutSetting", new ContentVerticalSetting(getAdSettings()))),
        AdGateFactory.provide(executorProvider.get(),
        gateProvider.get(),
        rendererProvider.get(),
        gateSetProvider.get(),
        getRendererHolder.get(),
        ExecutorFactory.provide(),
        (ScheduledExecutorService) ApplicationContext.scheduledExecutorOf(component).get()),
        getSourceHolder.get(),
        adBridge,
        new NetworkLoader(ExecutorFactory.provide(),
        new VersionHeader(VersionInfoFactory.from(ApplicationContext.adVersionOf(component))),
        CachingProvider.lazyOf(adConfigProvider)),
        new TaskRunner(
        executorProvider.get(),
        VersionNameFactory.from(ApplicationContext.adVersionOf(component)),
        getApplicationInfo(),
        BuildSettingsFactory.provide(getContext()),
        VersionCodeFactory.provide(),
        packageInfoProvider.get(),
        CachingProvider.lazyOf(getAdapterRegistry),
        getAdSettings(),
        cookieProvider.get(),
        SignalCollectorFactory.provide(ExecutorFactory.provide(), FixedList.of(
        new AdLoaderSource(
        getAppKey(),
        (String) ApplicationContext.applicationIdOf(component).get(),
        bannerHolder.get(), adRequestProvider.get(), DeviceInfoFactory.provide(fetchSignalsAdapter)),
        new AdRequestSource(
        (AdRequestSettings) ApplicationContext.adRequestSourceOf(component).get(),
        DeviceInfoFactory.provide(fetchSignalsAdapter),
        getContext(),
        (AdOptions) ApplicationContext.adOptionsOf(component).get()),
        new InAppSource(DeviceInfoFactory.provide(fetchSignalsAdapter)),
        new ContentSource(
        (TaskQueue) ApplicationContext.taskQueueOf(component).get(),
        getContext(),
        FixedList.single(KeywordFactory.provide())),
        new ContentUrlSource(
        getAppKey(),
        (TaskQueue) ApplicationContext.taskQueueOf(component).get(),
        (ContentSettings) ApplicationContext.contentSettingsOf(component).get()),
        new CacheSource(appContextHolder.get(), ExecutorFactory.provide()),
        new SignalSource[]{
        KeySourceFactory.provide(FixedList.single(KeywordFactory.provide())),
        new BundleSource(
        ExecutorFactory.provide(),
        BundleFactory.provide(fetchSignalsAdapter)),
        InterstitialSourceFactory.provide(getContext(), ExecutorFactory.provide()),
        RewardSourceFactory.provide(getApplicationInfo(), packageInfoProvider.get()),
        NativeSourceFactory.provide(
        VersionInfoFactory.from(ApplicationContext.adVersionOf(component)),
        AppIdFactory.provide(fetchSignalsAdapter)),
        NativeAdSourceFactory.provide(fetchApplicationInfo),
        new MediaSource(ExecutorFactory.provide(), DeviceInfoFactory.provide(fetchSignalsAdapter)),
        new MediaBuilderSource(ExecutorFactory.provide(), getContext()),
        new UrlSource(urlProvider.get(), ExecutorFactory.provide()),
        new UrlSetSource(ExecutorFactory.provide(), getContext(),
        VersionNameFactory.from(ApplicationContext.adVersionOf(component))),
        (SignalSource) ApplicationContext.adRequestSourceOf(component).get(),
        new UrlTemplateSource(ExecutorFactory.provide(), getContext()),
        (SignalSource) ApplicationContext.extraSignalSourceOf(component).get(),
        new WebViewSource(ExecutorFactory.provide()),
        new WebViewClientSource(
        (WebViewConfig) ApplicationContext.webViewConfigOf(component).get(),
        ExecutorFactory.provide(),
        getContext()),
        new WebViewOptionsSource(ExecutorFactory.provide()),
        new WebViewSetSource(
        ExecutorFactory.provide(),
        (RenderSettings) ApplicationContext.renderSettingsOf(component).get()),
        WebViewBuilderSourceFactory.provide(ExecutorFactory.provide(),
        (AdOptions) ApplicationContext.adOptionsOf(component).get()),
        new WebViewRegistrySource(
        RegistryConfigFactory.from(ApplicationContext.webViewRegistryConfigOf(component)),
        (ScheduledExecutorService) ApplicationContext.scheduledExecutorOf(component).get(),
        getAdSettings(),
        getApplicationInfo(),
        DeviceInfoFactory.provide(fetchSignalsAdapter)),
        new SessionSource(
        ExecutorFactory.provide(),
        (ScheduledExecutorService) ApplicationContext.scheduledExecutorOf(component).get(),
        KeywordFactory.provide(),
        (SessionStore) ApplicationContext.sessionStoreOf(component).get(),
        appContextHolder.get(),
        DeviceInfoFactory.provide(fetchSignalsAdapter),
        sessionProvider.get()),
        new SessionSetSource(
        getContext(),
        (ScheduledExecutorService) ApplicationContext.scheduledExecutorOf(component).get(),
        ExecutorFactory.provide()),
        SessionStartSourceFactory.provide(ExecutorFactory.provide(),
        getContext()),
        SessionOrderSourceFactory.provide(configStore),
        new SessionMapSource(cookieProvider.get())}))),
        ExecutorFactory.provide(),
        new RendererSelector(FixedMap.single("Network", adRendererProvider), ExecutorFactory.provide(),
        getAdSlotList()));
  }

  @Override
  public final SettingsHolder getSettingsHolder() {
    // Asks the stored AppDependency on each call.
    return getRendererProvider.settingsHolder();
  }

  @Override
  public final AdTask createTask(TaskRequest request, TaskListener listener) {
    // Rejects a null request or listener before any TaskComponent is built.
    Preconditions.checkNotNull(request);
    Preconditions.checkNotNull(listener);
    // The new task gets this component as its parent, so it can draw on the providers above; the
    // last constructor argument is passed as null.
    return new TaskComponent(this, request, listener, null);
  }

  @Override
  public final AdScheduler getScheduler() {
    // Returns the value of the AdScheduler provider, the same value that getAdServices passes to
    // the AdGate.
    return rendererProvider.get();
  }

  public final ApplicationInfo getApplicationInfo() {
    // Recomputed on each call from the current app Context, the same input that appInfoProvider
    // uses.
    return ApplicationInfoFactory.provide(appContextHolder.get());
  }

  /**
   * Returns a new list on each call, so the two calls in getAdServices give the slot loader and
   * the renderer selector separate SlotList objects. Order: banner slot, the three adapter slots,
   * the listener slots, then the registry slot.
   */
  public final SlotList getAdSlotList() {
    FixedList slotList =
        FixedList.builder(6)
            .add(BannerSlotFactory.provide(clockService, bannerHolder.get()))
            .add(adapterProvider.get())
            .add(adapterSetProvider.get())
            .add(adapterOrderProvider.get())
            .addAll(ListenerSlotsFactory.provide(eventBus, getListenerProvider.get(), ExecutorFactory.provide()))
            .add(adapterRegistryProvider.get())
            .build();
    return new SlotList(slotList);
  }

  public final Context getContext() {
    // Same inputs as contextProvider, but computed directly from the context bundle on each call.
    return ContextFactory.provide(appContext, applicationContextProvider.get());
  }

  public final AdSettings getAdSettings() {
    // Same inputs as getAdapterHolder; getAdServices calls this several times, once for each place
    // that needs AdSettings.
    return AdSettingsFactory.provide(appContext, applicationContextProvider.get());
  }

  public final String getAppKey() {
    // Same inputs as adUnitIdProvider, read from the current BannerState on each call.
    return AdUnitIdFactory.provide(fetchSignalsAdapter, bannerHolder.get());
  }

  // Delegating constructor; the last argument is ignored.
  public ComponentRoot(ApplicationContext applicationContext, DefaultModule clockService,
      TimeProvider clockModule, NetworkModule networkModule, UrlProvider eventBus,
      AppDependency fetchSettingsHolder, ModuleDependency fetchSignalsAdapter,
      IdGenerator appContext, RequestInfo adBridge, RequestSettings requestSettings,
      RequestOptions requestOptions, app marker) {
    // Passes networkModule in the position the main constructor calls fetchApplicationInfo, and
    // requestOptions as its RequestOptions argument.
    this(applicationContext, clockService, clockModule, networkModule, eventBus, fetchSettingsHolder,
        fetchSignalsAdapter, appContext, adBridge, requestSettings, requestOptions);
  }
}
