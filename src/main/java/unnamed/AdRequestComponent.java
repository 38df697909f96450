/*
 * Builds, for one FetchRequest, the graph of providers that turns that request, the module-level
 * and app-level bindings and the AppOptions into event emitters and request objects. For each
 * event kind, the constructor gathers listener entries into a SetFactory set, mixing entries from
 * AdModuleComponent with ones built here, and then puts an emitter factory over that set. Most
 * providers are wrapped in ScopedProvider.of. The getters and builders at the bottom either hand
 * out a single emitter or assemble session, settings and request objects from several of these
 * providers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;

import org.json.JSONObject;

public final class AdRequestComponent extends AdRequestComponentBase {

    /**
     * module supplies module-level providers through static accessors and app-level ones through
     * module.appComponent. adsConfig is the request this component serves and is read again by
     * buildAdRequest. appOptions feeds every Options* factory and the ad creator.
     */
    public final AdModuleComponent module;
    public final FetchRequest adsConfig;
    /**
     * Created at field initialisation, before the constructor body runs, so it already exists when
     * the body passes it to the collector load, close and overlay listener factories.
     */
    public final SignalsCollector signalsCollector = new SignalsCollector();
    public final WebViewModule webViewLoader;
    public final NetworkSettingsModule networkSettings;
    /**
     * Also created at initialisation; it becomes the dispatch target of the load listener built on
     * the ad creator wrapper.
     */
    public final EventDispatchModule eventDispatcher = new EventDispatchModule();
    public final AppOptions appOptions;

    /**
     * The provider fields are public and non-final, and the constructor fills them in dependency
     * order. Their names do not always match the bound type: adsConfigProvider yields the
     * LoadEmitter and deviceProvider yields the RequestInfo.
     */
    public Provider<AdSettings> requestInfoProvider;
    public Provider contextProvider;
    public Provider<ListenerEntry<LoadListener>> adLoaderProvider;
    public Provider<SignalsConfig> signalsProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<AdHttpService> httpClientProvider;
    public Provider<AdRequestData> adRequestProvider;
    public Provider<AdRenderer> rendererProvider;
    public Provider<SettingsStore> settingsProvider;
    public Provider<Set<ListenerEntry<LoadListener>>> sessionProvider;
    public Provider<AdCreator> creatorProvider;
    public Provider<AdCreatorWrapper> creatorWrapperProvider;
    public Provider<ListenerEntry<LoadListener>> loaderProvider;
    public Provider<Set<ListenerEntry<LoadListener>>> sourceSetProvider;
    public Provider<LoadEmitter> adsConfigProvider;
    public Provider<TaskExecutor> executorProvider;
    public Provider<ListenerEntry<ClickListener>> requestBuilderProvider;

    public Provider<RequestInfo> deviceProvider;
    public Provider<View> viewProvider;
    public Provider<RequestMonitor> requestProvider;
    public Provider<ListenerEntry<ClickListener>> builderProvider;

    public Provider<AdStateMonitor> stateMonitorProvider;
    public Provider<ListenerEntry<OpenListener>> stateOpenListenerProvider;
    public Provider<ListenerEntry<OpenListener>> executorOpenListenerProvider;
    public Provider<ListenerEntry<LeaveListener>> leaveListenerProvider;
    public Provider<Set<ListenerEntry<LeaveListener>>> leaveListenersProvider;
    public Provider<LeaveEmitter> leaveEmitterProvider;
    public Provider<ListenerEntry<OpenListener>> leaveOpenListenerProvider;
    public Provider<ListenerEntry<OpenListener>> monitorOpenListenerProvider;
    public Provider<Set<ListenerEntry<OpenListener>>> settingsOpenListenersProvider;
    public Provider<Set<ListenerEntry<OpenListener>>> openListenersProvider;
    public Provider<OpenEmitter> openEmitterProvider;

    public Provider<CardApiClient> cardApiClientProvider;
    public Provider<Set<ListenerEntry<ClickListener>>> cardClickListenersProvider;

    public Provider<AdViewHolder> adViewHolderProvider;
    public Provider<View> viewHolderProvider;
    public Provider<AdViewBinder> viewBinderProvider;
    public Provider<ListenerEntry<ClickListener>> binderClickListenerProvider;
    public Provider<Set<ListenerEntry<ClickListener>>> clickListenersProvider;

    public Provider<ClickEmitter> clickEmitterProvider;

    public Provider<ListenerEntry<ImpressionListener>> executorImpressionListenerProvider;
    public Provider<ListenerEntry<ImpressionListener>> monitorImpressionListenerProvider;
    public Provider<Set<ListenerEntry<ImpressionListener>>> impressionListenersProvider;
    public Provider<ImpressionEmitter> impressionEmitterProvider;

    public Provider<MetadataSource> metadataSourceProvider;
    public Provider<ListenerEntry<MetadataListener>> metadataListenerProvider;
    public Provider<Set<ListenerEntry<MetadataListener>>> metadataListenersProvider;
    public Provider<MetadataEmitter> metadataEmitterProvider;

    public Provider<ListenerEntry<CloseListener>> collectorCloseListenerProvider;
    public Provider<ListenerEntry<CloseListener>> monitorCloseListenerProvider;
    public Provider<VisibilityTracker> visibilityTrackerProvider;
    public Provider<ListenerEntry<CloseListener>> trackerCloseListenerProvider;
    public Provider<ListenerEntry<CloseListener>> optionsCloseListenerProvider;
    public Provider<Set<ListenerEntry<CloseListener>>> closeListenersProvider;
    public Provider<CloseEmitter> closeEmitterProvider;

    public Provider<ClickRelay> clickRelayProvider;
    public Provider<ListenerEntry<zzo>> relayOverlayListenerProvider;
    public Provider<Set<ListenerEntry<zzo>>> settingsOverlayListenersProvider;
    public Provider<ListenerEntry<zzo>> trackerOverlayListenerProvider;
    public Provider<Set<ListenerEntry<zzo>>> overlayListenersProvider;
    public Provider<OverlayEmitter> overlayEmitterProvider;

    public Provider<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> videoCallbacksSetProvider;
    public Provider<VideoEmitter> videoEmitterProvider;

    public Provider<ListenerEntry<RewardListener>> stateRewardListenerProvider;
    public Provider<Set<ListenerEntry<RewardListener>>> cardRewardListenersProvider;
    public Provider<Set<ListenerEntry<RewardListener>>> rewardListenersProvider;
    public Provider<RewardEmitter> rewardEmitterProvider;

    public Provider<ListenerEntry<FailureListener>> executorFailureListenerProvider;
    public Provider<ListenerEntry<FailureListener>> monitorFailureListenerProvider;
    public Provider<Set<ListenerEntry<FailureListener>>> cardFailureListenersProvider;
    public Provider<Set<ListenerEntry<FailureListener>>> failureListenersProvider;
    public Provider<FailureEmitter> failureEmitterProvider;
    public Provider<ListenerEntry<ErrorListener>> stateErrorListenerProvider;
    public Provider<Set<ListenerEntry<ErrorListener>>> errorListenersProvider;
    public Provider<ErrorEmitter> errorEmitterProvider;

    public Provider<LoadMonitor> loadMonitorProvider;
    public Provider<Set<ListenerEntry<LifecycleListener>>> monitorLifecycleListenersProvider;
    public Provider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenersProvider;
    public Provider<LifecycleEmitter> lifecycleEmitterProvider;
    public Provider<LoaderState> loaderStateProvider;
    public Provider<AdClickHandler> clickHandlerProvider;

    public Provider<ListenerEntry<AppEventListener>> appEventListenerProvider;
    public Provider<Set<ListenerEntry<AppEventListener>>> appEventListenersProvider;
    public Provider<AppEventEmitter> appEventEmitterProvider;
    public Provider<Set<ListenerEntry<ExposureListener>>> settingsExposureListenersProvider;
    public Provider<Set<ListenerEntry<ExposureListener>>> exposureListenersProvider;
    public Provider<ExposureEmitter> exposureEmitterProvider;

    public Provider<NetworkClient> networkClientProvider;
    public Provider<zza> webViewDelegateProvider;
    public Provider<ListenerEntry<RequestListener>> requestListenerProvider;
    public Provider<Set<ListenerEntry<RequestListener>>> requestListenersProvider;
    public Provider<RequestEmitter> requestEmitterProvider;
    public Provider<RequestHelper> requestHelperProvider;

    public Provider<ViewFactory> viewFactoryProvider;

    /**
     * Each factory receives the value the provider fields hold at the moment it is called. A field
     * must therefore be assigned before the first factory call that takes it; moving an assignment
     * below such a call would hand that factory null. The blocks below follow that order: request
     * data first, then one listener set and emitter per event kind, then the combined request
     * helper and view factory.
     */
    public AdRequestComponent(AdModuleComponent module, FetchRequest fetchRequest, AppOptions appOptions) {
        this.module = module;
        this.adsConfig = fetchRequest;
        this.appOptions = appOptions;

        // These two module objects are used only near the end, by the network client and web view
        // delegate factories.
        this.webViewLoader = new WebViewModule();
        this.networkSettings = new NetworkSettingsModule();

        // Ad settings taken from the FetchRequest; this provider feeds most of the graph, from the
        // context source and JSON to several emitters.
        this.requestInfoProvider = AdSettingsModule.provider(fetchRequest);

        // contextProvider stays a raw Provider. It combines the module's context, the ad settings
        // and the app component's context config, and both the collector load listener and the
        // collector close listener use it.
        this.contextProvider = ScopedProvider.of(ContextSourceFactory.create(AdModuleComponent.contextProvider(module), requestInfoProvider, AppComponent.contextConfigProvider(module.appComponent)));
        this.adLoaderProvider = ScopedProvider.of(CollectorLoadListenerFactory.create(this.signalsCollector, this.contextProvider));

        this.signalsProvider = ScopedProvider.of(SignalsConfigFactory.create(AppComponent.signalsConfigProvider(module.appComponent)));
        // Settings chain: the ad JSON and the SDK info feed the HTTP service, which feeds both the
        // request data and the renderer. All of these, plus the listener executor and the
        // scheduler, feed the settings store. The store then backs the settings listener sets for
        // load, open, overlay and exposure, each of which is also given jsonProvider, and it also
        // backs the request helper.
        this.jsonProvider = ScopedProvider.of(AdJsonFactory.create(requestInfoProvider));
        this.httpClientProvider = ScopedProvider.of(AdHttpServiceFactory.create(requestInfoProvider, AppComponent.sdkInfoProvider(module.appComponent), jsonProvider, ClockFactory.create()));
        this.adRequestProvider = ScopedProvider.of(AdRequestDataFactory.create(AdModuleComponent.uiContextProvider(module), httpClientProvider));
        this.rendererProvider = ScopedProvider.of(AdRendererFactory.create(httpClientProvider, signalsProvider, RendererExecutorFactory.create()));
        this.settingsProvider = ScopedProvider.of(SettingsStoreFactory.create(signalsProvider, adRequestProvider, AppComponent.listenerExecutorProvider(module.appComponent), rendererProvider, AppComponent.schedulerProvider(module.appComponent)));

        this.sessionProvider = ScopedProvider.of(SettingsLoadListenersFactory.create(settingsProvider, ListenerExecutorFactory.create(), jsonProvider));
        // creatorProvider and the dispatch load listener built on it are not wrapped in
        // ScopedProvider.of; SessionSupplier.of receives creatorProvider through a raw cast.
        this.creatorProvider = AdCreatorFactory.create(appOptions);

        this.creatorWrapperProvider = SessionSupplier.of((Provider) creatorProvider);
        this.loaderProvider = DispatchLoadListenerFactory.create(eventDispatcher, creatorWrapperProvider);

        // SetFactory.builder takes the number of single providers first and then the number of
        // collection providers to be added. Here, two addProvider calls (adLoaderProvider and
        // loaderProvider) and three addCollectionProvider calls (two module sets and
        // sessionProvider) give (2, 3). The same counting rule holds for every set builder below,
        // so adding or removing a contributor means changing its matching count.
        SetFactoryBuilder sourceSetBuilder = SetFactory.builder(2, 3);
        sourceSetBuilder.addCollectionProvider(AdModuleComponent.baseLoadListenersProvider(module));
        sourceSetBuilder.addCollectionProvider(AdModuleComponent.adLoadListenersProvider(module));

        sourceSetBuilder.addProvider(this.adLoaderProvider);
        sourceSetBuilder.addCollectionProvider(this.sessionProvider);
        sourceSetBuilder.addProvider(this.loaderProvider);

        this.sourceSetProvider = sourceSetBuilder.build();
        // The load emitter sits over the combined load listener set. The load monitor, the request
        // helper, buildAdRequest and getAdsConfig all read it.
        this.adsConfigProvider = ScopedProvider.of(LoadEmitterFactory.create(sourceSetProvider));

        // One TaskExecutor backs the executor-based click, open, leave, impression and failure
        // listeners, each paired with the app's listener executor. It is also handed to the load
        // context in buildAdRequest.
        this.executorProvider = ScopedProvider.of(TaskExecutorFactory.create());
        this.requestBuilderProvider = ScopedProvider.of(ExecutorClickListenerFactory.create(executorProvider, AppComponent.listenerExecutorProvider(module.appComponent)));

        this.deviceProvider = RequestInfoModule.provider(fetchRequest);
        this.viewProvider = OptionsAdViewFactory.create(appOptions);

        // The request monitor takes the request info, ad settings, format, size, view and config
        // flags. Through the Monitor*ListenerFactory calls, it then adds a listener to each of the
        // click, open, impression, close and failure sets.
        this.requestProvider = ScopedProvider.of(RequestMonitorFactory.create(AdModuleComponent.uiContextProvider(module), ListenerExecutorFactory.create(), AppComponent.timerProvider(module.appComponent), deviceProvider, requestInfoProvider, AdModuleComponent.adFormatProvider(module), viewProvider, AppComponent.configFlagsProvider(module.appComponent), AdModuleComponent.adSizeProvider(module), AppComponent.registryProvider(module.appComponent)));
        this.builderProvider = MonitorClickListenerFactory.create(requestProvider, ListenerExecutorFactory.create());

        // The state monitor, built from the request info and ad settings with the app's state
        // store and config, adds listeners to the open, reward and error sets.
        this.stateMonitorProvider = ScopedProvider.of(AdStateMonitorFactory.create(AdModuleComponent.uiContextProvider(module), AppComponent.stateStoreProvider(module.appComponent), AppComponent.stateConfigProvider(module.appComponent), deviceProvider, requestInfoProvider));
        this.stateOpenListenerProvider = ScopedProvider.of(StateOpenListenerFactory.create(stateMonitorProvider, ListenerExecutorFactory.create()));

        this.executorOpenListenerProvider = ScopedProvider.of(ExecutorOpenListenerFactory.create(executorProvider, AppComponent.listenerExecutorProvider(module.appComponent)));

        this.leaveListenerProvider = ScopedProvider.of(ExecutorLeaveListenerFactory.create(executorProvider, AppComponent.listenerExecutorProvider(module.appComponent)));

        // Leave set (1, 1): the module's leave listeners plus the executor leave listener. The
        // leave emitter built on this set is then turned into an open listener, so it has to exist
        // before the open set is assembled.
        SetFactoryBuilder adRequestSetBuilder = SetFactory.builder(1, 1);
        adRequestSetBuilder.addCollectionProvider(AdModuleComponent.leaveListenersProvider(module));
        adRequestSetBuilder.addProvider(leaveListenerProvider);

        this.leaveListenersProvider = adRequestSetBuilder.build();
        this.leaveEmitterProvider = ScopedProvider.of(LeaveEmitterFactory.create(leaveListenersProvider, requestInfoProvider));
        this.leaveOpenListenerProvider = LeaveOpenListenerFactory.create(leaveEmitterProvider, ListenerExecutorFactory.create());
        this.monitorOpenListenerProvider = MonitorOpenListenerFactory.create(requestProvider, ListenerExecutorFactory.create());

        this.settingsOpenListenersProvider = ScopedProvider.of(SettingsOpenListenersFactory.create(settingsProvider, ListenerExecutorFactory.create(), jsonProvider));
        // Open set (6, 3): two module single providers and four local ones (state, executor, leave
        // and monitor) make six; two module collections and the settings open listeners make
        // three.
        SetFactoryBuilder openSetBuilder = SetFactory.builder(6, 3);

        openSetBuilder.addProvider(AdModuleComponent.baseOpenListenerProvider(module));
        openSetBuilder.addProvider(AdModuleComponent.adOpenListenerProvider(module));
        openSetBuilder.addCollectionProvider(AdModuleComponent.baseOpenListenersProvider(module));
        openSetBuilder.addCollectionProvider(AdModuleComponent.adOpenListenersProvider(module));

        openSetBuilder.addProvider(this.stateOpenListenerProvider);
        openSetBuilder.addProvider(executorOpenListenerProvider);
        openSetBuilder.addProvider(leaveOpenListenerProvider);
        openSetBuilder.addProvider(monitorOpenListenerProvider);
        openSetBuilder.addCollectionProvider(settingsOpenListenersProvider);
        this.openListenersProvider = openSetBuilder.build();

        // The open emitter feeds the card API client. That client in turn adds listeners to the
        // click, reward and failure sets and to the listener set in buildAdRequest, so the open
        // emitter must be built before those sets.
        this.openEmitterProvider = ScopedProvider.of(OpenEmitterFactory.create(openListenersProvider));
        this.cardApiClientProvider = ScopedProvider.of(CardApiClientFactory.create(openEmitterProvider, requestInfoProvider, AppComponent.timerProvider(module.appComponent), ListenerExecutorFactory.create()));
        this.cardClickListenersProvider = OptionsClickListenersFactory.create(appOptions, cardApiClientProvider);

        // ViewHolder
        this.adViewHolderProvider = OptionsViewHolderFactory.create(appOptions, AdModuleComponent.uiContextProvider(module), AdModuleComponent.viewConfigProvider(module));
        this.viewHolderProvider = OptionsContainerViewFactory.create(appOptions);

        // The view binder joins the options-built view holder and container view with the UI
        // context, the display metrics and a timer. It adds a click listener here and a second
        // listener in buildAdRequest.
        this.viewBinderProvider = ScopedProvider.of(ViewBinderFactory.create(adViewHolderProvider, AdModuleComponent.uiContextProvider(module), AppComponent.displayMetricsProvider(module.appComponent), viewHolderProvider, TimerFactory.create()));
        this.binderClickListenerProvider = OptionsViewBinderClickListenerFactory.create(appOptions, viewBinderProvider, ListenerExecutorFactory.create());

        // Click set (5, 3): the module's base and ad single providers plus the executor, monitor
        // and view-binder listeners make five; the module's two collections and the card click
        // listeners make three.
        SetFactoryBuilder clickSetBuilder = SetFactory.builder(5, 3);
        clickSetBuilder.addProvider(AdModuleComponent.baseClickListenerProvider(module));
        clickSetBuilder.addCollectionProvider(AdModuleComponent.baseClickListenersProvider(module));
        clickSetBuilder.addCollectionProvider(AdModuleComponent.adClickListenersProvider(module));
        clickSetBuilder.addProvider(AdModuleComponent.adClickListenerProvider(module));

        clickSetBuilder.addProvider(this.requestBuilderProvider);
        clickSetBuilder.addProvider(this.builderProvider);
        clickSetBuilder.addCollectionProvider(this.cardClickListenersProvider);
        clickSetBuilder.addProvider(this.binderClickListenerProvider);

        this.clickListenersProvider = clickSetBuilder.build();
        // The click emitter is used later by the click relay, the click handler behind app events,
        // the request helper and the view factory, so it comes before all of them.
        this.clickEmitterProvider = ScopedProvider.of(ClickEmitterFactory.create(clickListenersProvider));

        this.executorImpressionListenerProvider = ScopedProvider.of(ExecutorImpressionListenerFactory.create(executorProvider, AppComponent.listenerExecutorProvider(module.appComponent)));
        this.monitorImpressionListenerProvider = MonitorImpressionListenerFactory.create(requestProvider, ListenerExecutorFactory.create());
        // Impression set (4, 2): two module singles, the executor listener and the monitor
        // listener, plus the two module collections.
        SetFactoryBuilder impressionSetBuilder = SetFactory.builder(4, 2);
        impressionSetBuilder.addProvider(AdModuleComponent.baseImpressionListenerProvider(module));
        impressionSetBuilder.addProvider(AdModuleComponent.adImpressionListenerProvider(module));
        impressionSetBuilder.addCollectionProvider(AdModuleComponent.baseImpressionListenersProvider(module));
        impressionSetBuilder.addCollectionProvider(AdModuleComponent.adImpressionListenersProvider(module));
        impressionSetBuilder.addProvider(executorImpressionListenerProvider);
        impressionSetBuilder.addProvider(monitorImpressionListenerProvider);
        this.impressionListenersProvider = impressionSetBuilder.build();

        this.impressionEmitterProvider = ScopedProvider.of(ImpressionEmitterFactory.create(impressionListenersProvider));

        // Metadata listeners come from the module set plus one listener over a metadata source
        // built from the ad settings and the ad format.
        this.metadataSourceProvider = ScopedProvider.of(MetadataSourceFactory.create(requestInfoProvider, AdModuleComponent.adFormatProvider(module)));
        metadataListenerProvider = MetadataListenerFactory.create(metadataSourceProvider, ListenerExecutorFactory.create());
        SetFactoryBuilder metadataSetBuilder = SetFactory.builder(1, 1);
        metadataSetBuilder.addCollectionProvider(AdModuleComponent.metadataListenersProvider(module));
        metadataSetBuilder.addProvider(metadataListenerProvider);
        metadataListenersProvider = metadataSetBuilder.build();
        metadataEmitterProvider = ScopedProvider.of(MetadataEmitterFactory.create(metadataListenersProvider));

        collectorCloseListenerProvider = ScopedProvider.of(CollectorCloseListenerFactory.create(signalsCollector, contextProvider));
        monitorCloseListenerProvider = MonitorCloseListenerFactory.create(requestProvider, ListenerExecutorFactory.create());
        // The visibility tracker, built from the ad creator, ad settings, SDK info and a timer,
        // adds a listener to both the close set and the overlay set.
        visibilityTrackerProvider = ScopedProvider.of(VisibilityTrackerFactory.create(AdModuleComponent.uiContextProvider(module), creatorProvider, requestInfoProvider, AppComponent.sdkInfoProvider(module.appComponent), TimerFactory.create()));
        trackerCloseListenerProvider = OptionsTrackerCloseListenerFactory.create(appOptions, visibilityTrackerProvider);
        optionsCloseListenerProvider = OptionsCloseListenerFactory.create(appOptions, AdModuleComponent.contextProvider(module), AppComponent.sdkInfoProvider(module.appComponent), requestInfoProvider, AdModuleComponent.viewConfigProvider(module));
        // Close set (8, 3): four module single providers (base, ad, dismiss and exit) and four
        // local ones (collector, monitor, tracker and options), plus three module collections.
        SetFactoryBuilder closeSetBuilder = SetFactory.builder(8, 3);

        closeSetBuilder.addProvider(AdModuleComponent.baseCloseListenerProvider(module));
        closeSetBuilder.addProvider(AdModuleComponent.adCloseListenerProvider(module));
        closeSetBuilder.addProvider(AdModuleComponent.dismissListenerProvider(module));

        closeSetBuilder.addCollectionProvider(AdModuleComponent.baseCloseListenersProvider(module));
        closeSetBuilder.addCollectionProvider(AdModuleComponent.adCloseListenersProvider(module));
        closeSetBuilder.addCollectionProvider(AdModuleComponent.dismissListenersProvider(module));

        closeSetBuilder.addProvider(AdModuleComponent.exitListenerProvider(module));

        closeSetBuilder.addProvider(collectorCloseListenerProvider);
        closeSetBuilder.addProvider(monitorCloseListenerProvider);
        closeSetBuilder.addProvider(trackerCloseListenerProvider);
        closeSetBuilder.addProvider(optionsCloseListenerProvider);

        this.closeListenersProvider = closeSetBuilder.build();
        this.closeEmitterProvider = ScopedProvider.of(CloseEmitterFactory.create(closeListenersProvider));

        // The click relay forwards into the click emitter and is paired with the signals collector
        // to form an overlay listener; buildAdRequest also receives it.
        this.clickRelayProvider = ScopedProvider.of(ClickRelayFactory.create(clickEmitterProvider));
        relayOverlayListenerProvider = CollectorOverlayListenerFactory.create(signalsCollector, clickRelayProvider);
        settingsOverlayListenersProvider = ScopedProvider.of(SettingsOverlayListenersFactory.create(settingsProvider, ListenerExecutorFactory.create(), jsonProvider));
        trackerOverlayListenerProvider = OptionsTrackerOverlayListenerFactory.create(appOptions, visibilityTrackerProvider);
        // Overlay set (2, 2): the relay and tracker listeners are the singles, and the module and
        // settings listeners are the collections.
        SetFactoryBuilder overlaySetBuilder = SetFactory.builder(2, 2);
        overlaySetBuilder.addCollectionProvider(AdModuleComponent.overlayListenersProvider(module));
        overlaySetBuilder.addProvider(relayOverlayListenerProvider);
        overlaySetBuilder.addCollectionProvider(settingsOverlayListenersProvider);
        overlaySetBuilder.addProvider(trackerOverlayListenerProvider);
        overlayListenersProvider = overlaySetBuilder.build();
        overlayEmitterProvider = ScopedProvider.of(OverlayEmitterFactory.create(overlayListenersProvider));

        // Video callbacks come only from the module collection, hence (0, 1).
        SetFactoryBuilder videoSetBuilder = SetFactory.builder(0, 1);
        videoSetBuilder.addCollectionProvider(AdModuleComponent.videoCallbacksProvider(module));
        videoCallbacksSetProvider = videoSetBuilder.build();
        videoEmitterProvider = ScopedProvider.of(VideoEmitterFactory.create(videoCallbacksSetProvider));

        stateRewardListenerProvider = ScopedProvider.of(StateRewardListenerFactory.create(stateMonitorProvider, ListenerExecutorFactory.create()));
        cardRewardListenersProvider = OptionsRewardListenersFactory.create(appOptions, cardApiClientProvider);
        // Reward set (1, 1): the state reward listener and the card reward listeners.
        SetFactoryBuilder rewardSetBuilder = SetFactory.builder(1, 1);
        rewardSetBuilder.addProvider(stateRewardListenerProvider);
        rewardSetBuilder.addCollectionProvider(cardRewardListenersProvider);
        rewardListenersProvider = rewardSetBuilder.build();

        rewardEmitterProvider = ScopedProvider.of(RewardEmitterFactory.create(rewardListenersProvider));

        executorFailureListenerProvider = ScopedProvider.of(ExecutorFailureListenerFactory.create(executorProvider, AppComponent.listenerExecutorProvider(module.appComponent)));
        monitorFailureListenerProvider = MonitorFailureListenerFactory.create(requestProvider, ListenerExecutorFactory.create());
        cardFailureListenersProvider = OptionsFailureListenersFactory.create(appOptions, cardApiClientProvider);
        // Failure set (2, 2): the executor and monitor listeners are the singles, and the module
        // and card failure listeners are the collections.
        SetFactoryBuilder failureSetBuilder = SetFactory.builder(2, 2);
        failureSetBuilder.addCollectionProvider(AdModuleComponent.failureListenersProvider(module));
        failureSetBuilder.addProvider(executorFailureListenerProvider);
        failureSetBuilder.addProvider(monitorFailureListenerProvider);
        failureSetBuilder.addCollectionProvider(cardFailureListenersProvider);
        failureListenersProvider = failureSetBuilder.build();

        // Unlike its neighbours, this emitter provider is not wrapped in ScopedProvider.of; within
        // this class only the error emitter factory reads it.
        failureEmitterProvider = FailureEmitterFactory.create(failureListenersProvider);

        stateErrorListenerProvider = ScopedProvider.of(StateErrorListenerFactory.create(stateMonitorProvider, ListenerExecutorFactory.create()));
        SetFactoryBuilder errorSetBuilder = SetFactory.builder(1, 0);
        errorSetBuilder.addProvider(stateErrorListenerProvider);
        // The same expression stores the built set in errorListenersProvider and casts it to
        // SetFactory for the emitter factory; the app event set below is handled the same way.
        SetFactory errorListenerSet = (SetFactory) (errorListenersProvider = errorSetBuilder.build());
        // The error emitter depends on the failure emitter as well as on its own listener set, so
        // the failure block must come first.
        errorEmitterProvider = ScopedProvider.of(ErrorEmitterFactory.create(failureEmitterProvider, errorListenerSet, ListenerExecutorFactory.create()));

        // Lifecycle chain: the load monitor watches the load emitter and supplies the only
        // lifecycle listener collection. The loader state then pairs the overlay emitter with the
        // lifecycle emitter.
        loadMonitorProvider = ScopedProvider.of(LoadMonitorFactory.create(adsConfigProvider));
        monitorLifecycleListenersProvider = LoadMonitorLifecycleListenersFactory.create(loadMonitorProvider);
        SetFactoryBuilder lifecycleSetBuilder = SetFactory.builder(0, 1);
        lifecycleSetBuilder.addCollectionProvider(monitorLifecycleListenersProvider);
        lifecycleListenersProvider = lifecycleSetBuilder.build();
        lifecycleEmitterProvider = ScopedProvider.of(LifecycleEmitterFactory.create(lifecycleListenersProvider));
        loaderStateProvider = ScopedProvider.of(LoaderStateFactory.create(overlayEmitterProvider, lifecycleEmitterProvider));

        clickHandlerProvider = ScopedProvider.of(new AdClickHandlerFactory(clickEmitterProvider, requestInfoProvider));
        // The single app event listener is built from the options and a click handler over the
        // click emitter and the ad settings.
        appEventListenerProvider = new OptionsAppEventListenerFactory(appOptions, clickHandlerProvider);

        SetFactoryBuilder appEventSetBuilder = SetFactory.builder(1, 0);
        appEventSetBuilder.addProvider(appEventListenerProvider);
        SetFactory appEventListenerSet = (SetFactory) (appEventListenersProvider = appEventSetBuilder.build());
        appEventEmitterProvider = ScopedProvider.of(new AppEventEmitterFactory(appEventListenerSet));

        settingsExposureListenersProvider = ScopedProvider.of(SettingsExposureListenersFactory.create(settingsProvider, ListenerExecutorFactory.create(), jsonProvider));
        // Exposure set (0, 2) has only collections, one from the module and one from the settings
        // store. Its emitter also takes the module context and the ad settings.
        SetFactoryBuilder exposureSetBuilder = SetFactory.builder(0, 2);
        exposureSetBuilder.addCollectionProvider(AdModuleComponent.exposureListenersProvider(module));
        exposureSetBuilder.addCollectionProvider(settingsExposureListenersProvider);
        exposureListenersProvider = exposureSetBuilder.build();
        exposureEmitterProvider = ScopedProvider.of(ExposureEmitterFactory.create(AdModuleComponent.contextProvider(module), exposureListenersProvider, requestInfoProvider));

        // The network client, built on networkSettings, also backs the web view delegate built on
        // webViewLoader; both go into the request helper.
        networkClientProvider = ScopedProvider.of(NetworkClientFactory.create(networkSettings, AdModuleComponent.contextProvider(module), AppComponent.sdkInfoProvider(module.appComponent), requestInfoProvider, AppComponent.networkConfigProvider(module.appComponent)));
        webViewDelegateProvider = ScopedProvider.of(WebViewDelegateFactory.create(webViewLoader, AdModuleComponent.contextProvider(module), networkClientProvider));

        requestListenerProvider = OptionsRequestListenerFactory.create(appOptions, AppComponent.listenerExecutorProvider(module.appComponent));
        // Request listener set (1, 1): the module collection plus the options-built listener on
        // the app's listener executor.
        SetFactoryBuilder requestSetBuilder = SetFactory.builder(1, 1);
        requestSetBuilder.addCollectionProvider(AdModuleComponent.requestListenersProvider(module));
        requestSetBuilder.addProvider(requestListenerProvider);
        requestListenersProvider = requestSetBuilder.build();
        requestEmitterProvider = ScopedProvider.of(RequestEmitterFactory.create(requestListenersProvider));

        // The request helper combines the impression, click, overlay, exposure, request and load
        // emitters with the settings store, network client, web view delegate, config flags, and
        // the module's load tracker and display state. It is therefore built after all of them.
        requestHelperProvider = ScopedProvider.of(RequestHelperFactory.create(impressionEmitterProvider,
                                   clickEmitterProvider, AdModuleComponent.loadTrackerProvider(module),
                                   overlayEmitterProvider,
                                   AdModuleComponent.displayStateProvider(module),
                                   AppComponent.listenerExecutorProvider(module.appComponent),
                                   exposureEmitterProvider,
                                   settingsProvider,
                                   webViewDelegateProvider,
                                   adsConfigProvider,
                                   networkClientProvider,
                                   AppComponent.configFlagsProvider(module.appComponent),
                                   requestEmitterProvider
                           ));

        // The view factory takes ten providers: the impression, open, click, close, error, video,
        // overlay, app event and reward emitters and the module display state. It is built last,
        // once each argument is assigned.
        viewFactoryProvider = ScopedProvider.of(new ViewFactoryCreator(impressionEmitterProvider,
                                    openEmitterProvider,
                                    clickEmitterProvider,
                                    closeEmitterProvider,
                                    errorEmitterProvider,
                                    AdModuleComponent.displayStateProvider(module),
                                    videoEmitterProvider,
                                    overlayEmitterProvider,
                                    appEventEmitterProvider,
                                    rewardEmitterProvider
                            ));
    }

    /**
     * Each of these getters returns the value of one provider, and the method names do not match
     * the types. getAdsConfig gives the LoadEmitter, getEventDispatcher the ClickEmitter,
     * getSignalsProvider the ImpressionEmitter, getVideoProvider the OpenEmitter and getRecorder
     * the MetadataEmitter.
     */
    @Override
    public final LoadEmitter getAdsConfig() {
        return this.adsConfigProvider.get();
    }

    @Override
    public final ClickEmitter getEventDispatcher() {
        return this.clickEmitterProvider.get();
    }

    @Override
    public final ImpressionEmitter getSignalsProvider() {
        return this.impressionEmitterProvider.get();
    }

    @Override
    public final OpenEmitter getVideoProvider() {
        return this.openEmitterProvider.get();
    }

    @Override
    public final MetadataEmitter getRecorder() {
        return this.metadataEmitterProvider.get();
    }

    /**
     * Builds a new AdSession on every call from nine values: eight emitters and the module's
     * display state cast to AdDisplayState.
     */
    @Override
    public final AdSession createSession() {
        return new AdSession(
                this.impressionEmitterProvider.get(),
                this.openEmitterProvider.get(),
                this.clickEmitterProvider.get(),
                this.closeEmitterProvider.get(),
                (AdDisplayState) AdModuleComponent.displayStateProvider(this.module).get(),
                this.overlayEmitterProvider.get(),
                this.videoEmitterProvider.get(),
                this.rewardEmitterProvider.get(),
                this.errorEmitterProvider.get()
        );
    }

    /**
     * Takes the same nine values in the same order as createSession, but produces a NetworkInfo.
     */
    @Override
    public final NetworkInfo getNetworkInfo() {
        return new NetworkInfo(
                this.impressionEmitterProvider.get(),
                this.openEmitterProvider.get(),
                this.clickEmitterProvider.get(),
                this.closeEmitterProvider.get(),
                (AdDisplayState) AdModuleComponent.displayStateProvider(this.module).get(),
                this.overlayEmitterProvider.get(),
                this.videoEmitterProvider.get(),
                this.rewardEmitterProvider.get(),
                this.errorEmitterProvider.get()
        );
    }

    @Override
    public final RequestHelper getRequestHelper() {
        return this.requestHelperProvider.get();
    }

    /**
     * getRendererProvider returns the overlay emitter, and getTracker below returns the app event
     * emitter.
     */
    @Override
    public final OverlayEmitter getRendererProvider() {
        return this.overlayEmitterProvider.get();
    }

    @Override
    public final LoaderState getLoaderState() {
        return this.loaderStateProvider.get();
    }

    @Override
    public final AdRequestTask buildAdRequest() {
        // The load context pairs the request info and ad settings from the FetchRequest with the
        // load and close emitters, the platform info, a descriptor of settings and request id, and
        // the shared TaskExecutor. AdSettingsModule.get is called three times on the same
        // FetchRequest within this method.
        AdLoadContext loadContext =
                new AdLoadContext(
                        RequestInfoModule.get(this.adsConfig),
                        AdSettingsModule.get(this.adsConfig),
                        this.adsConfigProvider.get(),
                        this.closeEmitterProvider.get(),
                        AdModuleComponent.appEnvironment(this.module).platformInfo(),
                        new RequestDescriptor(AdSettingsModule.get(this.adsConfig), RequestIdModule.get(this.adsConfig)),
                        this.executorProvider.get()
                );
        Context context = (Context) AdModuleComponent.contextProvider(this.module).get();
        AdCreator creator = this.appOptions.getAdCreator();
        AdViewSettings viewSettings = OptionsViewSettingsFactory.create(this.appOptions);
        // The fixed set is sized for two contributions: the card API listener is added on its own,
        // and the view-binder result is merged in with include.
        FixedSetBuilder listenerSetBuilder = FixedSet.builderWithSize(2);
        listenerSetBuilder.add(OptionsCardApiListenerFactory.create(this.appOptions, this.cardApiClientProvider.get()));
        listenerSetBuilder.include(OptionsViewBinderListenerFactory.create(this.appOptions, this.viewBinderProvider.get()));
        FixedSet listenerSet = listenerSetBuilder.build();
        // The rest of the request comes from the module context, the options' ad creator and view
        // settings, the error emitter, the module load tracker, the click relay, the ad settings
        // once more and the app's ad cache.
        return AdRequestFactory.create(loadContext, context, creator, viewSettings,
                     new AdListenerSet(listenerSet),
                     this.errorEmitterProvider.get(),
                     (AdLoadTracker) AdModuleComponent.loadTrackerProvider(this.module).get(),
                     this.clickRelayProvider.get(),
                     AdSettingsModule.get(this.adsConfig),
                     (AdCache) AppComponent.adCacheProvider(this.module.appComponent).get()
        );
    }

    @Override
    public final AppEventEmitter getTracker() {
        return this.appEventEmitterProvider.get();
    }

    @Override
    public final ViewFactory getViewFactory() {
        return this.viewFactoryProvider.get();
    }

    @Override
    public final SessionSettings getSettings() {
        // Unlike createSession, this takes ten values in a different order, with the error emitter
        // fifth and the app event emitter added.
        return new SessionSettings(impressionEmitterProvider.get(),
                       openEmitterProvider.get(),
                       clickEmitterProvider.get(),
                       closeEmitterProvider.get(),
                       errorEmitterProvider.get(),
                       (AdDisplayState) AdModuleComponent.displayStateProvider(this.module).get(),
                       videoEmitterProvider.get(),
                       overlayEmitterProvider.get(),
                       appEventEmitterProvider.get(),
                       rewardEmitterProvider.get()
               );
    }

    /**
     * The token only selects this overload; its value is not used.
     */
    public AdRequestComponent(AdModuleComponent module, FetchRequest fetchRequest, AppOptions appOptions, ComponentBuilderToken token) {
        this(module, fetchRequest, appOptions);
    }
}
