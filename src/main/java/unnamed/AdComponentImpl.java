/*
 * Builds the object graph for one ad. The constructor creates a chain of ValueProviders, and each
 * one is made from providers assigned earlier plus static providers from the parent and root
 * components. The override methods then hand out the finished emitters, frame, loader and renderer
 * by calling get(). Listener entries are grouped into ProviderSets, and each set feeds one
 * emitter: click, impression, touch, render, measure, ping, overlay, video lifecycle, stats,
 * state, error or app event. A few objects are shared across many consumers, mainly pinger,
 * pageLoader, tokenSource, eventRouter, jsonCache, timeoutPolicy and viewFactory. The AdFrame
 * provider is an empty DelegatingProvider that is filled in late, so the frame's own handlers can
 * hold it before the frame factory exists.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

import org.json.JSONObject;

/**
 * Only the constructor assigns the provider fields, and it sets frameHolder's delegate before it
 * returns, so every accessor below works on a fully wired graph.
 */
public final class AdComponentImpl extends AdComponentBase {

  /**
   * The parent component. Its static ...Provider(module) helpers supply the context, application,
   * ad unit, configs, metadata and the externally registered listener providers.
   * module.rootComponent gives access to root-level executors, time source, session store and
   * settings.
   */
  public final ParentComponentImpl module;
  /**
   * Created with the component rather than passed in. clickHandler, pingHandler and
   * lifecycleHandler all take this one bus.
   */
  public final EventBusModule eventBus = new EventBusModule();
  /**
   * Besides feeding adView, timeoutPolicy and logger in the constructor, adFrameLoader() reads it
   * again directly through TimeoutPolicyFactory.provide.
   */
  public final OverlayModule overlayContext;
  /**
   * Backs jsonSettings, overlayState, jsonCache, urlHandler, tokenHolder and nativeBridge, and
   * adFrameLoader() reads it again through TokenHolderFactory.provide.
   */
  public final AdConfigModule adConfig;

  /**
   * Each provider field is assigned before any later factory receives it. A field passed on before
   * its assignment would hand null to that factory, so the constructor's order is a dependency
   * order.
   */
  public ValueProvider<AdSettings> adSettings;
  public ValueProvider<ViewFactory> viewFactory;
  public ValueProvider<JSONObject> jsonSettings;
  public ValueProvider<OverlayConfig> overlayConfig;
  public ValueProvider<OverlayState> overlayState;
  public ValueProvider<JSONObject> jsonCache;
  public ValueProvider<SessionManager> sessionManager;
  public ValueProvider<AdRegistry> adRegistry;
  public ValueProvider<TimerScheduler> timerScheduler;
  public ValueProvider<EventRouter> eventRouter;
  public ValueProvider<Set<ListenerEntry<ClickListener>>> clickListeners;
  public ValueProvider lazyBinder;
  public ValueProvider<ListenerEntry<ClickListener>> clickHandler;
  public ValueProvider<Set<ListenerEntry<ClickListener>>> clickListenerSet;
  /**
   * Holds the ClickEmitter built from clickListenerSet. clickEmitter() returns it, and httpClient
   * also consumes it.
   */
  public ValueProvider<ClickEmitter> playerHolder;
  public ValueProvider<PageLoader> pageLoader;
  public ValueProvider<ListenerEntry<ImpressionListener>> impressionHandler;
  public ValueProvider<RequestParams> requestParams;
  public ValueProvider<View> adView;
  public ValueProvider<Pinger> pinger;
  public ValueProvider<ListenerEntry<ImpressionListener>> trackingHandler;
  public ValueProvider<Set<ListenerEntry<ImpressionListener>>> trackingSet;
  /**
   * Holds the ImpressionEmitter. windowManager is built from it, and it is also passed into both
   * event bundles and metaProvider.
   */
  public ValueProvider<ImpressionEmitter> videoPlayer;
  public ValueProvider<ListenerEntry<TouchListener>> gestureHandler;
  public ValueProvider<ListenerEntry<TouchListener>> touchHandler;
  public ValueProvider<Set<ListenerEntry<TouchListener>>> touchSet;
  public ValueProvider<TouchEmitter> adModel;
  public ValueProvider<Set<ListenerEntry<RenderListener>>> renderSet;
  public ValueProvider<TokenSource> tokenSource;
  public ValueProvider<ListenerEntry<RenderListener>> renderHandler;
  public ValueProvider<ListenerEntry<RenderListener>> skipHandler;
  public ValueProvider<ListenerEntry<CloseListener>> closeHandler;
  public ValueProvider<NetworkSource> networkSource;
  public ValueProvider<ListenerEntry<CloseListener>> closeListener;
  public ValueProvider<Set<ListenerEntry<CloseListener>>> closeSet;
  public ValueProvider<CloseEmitter> closeButton;
  public ValueProvider<ListenerEntry<RenderListener>> closeButtonHandler;
  public ValueProvider<ListenerEntry<RenderListener>> mutedHandler;
  public ValueProvider<TimeoutPolicy> timeoutPolicy;
  public ValueProvider<OverlayDispatcher> dispatcher;
  public ValueProvider<ListenerEntry<RenderListener>> urlHandler;
  public ValueProvider<Set<ListenerEntry<RenderListener>>> nextSet;
  public ValueProvider<RenderEmitter> adLifecycle;
  public ValueProvider<MeasureHolder> measureHolder;
  public ValueProvider<ListenerEntry<MeasureListener>> measureHandler;
  public ValueProvider<Set<ListenerEntry<MeasureListener>>> measureSet;
  public ValueProvider<MeasureEmitter> reportSender;
  public ValueProvider<ListenerEntry<PingListener>> pingHandler;
  public ValueProvider<ListenerEntry<PingListener>> clickPing;
  public ValueProvider<Set<ListenerEntry<PingListener>>> pingSet;
  public ValueProvider<PingEmitter> pingSender;
  public ValueProvider<AdWindowManager> windowManager;
  public ValueProvider<ListenerEntry<zzo>> lifecycleHandler;
  public ValueProvider<Set<ListenerEntry<zzo>>> lifecycleSet;
  public ValueProvider<OverlayEmitter> viewabilityTracker;
  public ValueProvider<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> videoCallbacks;
  public ValueProvider<VideoLifecycleEmitter> statsReporter;
  public ValueProvider<ListenerEntry<StatsListener>> statsHandler;
  public ValueProvider<Set<ListenerEntry<StatsListener>>> statsSet;
  public ValueProvider<StatsEmitter> statsDispatcher;
  public ValueProvider<ListenerEntry<StateListener>> stateListener;
  public ValueProvider<ListenerEntry<StateListener>> stateHandler;
  public ValueProvider<Set<ListenerEntry<StateListener>>> stateSet;
  public ValueProvider<StateEmitter> stateMachine;
  public ValueProvider<ListenerEntry<ErrorListener>> errorHandler;
  public ValueProvider<Set<ListenerEntry<ErrorListener>>> errorSet;
  public ValueProvider<ErrorEmitter> errorReporter;
  public ValueProvider<String> userAgent;
  public ValueProvider<AdCookieStore> cookieStore;
  public ValueProvider<AdHttpClient> httpClient;
  public ValueProvider<TokenHolder> tokenHolder;
  public ValueProvider<Gateway> gateway;
  public ValueProvider<Set<ListenerEntry<AppEventListener>>> appEventListeners;
  public ValueProvider<Set<ListenerEntry<AppEventListener>>> appEventSet;
  public ValueProvider<AppEventEmitter> urlBuilder;
  public ValueProvider<AdBridge> bridge;
  public ValueProvider<NativeBridge> nativeBridge;
  public ValueProvider<SessionManager> sessionProvider;
  public ValueProvider<ConfigProvider> configProvider;
  public ValueProvider<EventTracker> eventTracker;
  public ValueProvider<ClickTracker> clickTracker;
  public ValueProvider<TokenProvider> tokenProvider;
  public ValueProvider<TaskScheduler> scheduler;
  public ValueProvider<Launcher> launcher;
  /**
   * Starts as an empty DelegatingProvider and receives its AdFrame factory near the end of the
   * constructor. adFrame() reads it, and five handlers hold it before that happens.
   */
  public ValueProvider<AdFrame> frameHolder;
  public ValueProvider<PreviewHandler> previewHandler;
  public ValueProvider<FileHandler> fileHandler;
  public ValueProvider<CacheHandler> cacheHandler;
  public ValueProvider<CacheFetcher> cacheFetcher;
  public ValueProvider<Transport> transport;
  public ValueProvider<AdLogger> logger;
  public ValueProvider<MetaProvider> metaProvider;
  public ValueProvider<AppEventEmitter> layoutHolder;
  public ValueProvider<LayoutRenderer> layoutRenderer;

  /**
   * context is used only for viewFactory, requestParams and userAgent. All other inputs come from
   * module, overlayContext and adConfig.
   */
  public AdComponentImpl(final ParentComponentImpl module, RequestModule context, OverlayModule overlayContext,
      AdConfigModule adConfig) {
    this.module = module;
    this.overlayContext = overlayContext;
    this.adConfig = adConfig;
    this.adSettings = SingletonProviders.memoize(
        AdSettingsFactory.create(RootComponentImpl.settingsProvider(module.rootComponent)));
    this.viewFactory = ViewFactoryProvider.create(context);
    this.jsonSettings = new JsonSettingsFactory(adConfig);
    // The cast to JsonSettingsFactory holds only because jsonSettings was assigned that class on
    // the line above. Assigning some other ValueProvider there would throw ClassCastException
    // here. Later casts of overlayState, timeoutPolicy, userAgent and tokenHolder follow the same
    // pattern.
    this.overlayConfig = SingletonProviders.memoize(
        new OverlayConfigFactory(viewFactory, (JsonSettingsFactory) jsonSettings));
    this.overlayState = new OverlayStateFactory(adConfig, overlayConfig);
    this.jsonCache = SingletonProviders.memoize(new JsonCacheFactory(adConfig, (OverlayStateFactory) overlayState));
    // jsonCache is required here, and it in turn needs overlayState and overlayConfig. That gives
    // the chain viewFactory, overlayConfig, overlayState, jsonCache, sessionManager, and then
    // adRegistry and timerScheduler.
    this.sessionManager = SingletonProviders.memoize(
        SessionManagerFactory.create(viewFactory, RootComponentImpl.sessionStoreProvider(module.rootComponent),
            jsonCache, SessionDefaultsFactory.create()));
    this.adRegistry = SingletonProviders.memoize(
        AdRegistryFactory.create(ParentComponentImpl.contextProvider(module), sessionManager));
    this.timerScheduler =
        SingletonProviders.memoize(
            TimerSchedulerFactory.create(sessionManager, adSettings, (ValueProvider) TimerClockFactory.create()));
    // A shared router. clickListeners, renderSet, appEventListeners and bridge all take it, so it
    // has to be assigned before them. It needs adRegistry and timerScheduler, which are both set
    // just above.
    this.eventRouter = SingletonProviders.memoize(
        EventRouterFactory.create(adSettings, adRegistry,
            RootComponentImpl.taskExecutorProvider(module.rootComponent), timerScheduler,
            RootComponentImpl.timeSourceProvider(module.rootComponent)));
    this.clickListeners = SingletonProviders.memoize(
        ClickListenersFactory.create(eventRouter, (ValueProvider) ExecutorFactory.create(), jsonCache));
    this.lazyBinder =
        SingletonProviders.memoize(LazyBinderFactory.create(ParentComponentImpl.applicationProvider(module),
            viewFactory, RootComponentImpl.binderConfigProvider(module.rootComponent)));
    // clickHandler and pingHandler (further down) are built from the same eventBus and lazyBinder
    // pair.
    this.clickHandler = SingletonProviders.memoize(ClickHandlerFactory.create(eventBus, lazyBinder));
    // The builder's two arguments equal the number of addProvider and addCollectionProvider calls
    // that follow. Here there is one single provider (clickHandler) and three collection
    // providers, which gives builder(1, 3). Every set in this constructor keeps that pairing, so
    // keep the counts in step when adding or removing a listener.
    this.clickListenerSet = (
        ProviderSet.builder(1, 3).addCollectionProvider(ParentComponentImpl.clickListenersProvider(module))
            .addCollectionProvider(ParentComponentImpl.extraClickListenersProvider(module))
            .addCollectionProvider(this.clickListeners).addProvider(clickHandler).build()
    );
    this.playerHolder = SingletonProviders.memoize(ClickEmitterFactory.create(clickListenerSet));
    // One PageLoader shared by impressionHandler, gestureHandler, skipHandler, closeHandler,
    // stateListener and httpClient.
    this.pageLoader = SingletonProviders.memoize(PageLoaderFactory.create());
    this.impressionHandler = SingletonProviders.memoize(
        ImpressionHandlerFactory.create(pageLoader, RootComponentImpl.taskExecutorProvider(module.rootComponent)));
    this.requestParams = RequestParamsFactory.create(context);
    this.adView = AdViewFactory.create(overlayContext);
    // Shared by trackingHandler, touchHandler, mutedHandler, clickPing and stateHandler. Each of
    // those pairs it with its own ExecutorFactory.create() provider.
    this.pinger =
        SingletonProviders.memoize(
            PingerFactory.create(ParentComponentImpl.contextProvider(module), (ValueProvider) ExecutorFactory.create(),
                RootComponentImpl.pingUrlProvider(module.rootComponent),
                requestParams, viewFactory, ParentComponentImpl.adUnitProvider(module), adView,
                RootComponentImpl.uiExecutorProvider(module.rootComponent),
                ParentComponentImpl.pingConfigProvider(module),
                RootComponentImpl.pingSettingsProvider(module.rootComponent)));
    this.trackingHandler =
        TrackingHandlerFactory.create(pinger, (ValueProvider) ExecutorFactory.create());
    // builder(3, 2) counts three single providers: impressionListener, impressionHandler and
    // trackingHandler. It also counts two parent collections of impression listeners.
    this.trackingSet = (ProviderSet
        .builder(3, 2).addProvider(ParentComponentImpl.impressionListenerProvider(module))
        .addCollectionProvider(ParentComponentImpl.impressionListenersProvider(module))
        .addCollectionProvider(ParentComponentImpl.extraImpressionListenersProvider(module))
        .addProvider(impressionHandler).addProvider(trackingHandler).build());
    this.videoPlayer = SingletonProviders.memoize(ImpressionEmitterFactory.create(trackingSet));
    this.gestureHandler = SingletonProviders.memoize(
        GestureHandlerFactory.create(pageLoader, RootComponentImpl.taskExecutorProvider(module.rootComponent)));
    this.touchHandler =
        TouchHandlerFactory.create(pinger, (ValueProvider) ExecutorFactory.create());
    // builder(4, 2) counts four single providers (the two parent touch listeners, gestureHandler
    // and touchHandler) and two parent collections.
    this.touchSet = (ProviderSet.builder(4, 2)
        .addProvider(ParentComponentImpl.touchListenerProvider(module))
        .addProvider(ParentComponentImpl.extraTouchListenerProvider(module))
        .addCollectionProvider(ParentComponentImpl.touchListenersProvider(module))
        .addCollectionProvider(ParentComponentImpl.extraTouchListenersProvider(module))
        .addProvider(gestureHandler).addProvider(touchHandler).build());
    this.adModel = SingletonProviders.memoize(TouchEmitterFactory.create(touchSet));
    this.renderSet = SingletonProviders.memoize(
        RenderSetFactory.create(eventRouter, (ValueProvider) ExecutorFactory.create(), jsonCache));
    // Shared by renderHandler, statsHandler and errorHandler.
    this.tokenSource =
        SingletonProviders.memoize(TokenSourceFactory.create(ParentComponentImpl.contextProvider(module),
            RootComponentImpl.tokenConfigProvider(module.rootComponent),
            RootComponentImpl.tokenStoreProvider(module.rootComponent), requestParams, viewFactory));
    this.renderHandler = SingletonProviders.memoize(
        RenderHandlerFactory.create(tokenSource, (ValueProvider) ExecutorFactory.create()));
    this.skipHandler = SingletonProviders.memoize(
        SkipHandlerFactory.create(pageLoader, RootComponentImpl.taskExecutorProvider(module.rootComponent)));
    this.closeHandler =
        SingletonProviders.memoize(
            CloseHandlerFactory.create(pageLoader, RootComponentImpl.taskExecutorProvider(module.rootComponent)));
    this.networkSource = SingletonProviders.memoize(NetworkSourceFactory.create());
    this.closeListener =
        CloseListenerFactory.create(networkSource, (ValueProvider) ExecutorFactory.create());
    this.closeSet = ProviderSet.builder(2, 1)
        .addCollectionProvider(ParentComponentImpl.closeListenersProvider(module)).addProvider(closeHandler)
        .addProvider(closeListener).build();
    // The close emitter is consumed by closeButtonHandler, which becomes a render-listener entry
    // in nextSet. closeSet and closeButton therefore have to exist before nextSet is built.
    this.closeButton = SingletonProviders.memoize(CloseEmitterFactory.create(closeSet, viewFactory));
    this.closeButtonHandler = CloseButtonHandlerFactory.create(closeButton, (ValueProvider) ExecutorFactory.create());
    this.mutedHandler = MutedHandlerFactory.create(pinger, (ValueProvider) ExecutorFactory.create());
    // Used widely: dispatcher, bridge, tokenProvider, launcher, the four frame handlers, transport
    // and the AdFrame factory all take it.
    this.timeoutPolicy = TimeoutPolicyFactory.create(overlayContext);
    this.dispatcher = SingletonProviders.memoize(
        new OverlayDispatcherFactory((TimeoutPolicyFactory) timeoutPolicy, overlayState));
    this.urlHandler = new UrlHandlerFactory(adConfig, dispatcher);
    // builder(7, 3) counts seven single providers: the two parent render listeners, renderHandler,
    // skipHandler, closeButtonHandler, mutedHandler and urlHandler. It counts three collections:
    // the two parent lists and renderSet.
    this.nextSet = (ProviderSet.builder(7, 3)
        .addProvider(ParentComponentImpl.renderListenerProvider(module))
        .addProvider(ParentComponentImpl.extraRenderListenerProvider(module))
        .addCollectionProvider(ParentComponentImpl.renderListenersProvider(module))
        .addCollectionProvider(ParentComponentImpl.extraRenderListenersProvider(module))
        .addCollectionProvider(renderSet).addProvider(renderHandler).addProvider(skipHandler)
        .addProvider(closeButtonHandler).addProvider(mutedHandler)
        .addProvider(urlHandler).build());
    // The render emitter is returned by renderEmitter(), passed into bridge, and included in both
    // event bundles.
    this.adLifecycle = SingletonProviders.memoize(RenderEmitterFactory.create(nextSet));
    this.measureHolder = SingletonProviders.memoize(
        MeasureHolderFactory.create(viewFactory, ParentComponentImpl.adUnitProvider(module)));
    this.measureHandler = MeasureHandlerFactory.create(measureHolder, (ValueProvider) ExecutorFactory.create());
    this.measureSet = ProviderSet.builder(1, 1)
        .addCollectionProvider(ParentComponentImpl.measureListenersProvider(module)).addProvider(measureHandler)
        .build();
    this.reportSender = SingletonProviders.memoize(MeasureEmitterFactory.create(measureSet));
    this.pingHandler =
        SingletonProviders.memoize(PingHandlerFactory.create(eventBus, lazyBinder));
    this.clickPing =
        ClickPingFactory.create(pinger, (ValueProvider) ExecutorFactory.create());
    // builder(6, 3) counts six single providers (four parent ping listeners, pingHandler and
    // clickPing) and three parent collections.
    this.pingSet = (ProviderSet
        .builder(6, 3).addProvider(ParentComponentImpl.pingListenerProvider(module))
        .addProvider(ParentComponentImpl.adPingListenerProvider(module))
        .addProvider(ParentComponentImpl.videoPingListenerProvider(module))
        .addCollectionProvider(ParentComponentImpl.pingListenersProvider(module))
        .addCollectionProvider(ParentComponentImpl.adPingListenersProvider(module))
        .addCollectionProvider(ParentComponentImpl.videoPingListenersProvider(module))
        .addProvider(ParentComponentImpl.extraPingListenerProvider(module)).addProvider(pingHandler)
        .addProvider(clickPing)
        .build());
    this.pingSender = SingletonProviders.memoize(PingEmitterFactory.create(pingSet));
    // Built from the impression emitter. lifecycleHandler then combines it with eventBus, so the
    // overlay lifecycle set reaches both.
    this.windowManager =
        SingletonProviders.memoize(AdWindowManagerFactory.create(videoPlayer));
    this.lifecycleHandler =
        LifecycleHandlerFactory.create(eventBus, windowManager);
    this.lifecycleSet = (
        ProviderSet.builder(1, 1).addCollectionProvider(ParentComponentImpl.overlayListenersProvider(module))
            .addProvider(lifecycleHandler).build()
    );
    this.viewabilityTracker = SingletonProviders.memoize(OverlayEmitterFactory.create(lifecycleSet));
    // builder(0, 1): this set contains only the parent-supplied video lifecycle callbacks, with no
    // local handler added.
    this.videoCallbacks = (
        ProviderSet.builder(0, 1)
            .addCollectionProvider(ParentComponentImpl.videoLifecycleCallbacksProvider(module)).build()
    );
    this.statsReporter = SingletonProviders.memoize(VideoLifecycleEmitterFactory.create(videoCallbacks));
    this.statsHandler =
        SingletonProviders.memoize(StatsHandlerFactory.create(tokenSource, (ValueProvider) ExecutorFactory.create()));
    // builder(1, 0): statsHandler is the only entry.
    this.statsSet = (
        ProviderSet.builder(1, 0).addProvider(statsHandler).build()
    );
    this.statsDispatcher = SingletonProviders.memoize(StatsEmitterFactory.create(statsSet));
    this.stateListener =
        SingletonProviders.memoize(
            StateListenerFactory.create(pageLoader, RootComponentImpl.taskExecutorProvider(module.rootComponent)));
    this.stateHandler =
        StateHandlerFactory.create(pinger, (ValueProvider) ExecutorFactory.create());
    this.stateSet = (
        ProviderSet.builder(2, 1).addCollectionProvider(ParentComponentImpl.stateListenersProvider(module))
            .addProvider(stateListener).addProvider(stateHandler).build()
    );
    // Unlike the other emitters, this one is not passed through SingletonProviders.memoize.
    // errorReporter takes this provider as its first argument.
    this.stateMachine = StateEmitterFactory.create(stateSet);
    this.errorHandler =
        SingletonProviders.memoize(ErrorHandlerFactory.create(tokenSource, (ValueProvider) ExecutorFactory.create()));
    this.errorSet = (ProviderSet.builder(1, 0).addProvider(errorHandler).build());
    // The cast of errorSet to ProviderSet relies on build() having produced that type on the line
    // above.
    this.errorReporter = SingletonProviders.memoize(ErrorEmitterFactory.create(stateMachine,
        (ProviderSet) errorSet, (ValueProvider) ExecutorFactory.create()));
    this.userAgent =
        UserAgentFactory.create(context);
    this.cookieStore =
        AdCookieStoreFactory.create(viewFactory, (UserAgentFactory) userAgent);
    // Not wrapped in memoize. It needs the click emitter (playerHolder), the ping emitter
    // (pingSender), cookieStore and pageLoader, so all of them must be assigned first. The AdFrame
    // factory is its consumer.
    this.httpClient = AdHttpClientFactory.create(requestParams, viewFactory,
        playerHolder, pingSender, ParentComponentImpl.httpConfigProvider(module), cookieStore, pageLoader);
    this.tokenHolder = new TokenHolderFactory(adConfig);
    this.gateway = SingletonProviders.memoize(
        new GatewayFactory((TokenHolderFactory) tokenHolder,
            RootComponentImpl.timeSourceProvider(module.rootComponent)));
    this.appEventListeners = SingletonProviders.memoize(
        AppEventListenersFactory.create(eventRouter, (ValueProvider) ExecutorFactory.create(), jsonCache));
    this.appEventSet = (
        ProviderSet.builder(0, 2).addCollectionProvider(ParentComponentImpl.appEventListenersProvider(module))
            .addCollectionProvider(appEventListeners)
            .build()
    );
    this.urlBuilder = SingletonProviders.memoize(
        AppEventEmitterFactory.create(ParentComponentImpl.applicationProvider(module), appEventSet, viewFactory));
    // Takes sixteen providers, including the render emitter (adLifecycle), the touch emitter
    // (adModel), gateway, eventRouter and the app-event emitter (urlBuilder), all assigned above.
    // nativeBridge wraps the result next.
    this.bridge = SingletonProviders.memoize(new AdBridgeFactory(
        ParentComponentImpl.applicationProvider(module),
        ParentComponentImpl.adResponseProvider(module),
        jsonSettings,
        tokenHolder,
        timeoutPolicy,
        RootComponentImpl.uiExecutorProvider(module.rootComponent),
        adLifecycle,
        adModel,
        viewFactory,
        RootComponentImpl.sessionStoreProvider(module.rootComponent),
        ParentComponentImpl.requestConfigProvider(module),
        eventRouter,
        gateway,
        RootComponentImpl.timeSourceProvider(module.rootComponent),
        urlBuilder,
        ParentComponentImpl.adUnitProvider(module)));
    this.nativeBridge = new NativeBridgeFactory(adConfig, bridge);
    // A second SessionManager provider, built from the session store and defaults only. The
    // sessionManager field, by contrast, also uses viewFactory and jsonCache.
    this.sessionProvider = SingletonProviders.memoize(
        new SessionProviderFactory(RootComponentImpl.sessionStoreProvider(module.rootComponent),
            SessionDefaultsFactory.create()));
    this.configProvider = SingletonProviders.memoize(
        new ConfigProviderFactory(sessionProvider, RootComponentImpl.taskExecutorProvider(module.rootComponent),
            ParentComponentImpl.applicationProvider(module),
            RootComponentImpl.timeSourceProvider(module.rootComponent)));
    // eventTracker and clickTracker share trackingConfigProvider and tokenHolder. Only
    // eventTracker additionally needs configProvider and nativeBridge.
    this.eventTracker = new EventTrackerFactory(ParentComponentImpl.trackingConfigProvider(module), tokenHolder,
        configProvider, nativeBridge);
    this.clickTracker = new ClickTrackerFactory(ParentComponentImpl.trackingConfigProvider(module), tokenHolder);

    this.tokenProvider = TokenProviderFactory.create(timeoutPolicy);

    this.scheduler = SingletonProviders
        .memoize(TaskSchedulerFactory.create(tokenProvider));
    // Needs eventTracker, clickTracker and scheduler. It is then passed to both transport and the
    // AdFrame factory.
    this.launcher = LauncherFactory.create(
        ParentComponentImpl.launchConfigProvider(module),
        ParentComponentImpl.requestConfigProvider(module),
        overlayState,
        timeoutPolicy,
        eventTracker,
        clickTracker,
        RootComponentImpl.taskExecutorProvider(module.rootComponent),
        (ValueProvider) ExecutorFactory.create(),
        scheduler);
    // Delegate is set once the frame factory below has been built, since it depends on these handlers
    this.frameHolder = new DelegatingProvider<>();
    // previewHandler, fileHandler, cacheHandler, cacheFetcher and transport all receive
    // frameHolder while it still has no delegate. The AdFrame factory in turn takes those five.
    // Holding the DelegatingProvider instead of an AdFrame is what lets this cycle be built.
    this.previewHandler = SingletonProviders.memoize(
        PreviewHandlerFactory.create(userAgent, (DelegatingProvider<AdFrame>) frameHolder, timeoutPolicy));
    this.fileHandler = SingletonProviders.memoize(
        FileHandlerFactory.create(userAgent, frameHolder, timeoutPolicy));
    this.cacheHandler = SingletonProviders.memoize(
        CacheHandlerFactory.create(userAgent, frameHolder, timeoutPolicy));
    this.cacheFetcher = SingletonProviders.memoize(
        CacheFetcherFactory.create(frameHolder, timeoutPolicy));
    this.transport = SingletonProviders.memoize(
        TransportFactory.create(ParentComponentImpl.contextProvider(module), timeoutPolicy, launcher,
            frameHolder));
    this.logger = AdLoggerFactory.create(overlayContext,
        ParentComponentImpl.contextProvider(module),
        ParentComponentImpl.requestConfigProvider(module));
    // Completes the cycle by making the memoized AdFrame factory frameHolder's delegate. This line
    // has to come after all five handlers are built and before the constructor returns, because
    // adFrame() reads frameHolder.
    DelegatingProvider.setDelegate(frameHolder,
        SingletonProviders.memoize(
            AdFrameFactory.create(httpClient, RootComponentImpl.taskExecutorProvider(module.rootComponent),
                timeoutPolicy, nativeBridge, launcher, overlayState, ParentComponentImpl.adResponseProvider(module),
                previewHandler, fileHandler, cacheHandler, cacheFetcher, transport, logger,
                RootComponentImpl.uiExecutorProvider(module.rootComponent),
                RootComponentImpl.sessionStoreProvider(module.rootComponent),
                ParentComponentImpl.contextProvider(module), scheduler, networkSource)));
    // Combines the touch, impression and overlay emitters with the parent's meta config and
    // metadata.
    this.metaProvider =
        SingletonProviders.memoize(new MetaProviderFactory(
            adModel,
            videoPlayer,
            ParentComponentImpl.metaConfigProvider(module),
            viewabilityTracker,
            ParentComponentImpl.metaDataProvider(module)));
    // A second AppEventEmitter provider, separate from urlBuilder. It is built from the
    // application and viewFactory without any listener set, and only layoutRenderer uses it.
    this.layoutHolder =
        SingletonProviders.memoize(
            new LayoutHolderFactory(ParentComponentImpl.applicationProvider(module), viewFactory));
    this.layoutRenderer = SingletonProviders
        .memoize(new LayoutRendererFactory(RootComponentImpl.taskExecutorProvider(module.rootComponent),
            configProvider, layoutHolder));
  }

  /**
   * Differs only by the ComponentMarker argument, which is ignored; the remaining arguments are
   * forwarded unchanged.
   */
  public AdComponentImpl(ParentComponentImpl module, RequestModule context, OverlayModule overlayContext,
      AdConfigModule adConfig, ComponentMarker marker) {
    this(module, context, overlayContext, adConfig);
  }

  @Override
  public final ClickEmitter clickEmitter() {
    return playerHolder.get();
  }

  @Override
  public final ImpressionEmitter impressionEmitter() {
    return videoPlayer.get();
  }

  @Override
  public final TouchEmitter touchEmitter() {
    return adModel.get();
  }

  @Override
  public final RenderEmitter renderEmitter() {
    return adLifecycle.get();
  }

  @Override
  public final MeasureEmitter measureEmitter() {
    return reportSender.get();
  }

  @Override
  public final EventBundle eventBundle() {
    // Builds a new bundle on every call. Eight values come from this component's providers, while
    // the MetaData is read straight from the parent's metaDataProvider and cast.
    return new EventBundle(adModel.get(), adLifecycle.get(), videoPlayer.get(), pingSender.get(),
        (MetaData) ParentComponentImpl.metaDataProvider(module).get(), viewabilityTracker.get(),
        statsReporter.get(), statsDispatcher.get(), errorReporter.get());
  }

  @Override
  public final NativeEventBundle nativeEventBundle() {
    // Uses the same nine arguments in the same order as eventBundle(), wrapped in a
    // NativeEventBundle.
    return new NativeEventBundle(adModel.get(), adLifecycle.get(), videoPlayer.get(), pingSender.get(),
        (MetaData) ParentComponentImpl.metaDataProvider(module).get(), viewabilityTracker.get(),
        statsReporter.get(), statsDispatcher.get(), errorReporter.get());
  }

  @Override
  public final AdFrame adFrame() {
    // Returns the delegate's AdFrame, which the constructor has set by the time it returns.
    return frameHolder.get();
  }

  @Override
  public final AdFrameLoader adFrameLoader() {
    // Unlike the other accessors, this reads the frame context, timeout policy and token holder
    // through static provide methods on the modules. It passes transport wrapped in
    // SingletonProviders.lazy instead of calling get().
    return new AdFrameLoader(FrameContextFactory.provide(ParentComponentImpl.frameContextProvider(module)),
        TimeoutPolicyFactory.provide(overlayContext), TokenHolderFactory.provide(adConfig),
        SingletonProviders.lazy(transport));
  }

  @Override
  public final MetaProvider metaProvider() {
    return metaProvider.get();
  }

  @Override
  public final LayoutRenderer layoutRenderer() {
    return layoutRenderer.get();
  }
}
