/*
 * Builds and holds the object graph for one ad. The constructor turns the app component and the
 * request, slot and asset modules into providers for configuration, a shared state tracker, a
 * viewability tracker and an event reporter. For each listener kind it also builds a set provider
 * that gathers app-supplied and locally built listeners and feeds a single emitter. The overridden
 * accessors call get() on those providers, and the two event-hub methods bundle eight emitters
 * with the app component's metadata source. Each factory receives provider references when it is
 * created, so the constructor must build every provider before any line that passes it on, or a
 * null field would be captured.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

public final class AdsDependencyContainer extends BaseAdComponent {
    /**
     * Parent component. Its static accessors (AdsAppComponent.x(appModule)) supply app-level
     * listener collections, context and options, and its rootComponent supplies the executors,
     * clock, transport, version info and settings.
     */
    public final AdsAppComponent appModule;
    /**
     * One AdListenerModule instance shared by the click listener, frame lifecycle listener and
     * overlay listener factories, so all three are built against the same holder.
     */
    public final AdListenerModule componentHolder = new AdListenerModule();
    /**
     * Configuration read from requestModule. It is passed to the frame, viewability tracker, event
     * reporter, loaded emitter, app event handler, request summary, load callbacks, asset loader
     * and click handler factories.
     */
    public InstanceProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Raw-typed. It is assigned inside the click listener expression in the constructor and reused
     * for the frame lifecycle listener.
     */
    public InstanceProvider adFrameProvider;
    public InstanceProvider<ListenerPair<AdClickListener>> clickListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdClickListener>>> clickListenerSetProvider;
    public InstanceProvider<AdClickEmitter> clickEmitterProvider;
    /**
     * A single state tracker behind the event, client, impression, loaded and failure listener
     * adapters, which all get the UI executor; it is also handed to the load callbacks.
     */
    public InstanceProvider<AdStateTracker> adStateTrackerProvider;
    public InstanceProvider<ListenerPair<AdEventListener>> stateEventListenerProvider;
    /**
     * Comes from requestModule and is used by the viewability tracker, event reporter and load
     * callbacks.
     */
    public InstanceProvider<AdResponseInfo> adResponseProvider;
    /**
     * Comes from slotModule and feeds only the viewability tracker.
     */
    public InstanceProvider<View> viewProvider;
    /**
     * A single viewability tracker feeding five listener adapters (event, client, impression,
     * lifecycle, failure), each given the background executor.
     */
    public InstanceProvider<ViewabilityTracker> viewabilityTrackerProvider;
    public InstanceProvider<ListenerPair<AdEventListener>> viewabilityEventListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdEventListener>>> eventListenerSetProvider;
    public InstanceProvider<AdEventEmitter> eventEmitterProvider;
    public InstanceProvider<ListenerPair<ClientAdListener>> stateClientListenerProvider;
    public InstanceProvider<ListenerPair<ClientAdListener>> viewabilityClientListenerProvider;
    public InstanceProvider<Set<ListenerPair<ClientAdListener>>> clientListenerSetProvider;
    public InstanceProvider<ClientAdEmitter> clientEmitterProvider;
    /**
     * Reporter shared by the reporter impression listener, the metadata listener and the error
     * listener.
     */
    public InstanceProvider<AdEventReporter> eventReporterProvider;
    public InstanceProvider<ListenerPair<AdImpressionListener>> reporterImpressionListenerProvider;
    public InstanceProvider<ListenerPair<AdImpressionListener>> stateImpressionListenerProvider;
    public InstanceProvider<ListenerPair<AdLoadedListener>> stateLoadedListenerProvider;
    /**
     * Load tracker shared between the loaded-listener adapter and the native ad manager.
     */
    public InstanceProvider<AdLoadTracker> loadTrackerProvider;
    public InstanceProvider<ListenerPair<AdLoadedListener>> trackerLoadedListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdLoadedListener>>> loadedListenerSetProvider;
    public InstanceProvider<AdLoadedEmitter> loadedEmitterProvider;
    public InstanceProvider<ListenerPair<AdImpressionListener>> loadedImpressionListenerProvider;
    public InstanceProvider<ListenerPair<AdImpressionListener>> viewabilityImpressionListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdImpressionListener>>> impressionListenerSetProvider;
    public InstanceProvider<AdImpressionEmitter> impressionEmitterProvider;
    public InstanceProvider<AppEventHandler> appEventHandlerProvider;
    public InstanceProvider<ListenerPair<AppEventListener>> appEventListenerProvider;
    public InstanceProvider<Set<ListenerPair<AppEventListener>>> appEventListenerSetProvider;
    public InstanceProvider<AppEventEmitter> appEventEmitterProvider;
    public InstanceProvider<ListenerPair<AdLifecycleListener>> frameLifecycleListenerProvider;
    public InstanceProvider<ListenerPair<AdLifecycleListener>> viewabilityLifecycleListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdLifecycleListener>>> lifecycleListenerSetProvider;
    public InstanceProvider<AdLifecycleEmitter> lifecycleEmitterProvider;
    public InstanceProvider<AdOverlayMonitor> overlayMonitorProvider;
    public InstanceProvider<ListenerPair<zzo>> overlayListenerProvider;
    public InstanceProvider<Set<ListenerPair<zzo>>> overlayListenerSetProvider;
    public InstanceProvider<OverlayListenerEmitter> overlayEmitterProvider;
    public InstanceProvider<AdSlot> adSlotProvider;
    public InstanceProvider<VideoControllerHolder> videoControllerProvider;
    public InstanceProvider<ListenerPair<VideoController.VideoLifecycleCallbacks>> videoCallbacksProvider;
    public InstanceProvider<Set<ListenerPair<VideoController.VideoLifecycleCallbacks>>> videoCallbacksSetProvider;
    public InstanceProvider<VideoLifecycleEmitter> videoEmitterProvider;
    public InstanceProvider<ListenerPair<AdMetadataListener>> metadataListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdMetadataListener>>> metadataListenerSetProvider;
    public InstanceProvider<AdMetadataEmitter> metadataEmitterProvider;
    public InstanceProvider<ListenerPair<AdFailureListener>> stateFailureListenerProvider;
    public InstanceProvider<ListenerPair<AdFailureListener>> viewabilityFailureListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdFailureListener>>> failureListenerSetProvider;
    public InstanceProvider<AdFailureEmitter> failureEmitterProvider;
    public InstanceProvider<ListenerPair<AdErrorListener>> errorListenerProvider;
    public InstanceProvider<Set<ListenerPair<AdErrorListener>>> errorListenerSetProvider;
    public InstanceProvider<AdErrorEmitter> errorEmitterProvider;
    public InstanceProvider<String> slotIdProvider;
    public InstanceProvider<AdRequestSummary> requestSummaryProvider;
    public InstanceProvider<AdLoadCallbacks> loadCallbacksProvider;
    public InstanceProvider<AdAssetSource> assetSourceProvider;
    public InstanceProvider<AdAssetOptions> assetOptionsProvider;
    public InstanceProvider<AdAssetAttribution> assetAttributionProvider;
    public InstanceProvider<AdAssetLoader> assetLoaderProvider;
    public InstanceProvider<AdAssetRenderer> assetRendererProvider;
    public InstanceProvider<AdClickHandler> clickHandlerProvider;
    public InstanceProvider<AdImpressionRecorder> impressionRecorderProvider;
    public InstanceProvider<AdAssetViewBinder> assetViewBinderProvider;
    public InstanceProvider<AdViewTracker> viewTrackerProvider;
    public InstanceProvider<AdViewTrackerHolder> viewTrackerHolderProvider;
    public InstanceProvider<NativeViewController> nativeViewControllerProvider;
    /**
     * Holds a DelegatingProvider rather than a plain provider; its delegate is assigned only in
     * the constructor's final statement.
     */
    public InstanceProvider<NativeAdManager> nativeAdManagerProvider;
    public InstanceProvider<NativeClickDelegate> clickDelegateProvider;
    public InstanceProvider<NativeImpressionDelegate> impressionDelegateProvider;
    public InstanceProvider<NativeAttributionDelegate> attributionDelegateProvider;
    public InstanceProvider<NativeMediaDelegate> mediaDelegateProvider;
    public InstanceProvider<NativeViewDelegate> viewDelegateProvider;
    public InstanceProvider<NativeAdLayout> nativeAdLayoutProvider;

    // Builds the provider graph; the native ad manager is bound last through a delegate because earlier providers need it.
    public AdsDependencyContainer(AdsAppComponent component, AdRequestModule requestModule, NativeSlotModule slotModule, NativeAssetModule assetModule) {
        appModule = component;
        // Configuration comes first because the frame, viewability tracker and many later
        // factories take it as an input.
        this.adConfigurationProvider = AdConfigurationFactory.create(requestModule);
        // The nested assignment creates adFrameProvider before the click listener that wraps it,
        // so the field is already set when the frame lifecycle listener is built later.
        clickListenerProvider = SingletonProvider.of(ClickListenerFactory.create(componentHolder,
                adFrameProvider = SingletonProvider.of(AdFrameFactory.create(AdsAppComponent.adFormat(appModule),
                        this.adConfigurationProvider, AdsRootComponent.frameSettings(appModule.rootComponent)))));
        // The builder's two numbers match the calls that follow: one addProvider and two
        // addCollectionProvider calls. Every set builder below keeps the same pairing, so change
        // the counts together with the calls.
        SetProviderBuilder clickSet = SetProvider.builder(1, 2);
        clickSet.addCollectionProvider(AdsAppComponent.requestClickListeners(appModule));
        clickSet.addCollectionProvider(AdsAppComponent.moduleClickListeners(appModule));
        clickSet.addProvider(clickListenerProvider);
        // The set field is assigned in the same expression that hands the set to the emitter, so
        // the field and the emitter share one set provider instance.
        clickEmitterProvider = SingletonProvider.of(ClickEmitterFactory.create(clickListenerSetProvider = clickSet.build()));
        // The state tracker is created inline here and reused by the later client, impression,
        // loaded and failure listeners and by the load callbacks, so this statement must stay
        // ahead of them.
        stateEventListenerProvider = SingletonProvider.of(StateEventListenerFactory.create(
                adStateTrackerProvider = SingletonProvider.of(AdStateTrackerFactory.create()),
                AdsRootComponent.uiExecutor(appModule.rootComponent)));
        adResponseProvider = AdResponseFactory.create(requestModule);
        viewProvider = SlotViewFactory.create(slotModule);
        // The viewability tracker is created inline as the first argument. It needs the response
        // and view providers from the two lines above, plus context, host, version info, web view
        // settings and settings store.
        viewabilityEventListenerProvider = ViewabilityEventListenerFactory.create(
                viewabilityTrackerProvider = SingletonProvider.of(ViewabilityTrackerFactory.create(
                        AdsAppComponent.context(appModule), (InstanceProvider) ExecutorProviders.background(),
                        AdsRootComponent.applicationContext(appModule.rootComponent), adResponseProvider,
                        this.adConfigurationProvider, AdsAppComponent.adViewHost(appModule), viewProvider,
                        AdsRootComponent.versionInfo(appModule.rootComponent), AdsAppComponent.webViewSettings(appModule),
                        AdsRootComponent.settingsStore(appModule.rootComponent))),
                (InstanceProvider) ExecutorProviders.background());
        // Three single providers (the request listener, the state adapter and the viewability
        // adapter) and two collections make up the event listener set.
        SetProviderBuilder eventSet = SetProvider.builder(3, 2);
        eventSet.addProvider(AdsAppComponent.requestEventListener(appModule));
        eventSet.addCollectionProvider(AdsAppComponent.requestEventListeners(appModule));
        eventSet.addCollectionProvider(AdsAppComponent.moduleEventListeners(appModule));
        eventSet.addProvider(stateEventListenerProvider);
        eventSet.addProvider(viewabilityEventListenerProvider);
        eventEmitterProvider = SingletonProvider.of(EventEmitterFactory.create(eventListenerSetProvider = eventSet.build()));
        // Client listeners follow the same split as events: the state-based adapter runs on the UI
        // executor and the viewability one on the background executor.
        stateClientListenerProvider = SingletonProvider.of(StateClientListenerFactory.create(adStateTrackerProvider,
                AdsRootComponent.uiExecutor(appModule.rootComponent)));
        viewabilityClientListenerProvider = ViewabilityClientListenerFactory.create(viewabilityTrackerProvider,
                (InstanceProvider) ExecutorProviders.background());
        SetProviderBuilder clientSet = SetProvider.builder(4, 2);
        clientSet.addProvider(AdsAppComponent.requestClientListener(appModule));
        clientSet.addProvider(AdsAppComponent.moduleClientListener(appModule));
        clientSet.addCollectionProvider(AdsAppComponent.requestClientListeners(appModule));
        clientSet.addCollectionProvider(AdsAppComponent.moduleClientListeners(appModule));
        clientSet.addProvider(stateClientListenerProvider);
        clientSet.addProvider(viewabilityClientListenerProvider);
        this.clientEmitterProvider = SingletonProvider.of(ClientEmitterFactory.create(clientListenerSetProvider = clientSet.build()));
        // The event reporter is created inline here. It must exist before the metadata and error
        // listeners further down, which take eventReporterProvider.
        reporterImpressionListenerProvider = SingletonProvider.of(ReporterImpressionListenerFactory.create(
                eventReporterProvider = SingletonProvider.of(AdEventReporterFactory.create(AdsAppComponent.context(appModule),
                        AdsRootComponent.eventTransport(appModule.rootComponent),
                        AdsRootComponent.eventClock(appModule.rootComponent), adResponseProvider,
                        this.adConfigurationProvider)),
                (InstanceProvider) ExecutorProviders.background()));
        stateImpressionListenerProvider = SingletonProvider.of(StateImpressionListenerFactory.create(adStateTrackerProvider,
                AdsRootComponent.uiExecutor(appModule.rootComponent)));
        stateLoadedListenerProvider = SingletonProvider.of(StateLoadedListenerFactory.create(adStateTrackerProvider,
                AdsRootComponent.uiExecutor(appModule.rootComponent)));
        // The load tracker is created inline; its field is later passed to the native ad manager.
        trackerLoadedListenerProvider = TrackerLoadedListenerFactory.create(
                loadTrackerProvider = SingletonProvider.of(AdLoadTrackerFactory.create()),
                (InstanceProvider) ExecutorProviders.background());
        SetProviderBuilder loadedSet = SetProvider.builder(2, 1);
        loadedSet.addCollectionProvider(AdsAppComponent.loadedListeners(appModule));
        loadedSet.addProvider(stateLoadedListenerProvider);
        loadedSet.addProvider(trackerLoadedListenerProvider);
        // The loaded emitter is itself wrapped as an impression listener. The loaded set must
        // therefore be built first, and the resulting listener joins the impression set below.
        loadedImpressionListenerProvider = LoadedImpressionListenerFactory.create(
                loadedEmitterProvider = SingletonProvider.of(LoadedEmitterFactory.create(
                        loadedListenerSetProvider = loadedSet.build(), this.adConfigurationProvider)),
                (InstanceProvider) ExecutorProviders.background());
        viewabilityImpressionListenerProvider = ViewabilityImpressionListenerFactory.create(viewabilityTrackerProvider,
                (InstanceProvider) ExecutorProviders.background());
        // The impression set has six single providers (request, module, reporter, state, loaded
        // emitter, viewability) and two collections.
        SetProviderBuilder impressionSet = SetProvider.builder(6, 2);
        impressionSet.addProvider(AdsAppComponent.requestImpressionListener(appModule));
        impressionSet.addProvider(AdsAppComponent.moduleImpressionListener(appModule));
        impressionSet.addCollectionProvider(AdsAppComponent.requestImpressionListeners(appModule));
        impressionSet.addCollectionProvider(AdsAppComponent.moduleImpressionListeners(appModule));
        impressionSet.addProvider(reporterImpressionListenerProvider);
        impressionSet.addProvider(stateImpressionListenerProvider);
        impressionSet.addProvider(loadedImpressionListenerProvider);
        impressionSet.addProvider(viewabilityImpressionListenerProvider);
        impressionEmitterProvider = SingletonProvider.of(ImpressionEmitterFactory.create(
                impressionListenerSetProvider = impressionSet.build()));
        // The app event handler is built from the configuration and the ad view host, and is
        // exposed as a listener on the background executor.
        appEventListenerProvider = AppEventListenerFactory.create(
                appEventHandlerProvider = SingletonProvider.of(AppEventHandlerFactory.create(this.adConfigurationProvider,
                        AdsAppComponent.adViewHost(appModule))),
                (InstanceProvider) ExecutorProviders.background());
        SetProviderBuilder appEventSet = SetProvider.builder(1, 1);
        appEventSet.addCollectionProvider(AdsAppComponent.appEventListeners(appModule));
        appEventSet.addProvider(appEventListenerProvider);
        appEventEmitterProvider = SingletonProvider.of(AppEventEmitterFactory.create(
                appEventListenerSetProvider = appEventSet.build()));
        // Uses the same componentHolder and adFrameProvider as the click listener at the top.
        frameLifecycleListenerProvider = SingletonProvider.of(FrameLifecycleListenerFactory.create(componentHolder, adFrameProvider));
        viewabilityLifecycleListenerProvider = ViewabilityLifecycleListenerFactory.create(viewabilityTrackerProvider,
                (InstanceProvider) ExecutorProviders.background());
        // The lifecycle set has six single providers, including the overlay and view listeners
        // from the app component, plus three collections.
        SetProviderBuilder lifecycleSet = SetProvider.builder(6, 3);
        lifecycleSet.addProvider(AdsAppComponent.requestLifecycleListener(appModule));
        lifecycleSet.addProvider(AdsAppComponent.moduleLifecycleListener(appModule));
        lifecycleSet.addProvider(AdsAppComponent.overlayLifecycleListener(appModule));
        lifecycleSet.addCollectionProvider(AdsAppComponent.requestLifecycleListeners(appModule));
        lifecycleSet.addCollectionProvider(AdsAppComponent.moduleLifecycleListeners(appModule));
        lifecycleSet.addCollectionProvider(AdsAppComponent.overlayLifecycleListeners(appModule));
        lifecycleSet.addProvider(AdsAppComponent.viewLifecycleListener(appModule));
        lifecycleSet.addProvider(frameLifecycleListenerProvider);
        lifecycleSet.addProvider(viewabilityLifecycleListenerProvider);
        lifecycleEmitterProvider = SingletonProvider.of(LifecycleEmitterFactory.create(
                lifecycleListenerSetProvider = lifecycleSet.build()));
        // The overlay monitor takes eventEmitterProvider, so it must follow the event emitter
        // built above.
        overlayListenerProvider = OverlayListenerFactory.create(componentHolder,
                overlayMonitorProvider = SingletonProvider.of(OverlayMonitorFactory.create(eventEmitterProvider)));
        SetProviderBuilder overlaySet = SetProvider.builder(1, 1);
        overlaySet.addCollectionProvider(AdsAppComponent.overlayListeners(appModule));
        overlaySet.addProvider(overlayListenerProvider);
        overlayEmitterProvider = SingletonProvider.of(OverlayEmitterFactory.create(overlayListenerSetProvider = overlaySet.build()));
        // The casts only recover the concrete factory types of the objects just stored in the
        // fields; the locals keep those types for the video controller constructor and the request
        // summary below.
        AdSlotFactory slotFactory = (AdSlotFactory) (adSlotProvider = AdSlotFactory.create(slotModule));
        VideoControllerFactory videoControllerFactory = (VideoControllerFactory) (videoControllerProvider = new VideoControllerFactory(slotFactory));
        InstanceProvider callbackExecutor = AdsRootComponent.uiExecutor(appModule.rootComponent);
        // Video callbacks combine the asset module, the video controller and the UI executor; the
        // app component's callbacks join them in the set below.
        videoCallbacksProvider = new VideoCallbacksFactory(assetModule, videoControllerFactory, callbackExecutor);
        SetProviderBuilder videoSet = SetProvider.builder(1, 1);
        videoSet.addCollectionProvider(AdsAppComponent.videoCallbacks(appModule));
        videoSet.addProvider(videoCallbacksProvider);
        videoEmitterProvider = SingletonProvider.of(VideoEmitterFactory.create(videoCallbacksSetProvider = videoSet.build()));
        metadataListenerProvider = SingletonProvider.of(MetadataListenerFactory.create(eventReporterProvider,
                (InstanceProvider) ExecutorProviders.background()));
        SetProviderBuilder metadataSet = SetProvider.builder(1, 0);
        metadataSet.addProvider(metadataListenerProvider);
        metadataEmitterProvider = SingletonProvider.of(MetadataEmitterFactory.create(metadataListenerSetProvider = metadataSet.build()));
        stateFailureListenerProvider = SingletonProvider.of(StateFailureListenerFactory.create(adStateTrackerProvider,
                AdsRootComponent.uiExecutor(appModule.rootComponent)));
        viewabilityFailureListenerProvider = ViewabilityFailureListenerFactory.create(viewabilityTrackerProvider,
                (InstanceProvider) ExecutorProviders.background());
        SetProviderBuilder failureSet = SetProvider.builder(2, 1);
        failureSet.addCollectionProvider(AdsAppComponent.failureListeners(appModule));
        failureSet.addProvider(stateFailureListenerProvider);
        failureSet.addProvider(viewabilityFailureListenerProvider);
        // The failure emitter is used as returned, without a SingletonProvider wrapper. It is
        // handed to the error emitter below, which combines it with the error listener set.
        failureEmitterProvider = FailureEmitterFactory.create(failureListenerSetProvider = failureSet.build());
        errorListenerProvider = SingletonProvider.of(ErrorListenerFactory.create(eventReporterProvider,
                (InstanceProvider) ExecutorProviders.background()));
        SetProviderBuilder errorSet = SetProvider.builder(1, 0);
        errorSet.addProvider(errorListenerProvider);
        SetProvider errorListeners = (SetProvider) (errorListenerSetProvider = errorSet.build());
        errorEmitterProvider = SingletonProvider.of(ErrorEmitterFactory.create(failureEmitterProvider, errorListeners,
                (InstanceProvider) ExecutorProviders.background()));
        // The slot id from the request module feeds the request summary and, later, the three
        // native delegates that take slotIdProvider.
        SlotIdFactory slotIdFactory = (SlotIdFactory) (slotIdProvider = SlotIdFactory.create(requestModule));
        requestSummaryProvider = RequestSummaryFactory.create(this.adConfigurationProvider, slotIdFactory);
        // Load callbacks collect the response, configuration, click and lifecycle emitters, the
        // app's latency tracker, the request summary and the state tracker, so all of these must
        // be built before this line; the native ad manager receives the callbacks at the end.
        loadCallbacksProvider = LoadCallbacksFactory.create(adResponseProvider, this.adConfigurationProvider,
                clickEmitterProvider, lifecycleEmitterProvider, AdsAppComponent.loadLatencyTracker(appModule),
                requestSummaryProvider, adStateTrackerProvider);
        this.assetSourceProvider = new AssetSourceFactory(assetModule);
        this.assetOptionsProvider = new AssetOptionsFactory(assetModule);
        AssetAttributionFactory attributionFactory = (AssetAttributionFactory) (assetAttributionProvider = new AssetAttributionFactory(assetModule));
        // These locals copy field references for the asset loader call and point at the same
        // providers as the fields.
        InstanceProvider<AdAssetSource> assetSource = this.assetSourceProvider;
        InstanceProvider<AdAssetOptions> assetOptions = this.assetOptionsProvider;
        InstanceProvider<AdImpressionEmitter> impressionEmitter = impressionEmitterProvider;
        InstanceProvider<ClientAdEmitter> clientEmitter = this.clientEmitterProvider;
        InstanceProvider adFormat = AdsAppComponent.adFormat(appModule);
        InstanceProvider<AdConfiguration> adConfiguration = this.adConfigurationProvider;
        InstanceProvider backgroundExecutor = AdsRootComponent.backgroundExecutor(appModule.rootComponent);
        InstanceProvider nativeOptions = AdsAppComponent.nativeOptions(appModule);
        // The asset loader needs the impression and client emitters, so it comes after both
        // emitter sets are built; it then feeds the asset renderer on the next line.
        InstanceProvider assetLoader = assetLoaderProvider = SingletonProvider.of(new AssetLoaderFactory(assetSource,
                assetOptions, attributionFactory, impressionEmitter, clientEmitter, adFormat, adConfiguration,
                backgroundExecutor, nativeOptions));
        assetRendererProvider = new AssetRendererFactory(assetModule, assetLoader);
        InstanceProvider<AdConfiguration> configuration = this.adConfigurationProvider;
        clickHandlerProvider = SingletonProvider.of(new ClickHandlerFactory(configuration));
        impressionRecorderProvider = new ImpressionRecorderFactory(assetModule);
        assetViewBinderProvider = new AssetViewBinderFactory(assetModule);
        // The view tracker is created from the ad slot and wrapped in a holder. That holder is
        // shared by the native view controller and the native ad manager.
        viewTrackerHolderProvider = SingletonProvider.of(ViewTrackerHolderFactory.create(
                viewTrackerProvider = ViewTrackerFactory.create(adSlotProvider)));
        // The native view controller gathers config, options, click handler, slot, impression
        // recorder, view binder, both executors and the view tracker holder. It is passed on to
        // the view delegate and the native ad manager.
        nativeViewControllerProvider = NativeViewControllerFactory.create(AdsAppComponent.nativeAdConfig(appModule),
                AdsAppComponent.nativeOptions(appModule), clickHandlerProvider, adSlotProvider,
                impressionRecorderProvider, assetViewBinderProvider, AdsRootComponent.uiExecutor(appModule.rootComponent),
                (InstanceProvider) ExecutorProviders.background(), viewTrackerHolderProvider);
        // The five delegate providers need the native ad manager, while the manager needs them.
        // They therefore receive this placeholder instead of the real manager provider.
        DelegatingProvider managerDelegate = (DelegatingProvider) (nativeAdManagerProvider = new DelegatingProvider<>());
        // managerDelegate and nativeAdManagerProvider are the same object; only the static type
        // differs.
        clickDelegateProvider = SingletonProvider.of(NativeClickDelegateFactory.create(slotIdProvider, managerDelegate, adSlotProvider));
        impressionDelegateProvider = SingletonProvider.of(NativeImpressionDelegateFactory.create(slotIdProvider,
                nativeAdManagerProvider, adSlotProvider));
        attributionDelegateProvider = SingletonProvider.of(NativeAttributionDelegateFactory.create(slotIdProvider,
                nativeAdManagerProvider, adSlotProvider));
        mediaDelegateProvider = SingletonProvider.of(NativeMediaDelegateFactory.create(nativeAdManagerProvider, adSlotProvider));
        viewDelegateProvider = SingletonProvider.of(NativeViewDelegateFactory.create(AdsAppComponent.context(appModule),
                adSlotProvider, nativeViewControllerProvider, nativeAdManagerProvider));
        nativeAdLayoutProvider = NativeAdLayoutFactory.create(slotModule, AdsAppComponent.context(appModule),
                AdsAppComponent.nativeOptions(appModule));
        // The placeholder is filled last. The real manager takes every delegate built above, plus
        // the load callbacks, renderer, view controller, layout, view tracker holder and load
        // tracker.
        DelegatingProvider.setDelegate(nativeAdManagerProvider,
                SingletonProvider.of(NativeAdManagerFactory.create(loadCallbacksProvider,
                        AdsRootComponent.uiExecutor(appModule.rootComponent), adSlotProvider, assetRendererProvider,
                        nativeViewControllerProvider, clickHandlerProvider, AdsAppComponent.nativeFormat(appModule),
                        clickDelegateProvider, impressionDelegateProvider, attributionDelegateProvider,
                        mediaDelegateProvider, viewDelegateProvider, nativeAdLayoutProvider,
                        AdsRootComponent.versionInfo(appModule.rootComponent),
                        AdsRootComponent.backgroundExecutor(appModule.rootComponent), AdsAppComponent.context(appModule),
                        viewTrackerHolderProvider, loadTrackerProvider)));
    }

    @Override
    public final AdClickEmitter clickEmitter() {
        return clickEmitterProvider.get();
    }

    @Override
    public final AdEventEmitter eventEmitter() {
        return eventEmitterProvider.get();
    }

    @Override
    public final ClientAdEmitter clientEmitter() {
        return clientEmitterProvider.get();
    }

    @Override
    public final AdImpressionEmitter impressionEmitter() {
        return impressionEmitterProvider.get();
    }

    @Override
    public final AppEventEmitter appEventEmitter() {
        return appEventEmitterProvider.get();
    }

    /**
     * Bundles the client, impression, event, lifecycle, overlay, video, metadata and error
     * emitters with the app component's metadata source. That source's provider is raw-typed, so
     * its result is cast.
     */
    @Override
    public final AdEventHub createEventHub() {
        return new AdEventHub(clientEmitterProvider.get(),
                impressionEmitterProvider.get(),
                eventEmitterProvider.get(),
                lifecycleEmitterProvider.get(),
                (AdMetadataSource) AdsAppComponent.metadataSource(appModule).get(),
                overlayEmitterProvider.get(),
                videoEmitterProvider.get(),
                metadataEmitterProvider.get(),
                errorEmitterProvider.get());
    }

    /**
     * Takes the same arguments in the same order as createEventHub; only the hub type differs.
     */
    @Override
    public final NativeAdEventHub createNativeEventHub() {
        return new NativeAdEventHub(clientEmitterProvider.get(),
                impressionEmitterProvider.get(),
                eventEmitterProvider.get(),
                lifecycleEmitterProvider.get(),
                (AdMetadataSource) AdsAppComponent.metadataSource(appModule).get(),
                overlayEmitterProvider.get(),
                videoEmitterProvider.get(),
                metadataEmitterProvider.get(),
                errorEmitterProvider.get());
    }

    /**
     * Goes through the placeholder provider, so it depends on the delegate assigned at the end of
     * the constructor.
     */
    @Override
    public final NativeAdManager nativeAdManager() {
        return nativeAdManagerProvider.get();
    }

    /**
     * The token argument is ignored; construction is identical to the four-argument constructor.
     */
    public AdsDependencyContainer(AdsAppComponent component, AdRequestModule requestModule, NativeSlotModule slotModule, NativeAssetModule assetModule, AdsComponentToken token) {
        this(component, requestModule, slotModule, assetModule);
    }
}
