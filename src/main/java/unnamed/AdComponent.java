/*
 * Builds and holds the object graph for one ad unit. The constructor turns the injected modules
 * and the application-level ApplicationContext into a chain of ValueProvider fields, each created
 * from providers assigned earlier. Data flows from the ad unit id and configuration through
 * context, settings and identifiers into thirty signal producers, a request assembler, a request
 * pipeline and six renderer sources, while listener and tracker bindings are grouped into sets
 * that feed dispatchers and a scheduler. Static accessors expose selected fields, newSession
 * creates a child AdsComponent, and buildRenderer assembles a Renderer from current provider
 * values. Provider fields are null until the constructor assigns them, so every method that reads
 * one needs a fully constructed component.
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
 * Overrides newSession, buildRenderer and getBannerState from BaseComponent. All provider fields
 * are public and non-final, so the static accessors and any code in the package can read them
 * after construction, and Java also allows that code to reassign them.
 */
public final class AdComponent extends BaseComponent {
    /**
     * Supplies the app-level executors, clients, configuration, time source and signal producers
     * through the static ApplicationContext getters; buildRenderer reads it again after
     * construction.
     */
    public final ApplicationContext appComponent;
    /**
     * Used for the default impression, close, click and ad event bindings and for the default task
     * in createSignalSource.
     */
    public final DefaultModule defaultModule;
    /**
     * Paired with the event hub to build every event-prefixed listener set and the event tasks.
     */
    public final EventModule eventModule;
    /**
     * Source of the ad unit id, app context, request parameters, extras bundle, request type and
     * params; buildRenderer also reads request parameters from it directly many times.
     */
    public final ModuleDependency moduleDependency;
    /**
     * Combined with the ad configuration to produce the context and the settings manager, both in
     * the constructor and in getContext and getSettingsManager.
     */
    public final ContextModule contextModule;
    /**
     * Read only by buildRenderer, which passes it to the renderer as is.
     */
    public final RequestEnvironment requestEnvironment;
    /**
     * Wrapped as consentStateProvider for the consent producer; buildRenderer passes this raw
     * value instead.
     */
    public final ConsentState consentState;
    /**
     * Wrapped as requestOptionsProvider for the options producer; buildRenderer passes this raw
     * value instead.
     */
    public final RequestOptions requestOptions;
    /**
     * Feeds every module-prefixed listener set, the scheduler and the mediation manager;
     * getListenerModule returns it.
     */
    public final ListenerModule listenerModule;
    /**
     * Derived from moduleDependency and fed into the ad configuration and the ad unit signal
     * producer; buildRenderer calls AdUnitIdFactory.provide(moduleDependency) directly instead.
     */
    public ValueProvider<String> adUnitIdProvider;
    /**
     * Memoized configuration built from the app config source and the ad unit id; getContext and
     * getSettingsManager call get() on it each time they run.
     */
    public ValueProvider<AdConfiguration> adConfigurationProvider;
    /**
     * Context derived from contextModule and the configuration; many signal producers take this
     * provider, while most renderer factories take appContextProvider instead.
     */
    public ValueProvider<Context> contextProvider;
    public ValueProvider<AdSettings> adSettingsProvider;
    public ValueProvider<AdEnvironment> adEnvironmentProvider;
    /**
     * Built by listenerBindingModule around the environment; it is the first single provider in
     * the listeners set handed to the scheduler.
     */
    public ValueProvider<Binding<Listener>> environmentListenerProvider;
    public ValueProvider<String> packageNameProvider;
    /**
     * The same provider object goes to the request tracker, the request assembler and the session
     * id producer, and buildRenderer reads it for its own assembler and producer.
     */
    public ValueProvider<String> sessionIdProvider;
    /**
     * Built from build info, package name, version info, a debug flag and the session id; the
     * tracking monitor, the collector registry and the web view builder are built on it.
     */
    public ValueProvider<RequestTracker> requestTrackerProvider;
    public ValueProvider<ConsentState> consentStateProvider;
    /**
     * Shared by the tracking listener, task, click listener, close listener, click tracker and ad
     * event listener; each of those factories receives this same provider object.
     */
    public ValueProvider<TrackingMonitor> trackingMonitorProvider;
    public ValueProvider<Binding<Listener>> trackingListenerProvider;
    /**
     * Shared between the view monitor and the view tracker.
     */
    public ValueProvider<ViewState> viewStateProvider;
    /**
     * Shared by the view listener, the view task and the view ad event listener.
     */
    public ValueProvider<ViewMonitor> viewMonitorProvider;
    public ValueProvider<Binding<Listener>> viewListenerProvider;
    /**
     * Built from the app's event config and sink; every event-prefixed listener set and the event
     * tasks in createSignalSource receive this same provider.
     */
    public ValueProvider<EventHub> eventHubProvider;
    /**
     * Merged with moduleListenersProvider as the two collection entries of the listeners set used
     * by the scheduler.
     */
    public ValueProvider<Set<Binding<Listener>>> eventListenersProvider;
    public ValueProvider<Set<Binding<Listener>>> moduleListenersProvider;
    public ValueProvider<SignalCollector> signalsCollectorProvider;
    public ValueProvider<SignalCollector> rendererCollectorProvider;
    /**
     * Maps each CollectorType to its collector; the collector registry reads it together with the
     * request tracker.
     */
    public ValueProvider<Map<CollectorType, SignalCollector>> collectorMapProvider;
    public ValueProvider<CollectorRegistry> collectorRegistryProvider;
    public ValueProvider<Set<Binding<RequestListener>>> collectorListenersProvider;
    /**
     * Raw-typed set holding the single view filter; it is passed to the view tracker.
     */
    public ValueProvider viewFiltersProvider;
    public ValueProvider<ViewTracker> viewTrackerProvider;
    public ValueProvider<Binding<RequestListener>> viewTrackerListenerProvider;
    public ValueProvider<Set<Binding<RequestListener>>> eventRequestListenersProvider;
    /**
     * Shared by the latency monitor, the request recorder, the network request source and the
     * request loader in buildRenderer.
     */
    public ValueProvider<LatencyRecorder> latencyRecorderProvider;
    public ValueProvider<LatencyMonitor> latencyMonitorProvider;
    public ValueProvider<Binding<RequestListener>> latencyListenerProvider;
    /**
     * Holds the collector and event request listener collections plus the view tracker and latency
     * listeners; the dispatcher given to the request pipeline wraps it.
     */
    public ValueProvider<Set<Binding<RequestListener>>> requestListenersProvider;
    public ValueProvider requestListenerDispatcherProvider;
    /**
     * Built once the listener dispatcher exists, then handed to the async string provider, the
     * request assembler and the rtb, third-party and custom renderer sources.
     */
    public ValueProvider<RequestPipeline> requestPipelineProvider;
    /**
     * Derived from moduleDependency and contextProvider; application info, package info, async
     * string, the network and lifecycle producers, the load coordinator, the display holder and
     * most renderer factories are built on it.
     */
    public ValueProvider<Context> appContextProvider;
    public ValueProvider<ApplicationInfo> applicationInfoProvider;
    public ValueProvider<PackageInfo> packageInfoProvider;
    /**
     * Built from the request pipeline and app context; the assembler takes this provider, and
     * buildRenderer passes it through Memoizer.lazy instead of calling get().
     */
    public ValueProvider<FutureValue<String>> asyncStringProvider;
    public ValueProvider<SettingsManager> settingsManagerProvider;
    public ValueProvider<RequestParameters> requestParametersProvider;
    public ValueProvider<IdentifierInfo> identifierInfoProvider;
    /**
     * Built from the time source and identifier info; it feeds the app id, the app info producer,
     * the default listeners and trackers, and the default task in createSignalSource.
     */
    public ValueProvider<IdentifierSource> identifierSourceProvider;
    public ValueProvider<String> appIdProvider;
    public ValueProvider<AppInfoSignalProducer> appInfoSignalProvider;
    public ValueProvider<DeviceSignalProducer> deviceSignalProvider;
    public ValueProvider<RequestSignalProducer> requestSignalProvider;
    /**
     * One supported format shared by the locale and format producers; the lifecycle producer gets
     * SupportedFormatFactory.create() itself rather than this set.
     */
    public ValueProvider<Set<String>> supportedFormatsProvider;
    public ValueProvider<LocaleSignalProducer> localeSignalProvider;
    public ValueProvider<AppSettingsSignalProducer> appSettingsSignalProvider;
    public ValueProvider<NetworkSignalProducer> networkSignalProvider;
    public ValueProvider formatSignalProvider;
    public ValueProvider<Bundle> extrasBundleProvider;
    public ValueProvider<ExtrasSignalProducer> extrasSignalProvider;
    public ValueProvider<ScreenSignalProducer> screenSignalProvider;
    public ValueProvider<PackageSignalProducer> packageSignalProvider;
    public ValueProvider<AdUnitSignalProducer> adUnitSignalProvider;
    public ValueProvider<ConsentSignalProducer> consentSignalProvider;
    public ValueProvider<RequestTypeSignalProducer> requestTypeSignalProvider;
    public ValueProvider<AudioSignalProducer> audioSignalProvider;
    public ValueProvider<FutureValue<String>> asyncIdProvider;
    public ValueProvider<AsyncIdSignalProducer> asyncIdSignalProvider;
    public ValueProvider<BatterySignalProducer> batterySignalProvider;
    public ValueProvider<StorageSignalProducer> storageSignalProvider;
    public ValueProvider<TimeSignalProducer> timeSignalProvider;
    public ValueProvider<LocationSignalProducer> locationSignalProvider;
    public ValueProvider<MemorySignalProducer> memorySignalProvider;
    public ValueProvider<RenderSignalProducer> renderSignalProvider;
    public ValueProvider<FlagsSignalProducer> flagsSignalProvider;
    public ValueProvider<AppSetSignalProducer> appSetSignalProvider;
    public ValueProvider<TrackingState> trackingStateProvider;
    public ValueProvider<LifecycleSignalProducer> lifecycleSignalProvider;
    public ValueProvider<ConnectionSignalProducer> connectionSignalProvider;
    public ValueProvider<DisplaySignalProducer> displaySignalProvider;
    public ValueProvider<RequestOptions> requestOptionsProvider;
    public ValueProvider<OptionsSignalProducer> optionsSignalProvider;
    public ValueProvider<SessionIdSignalProducer> sessionIdSignalProvider;
    /**
     * The thirty signal producers in insertion order; the aggregator reads this set, while
     * buildRenderer rebuilds the same thirty producers directly in the same order.
     */
    public ValueProvider<Set<SignalProducer<? extends Signal<Bundle>>>> signalProducersProvider;
    public ValueProvider<SignalAggregator<Bundle>> signalAggregatorProvider;
    /**
     * Combines the pipeline, package details, settings, session id and signal aggregator; only the
     * request recorder receives it, since buildRenderer constructs its own RequestAssembler.
     */
    public ValueProvider<RequestAssembler> requestAssemblerProvider;
    public ValueProvider<CodecInfo> codecInfoProvider;
    public ValueProvider<CodecSelector> codecSelectorProvider;
    public ValueProvider<RequestRecorder> requestRecorderProvider;
    public ValueProvider<RecordingMonitor> recordingMonitorProvider;
    public ValueProvider<Binding<Listener>> recordingListenerProvider;
    public ValueProvider<Set<Binding<Listener>>> listenersProvider;
    /**
     * Built from listenerModule and the six-entry listeners set; getBannerState returns its value
     * and buildRenderer passes it to ProviderHolder.
     */
    public ValueProvider<Scheduler> schedulerProvider;
    public ValueProvider<Binding<Task>> trackingTaskProvider;
    public ValueProvider<ImpressionReporter> impressionReporterProvider;
    public ValueProvider<Binding<Task>> impressionTaskProvider;
    public ValueProvider<Binding<Task>> viewTaskProvider;
    /**
     * Raw-typed task store built from the context and the app's location source; it backs the
     * stored location task.
     */
    public ValueProvider TaskStoreProvider;
    public ValueProvider<Binding<Task>> locationTaskProvider;
    /**
     * Not memoized here; buildRenderer passes it through Memoizer.lazy to both the url provider
     * and the HTTP task runner.
     */
    public ValueProvider<NetworkClient> networkClientProvider;
    public ValueProvider<ContentUrlOptOutSetting> contentUrlOptOutProvider;
    public ValueProvider<MediationConfig> mediationConfigProvider;
    public ValueProvider<MediationManager> mediationManagerProvider;
    public ValueProvider<RequestType> requestTypeProvider;
    public ValueProvider<LoadCoordinator> loadCoordinatorProvider;
    /**
     * Provider of this component itself, handed to the rtb loader, third-party helper, first-party
     * renderer, custom render host and custom tabs renderer factories.
     */
    public ValueProvider<BaseComponent> componentProvider;
    public ValueProvider<RtbInterstitialLoader> rtbLoaderProvider;
    public ValueProvider<RtbSignalCache> rtbSignalCacheProvider;
    public ValueProvider<RendererSource<Ad>> rtbInterstitialRendererProvider;
    public ValueProvider<ThirdPartyAdapterHelper> thirdPartyHelperProvider;
    public ValueProvider<AdapterRenderer<Ad, MediationAdapter, AdapterListener>> thirdPartyRendererProvider;
    public ValueProvider<ViewCache> viewCacheProvider;
    public ValueProvider<MeasurementSession> measurementSessionProvider;
    public ValueProvider<WebViewBuilder> webViewBuilderProvider;
    public ValueProvider<FirstPartyRenderer> firstPartyRendererProvider;
    public ValueProvider<CustomRenderingListener> customRenderingListenerProvider;
    public ValueProvider<CustomRenderHost> customRenderHostProvider;
    public ValueProvider<CustomRenderer<Ad>> customRendererProvider;
    public ValueProvider<CustomTabsRenderer> customTabsRendererProvider;
    public ValueProvider<ModuleDependency.Params> paramsProvider;
    public ValueProvider<CustomRendererModule> customRendererModuleProvider;
    public ValueProvider<ListenerModule> listenerModuleProvider;
    public ValueProvider<RecursiveRenderer> recursiveRendererProvider;
    /**
     * Six renderer sources keyed by fixed strings; the memoized renderer selector is built on this
     * map.
     */
    public ValueProvider<Map<String, RendererSource<Ad>>> renderersProvider;
    public ValueProvider<RendererSelector<Ad>> rendererSelectorProvider;
    public ValueProvider<Binding<ClickListener>> trackingClickListenerProvider;
    public ValueProvider<Set<Binding<ClickListener>>> clickListenersProvider;
    public ValueProvider<ClickDispatcher> clickDispatcherProvider;
    public ValueProvider<DisplayHolder> displayHolderProvider;
    public ValueProvider<UrlProviderImpl> urlProviderProvider;
    public ValueProvider<NetworkRequestSource> networkRequestSourceProvider;
    public ValueProvider<Set<Binding<LoadListener>>> eventLoadListenersProvider;
    public ValueProvider<Set<Binding<LoadListener>>> moduleLoadListenersProvider;
    public ValueProvider<Binding<ImpressionListener>> defaultImpressionListenerProvider;
    public ValueProvider<Set<Binding<ImpressionListener>>> eventImpressionListenersProvider;
    public ValueProvider<Set<Binding<ImpressionListener>>> moduleImpressionListenersProvider;
    /**
     * Memoized counter that the counting impression listener factory wraps.
     */
    public ValueProvider<ImpressionCounter> impressionCounterProvider;
    public ValueProvider<Binding<ImpressionListener>> countingImpressionListenerProvider;
    public ValueProvider<Binding<CloseListener>> defaultCloseListenerProvider;
    public ValueProvider<Binding<CloseListener>> trackingCloseListenerProvider;
    public ValueProvider<Set<Binding<CloseListener>>> eventCloseListenersProvider;
    public ValueProvider<Set<Binding<CloseListener>>> moduleCloseListenersProvider;
    public ValueProvider<Set<Binding<RewardListener>>> moduleRewardListenersProvider;
    public ValueProvider<Binding<ClickTracker>> defaultClickTrackerProvider;
    public ValueProvider<Binding<ClickTracker>> trackingClickTrackerProvider;
    public ValueProvider<Set<Binding<ClickTracker>>> eventClickTrackersProvider;
    public ValueProvider<Set<Binding<ClickTracker>>> moduleClickTrackersProvider;
    public ValueProvider<Set<Binding<ClientEventListener>>> moduleClientEventListenersProvider;
    public ValueProvider<Binding<AdEventListener>> defaultAdEventListenerProvider;
    public ValueProvider<Binding<AdEventListener>> trackingAdEventListenerProvider;
    public ValueProvider<Binding<AdEventListener>> viewAdEventListenerProvider;
    public ValueProvider<Set<Binding<AdEventListener>>> eventAdEventListenersProvider;
    public ValueProvider<Set<Binding<AdEventListener>>> moduleAdEventListenersProvider;
    public ValueProvider<Set<Binding<AdEventListener>>> moduleAdLoadedListenersProvider;
    public ValueProvider<Binding<AdEventListener>> recordingAdEventListenerProvider;
    public ValueProvider<Set<Binding<AppEventListener>>> eventAppEventListenersProvider;
    public ValueProvider<Set<Binding<AppEventListener>>> moduleAppEventListenersProvider;
    /**
     * Merges the event and module app event sets; the app event dispatcher reads it.
     */
    public ValueProvider<Set<Binding<AppEventListener>>> appEventListenersProvider;
    public ValueProvider<AppEventDispatcher> appEventDispatcherProvider;
    public ValueProvider<Set<Binding<zzo>>> overlayListenersProvider;
    public ValueProvider<Set<Binding<VideoController.VideoLifecycleCallbacks>>> videoLifecycleCallbacksProvider;
    public ValueProvider<Set<Binding<ExposureListener>>> exposureListenersProvider;
    public ValueProvider<Set<Binding<AdMetadataListener>>> moduleAdMetadataListenersProvider;
    /**
     * A one-entry set over the module metadata listeners; it feeds the metadata dispatcher and is
     * what appMediationListenersProvider returns.
     */
    public ValueProvider<Set<Binding<AdMetadataListener>>> adMetadataListenersProvider;
    public ValueProvider<AdMetadataDispatcher> adMetadataDispatcherProvider;
    public ValueProvider<Set<Binding<AppLifecycleListener>>> appLifecycleListenersProvider;
    public ValueProvider<Set<Binding<VideoEventListener>>> videoEventListenersProvider;

    /**
     * Wires the graph in dependency order. Each statement may read only provider fields that
     * earlier statements assigned, because unassigned fields are still null and a factory given
     * one would capture null. Inline assignments such as adConfigurationProvider inside
     * contextProvider's argument list run during argument evaluation, before the enclosing call.
     * listenerBindingModule, taskModule and customRendererModule are not stored in fields; they
     * are consumed only by the factory calls that take them.
     */
    public AdComponent(ApplicationContext appComponent, DefaultModule defaultModule, ListenerBindingModule listenerBindingModule, TaskModule taskModule, EventModule eventModule, ListenerModule listenerModule, ModuleDependency moduleDependency, ContextModule contextModule, CustomRendererModule customRendererModule, RequestEnvironment requestEnvironment, ConsentState consentState, RequestOptions requestOptions) {
        super();
        this.appComponent = appComponent;
        this.defaultModule = defaultModule;
        this.eventModule = eventModule;
        this.moduleDependency = moduleDependency;
        this.contextModule = contextModule;
        this.requestEnvironment = requestEnvironment;
        this.consentState = consentState;
        this.requestOptions = requestOptions;
        this.listenerModule = listenerModule;
        // Everything downstream of the ad configuration starts from this ad unit id, so it comes
        // first.
        adUnitIdProvider = AdUnitIdFactory.create(moduleDependency);
        // The memoized configuration is assigned while the arguments are evaluated, before
        // ContextFactory.create runs, so contextProvider and later readers of
        // adConfigurationProvider get the same object.
        contextProvider = ContextFactory.create(contextModule, adConfigurationProvider = Memoizer.memoize(AdConfigurationFactory.create(contextModule, ApplicationContext.getConfigSourceProvider(appComponent), adUnitIdProvider)));
        // The settings provider is cast to its factory type for the AdEnvironmentFactory call; the
        // local and the field refer to one object.
        AdSettingsFactory adSettingsFactory = (AdSettingsFactory) (this.adSettingsProvider = AdSettingsFactory.create(contextModule, adConfigurationProvider));
        // The environment depends on the context and settings, so it must follow them; the app
        // info producer later reuses the environment provider.
        environmentListenerProvider = EnvironmentListenerFactory.create(listenerBindingModule, adEnvironmentProvider = Memoizer.memoize(AdEnvironmentFactory.create(contextProvider, adSettingsFactory)));
        packageNameProvider = PackageNameFactory.create(contextProvider);
        this.sessionIdProvider = Memoizer.memoize(SessionIdFactory.create());
        // Uses sessionIdProvider from the previous statement; building the tracker before it would
        // hand the tracker a null session provider.
        requestTrackerProvider = Memoizer.memoize(RequestTrackerFactory.create(ApplicationContext.getBuildInfoProvider(appComponent), packageNameProvider, ApplicationContext.getVersionInfoProvider(appComponent), DebugFlagFactory.create(), this.sessionIdProvider));
        // Wraps the passed-in consent state as a provider; the consent producer reads it through
        // consentStateProvider.
        FactoryProvider consentStateFactory = (FactoryProvider) (consentStateProvider = ProviderFactory.wrap(consentState));
        // Creates the tracking monitor inline and the listener around it, with an EmptyProvider as
        // the listener's second input, a shape repeated by most listener factories below.
        trackingListenerProvider = Memoizer.memoize(TrackingListenerFactory.create(trackingMonitorProvider = Memoizer.memoize(TrackingMonitorFactory.create(requestTrackerProvider, consentStateFactory)), (ValueProvider) EmptyProvider.create()));
        // View state, view monitor and view listener are built in one expression; the app's view
        // source provider is fetched twice, once for the state and once for the monitor.
        viewListenerProvider = Memoizer.memoize(ViewListenerFactory.create(viewMonitorProvider = Memoizer.memoize(ViewMonitorFactory.create(viewStateProvider = Memoizer.memoize(ViewStateFactory.create(ApplicationContext.getViewSourceProvider(appComponent))), ApplicationContext.getViewSourceProvider(appComponent))), (ValueProvider) EmptyProvider.create()));
        eventListenersProvider = EventListenersFactory.create(eventModule, eventHubProvider = Memoizer.memoize(EventHubFactory.create(ApplicationContext.getEventConfigProvider(appComponent), ApplicationContext.getEventSinkProvider(appComponent))), (ValueProvider) EmptyProvider.create());
        moduleListenersProvider = ModuleListenersFactory.create(listenerModule);
        signalsCollectorProvider = Memoizer.memoize(SignalsCollectorFactory.create());
        rendererCollectorProvider = Memoizer.memoize(RendererCollectorFactory.create());
        // Sized for exactly the two entries put below.
        ProviderMapBuilder collectors = ProviderMapFactory.builder(2);
        collectors.put(CollectorType.SIGNALS, signalsCollectorProvider);
        collectors.put(CollectorType.RENDERER, rendererCollectorProvider);
        // The built map is stored in the field and cast to ProviderMapFactory for the registry
        // call.
        ProviderMapFactory collectorMap = (ProviderMapFactory) (collectorMapProvider = collectors.build());
        collectorRegistryProvider = CollectorRegistryFactory.create(requestTrackerProvider, collectorMap);
        collectorListenersProvider = Memoizer.memoize(CollectorListenersFactory.create((ValueProvider) EmptyProvider.create(), collectorRegistryProvider));
        // The two builder arguments match the adds that follow: the count of single providers
        // first, the count of collection providers second; here one filter and no collections.
        ProviderSetBuilder viewFilterSet = ProviderSetFactory.builder(1, 0);
        viewFilterSet.addProvider(ViewFilterFactory.create());
        ProviderSetFactory viewFilters = (ProviderSetFactory) (viewFiltersProvider = viewFilterSet.build());
        viewTrackerListenerProvider = Memoizer.memoize(ViewTrackerListenerFactory.create(viewTrackerProvider = Memoizer.memoize(ViewTrackerFactory.create(viewStateProvider, viewFilters, ApplicationContext.getTimeSourceProvider(appComponent))), (ValueProvider) EmptyProvider.create()));
        eventRequestListenersProvider = EventRequestListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        latencyListenerProvider = Memoizer.memoize(LatencyListenerFactory.create(latencyMonitorProvider = LatencyMonitorFactory.create(latencyRecorderProvider = Memoizer.memoize(LatencyRecorderFactory.create())), (ValueProvider) EmptyProvider.create()));
        // Two single providers and two collection providers, matching the four adds below; every
        // set builder in this constructor keeps its counts in step with its adds this way.
        ProviderSetBuilder requestListeners = ProviderSetFactory.builder(2, 2);
        requestListeners.addCollectionProvider(collectorListenersProvider);
        requestListeners.addProvider(viewTrackerListenerProvider);
        requestListeners.addCollectionProvider(eventRequestListenersProvider);
        requestListeners.addProvider(latencyListenerProvider);
        // The dispatcher is built from the finished request listener set.
        requestListenerDispatcherProvider = RequestListenerDispatcherFactory.create(requestListenersProvider = requestListeners.build());
        // The pipeline takes the dispatcher and the app's scheduled executor, so every request
        // listener above must exist before it.
        requestPipelineProvider = Memoizer.memoize(RequestPipelineFactory.create(EmptyProvider.create(), ApplicationContext.getScheduledExecutorProvider(appComponent), requestListenerDispatcherProvider));
        // App context comes from moduleDependency and the base context, and application info is
        // derived from it; the factory cast is reused for package info.
        ApplicationInfoFactory applicationInfoFactory = (ApplicationInfoFactory) (applicationInfoProvider = ApplicationInfoFactory.create(appContextProvider = Memoizer.memoize(AppContextFactory.create(moduleDependency, contextProvider))));
        packageInfoProvider = Memoizer.memoize(PackageInfoFactory.create(appContextProvider, applicationInfoFactory));
        asyncStringProvider = Memoizer.memoize(AsyncStringFactory.create(requestPipelineProvider, appContextProvider));
        // Not memoized; getSettingsManager rebuilds the value from the same two inputs.
        settingsManagerProvider = SettingsManagerFactory.create(contextModule, adConfigurationProvider);
        requestParametersProvider = RequestParametersFactory.create(moduleDependency);
        // Identifier info needs the ad settings and request parameters assigned above.
        identifierInfoProvider = Memoizer.memoize(IdentifierInfoFactory.create(ApplicationContext.getTimeSourceProvider(appComponent), this.adSettingsProvider, requestParametersProvider));
        // Identifier source, app id and app info producer are built in one statement; the producer
        // also takes the app version, the environment and the request parameters.
        appInfoSignalProvider = AppInfoSignalProducerFactory.create(appIdProvider = AppIdFactory.create(moduleDependency, identifierSourceProvider = Memoizer.memoize(IdentifierSourceFactory.create(ApplicationContext.getTimeSourceProvider(appComponent), identifierInfoProvider))), ApplicationContext.getAppVersionProvider(appComponent), identifierSourceProvider, adEnvironmentProvider, requestParametersProvider);
        // Takes the app's SDK signal producer, which is also added to the signal set as an entry
        // of its own.
        deviceSignalProvider = DeviceSignalProducerFactory.create(ApplicationContext.getSdkSignalProducerProvider(appComponent), requestParametersProvider, contextProvider, ApplicationContext.getConfigFlagsProvider(appComponent));
        requestSignalProvider = RequestSignalProducerFactory.create(requestParametersProvider);
        ProviderSetBuilder formats = ProviderSetFactory.builder(1, 0);
        formats.addProvider(SupportedFormatFactory.create());
        supportedFormatsProvider = formats.build();
        localeSignalProvider = LocaleSignalProducerFactory.create(ApplicationContext.getTaskExecutorProvider(appComponent), contextProvider, supportedFormatsProvider);
        // Depends on the app id from the identifier chain above and on the app's tracking client.
        appSettingsSignalProvider = AppSettingsSignalProducerFactory.create(appIdProvider, ApplicationContext.getTaskExecutorProvider(appComponent), ApplicationContext.getTrackingClientProvider(appComponent));
        networkSignalProvider = NetworkSignalProducerFactory.create(appContextProvider, EmptyProvider.create());
        formatSignalProvider = FormatSignalProducerFactory.create(supportedFormatsProvider);
        extrasBundleProvider = ExtrasBundleFactory.create(moduleDependency);
        extrasSignalProvider = ExtrasSignalProducerFactory.create(EmptyProvider.create(), extrasBundleProvider);
        screenSignalProvider = ScreenSignalProducerFactory.create(contextProvider, EmptyProvider.create());
        packageSignalProvider = PackageSignalProducerFactory.create(applicationInfoProvider, packageInfoProvider);
        adUnitSignalProvider = AdUnitSignalProducerFactory.create(ApplicationContext.getBuildInfoProvider(appComponent), adUnitIdProvider);
        consentSignalProvider = ConsentSignalProducerFactory.create(consentStateProvider);
        requestTypeSignalProvider = RequestTypeSignalProducerFactory.create(EmptyProvider.create(), requestParametersProvider);
        audioSignalProvider = AudioSignalProducerFactory.create(EmptyProvider.create(), contextProvider);
        // The async id provider is memoized and created inline from the app's id client and the
        // context.
        asyncIdSignalProvider = AsyncIdSignalProducerFactory.create(asyncIdProvider = Memoizer.memoize(AsyncIdFactory.create(ApplicationContext.getIdClientProvider(appComponent), contextProvider, EmptyProvider.create())), (ValueProvider) EmptyProvider.create());
        batterySignalProvider = BatterySignalProducerFactory.create(EmptyProvider.create(), contextProvider, ApplicationContext.getVersionInfoProvider(appComponent));
        storageSignalProvider = StorageSignalProducerFactory.create(EmptyProvider.create(), contextProvider);
        timeSignalProvider = TimeSignalProducerFactory.create(EmptyProvider.create());
        locationSignalProvider = LocationSignalProducerFactory.create(ApplicationContext.getLocationSourceProvider(appComponent), EmptyProvider.create(), contextProvider);
        memorySignalProvider = MemorySignalProducerFactory.create(EmptyProvider.create());
        renderSignalProvider = RenderSignalProducerFactory.create(EmptyProvider.create(), ApplicationContext.getRenderSettingsProvider(appComponent));
        flagsSignalProvider = FlagsSignalProducerFactory.create((ValueProvider) EmptyProvider.create(), ApplicationContext.getConfigFlagsProvider(appComponent));
        // Reads the settings manager and application info, so both must already be assigned.
        appSetSignalProvider = AppSetSignalProducerFactory.create(ApplicationContext.getClientInfoProvider(appComponent), ApplicationContext.getScheduledExecutorProvider(appComponent), settingsManagerProvider, applicationInfoProvider, requestParametersProvider);
        // Built from the app's tracking client; the lifecycle producer and the rtb signal cache
        // share it.
        trackingStateProvider = Memoizer.memoize(TrackingStateFactory.create(ApplicationContext.getTrackingClientProvider(appComponent)));
        lifecycleSignalProvider = LifecycleSignalProducerFactory.create(EmptyProvider.create(), ApplicationContext.getScheduledExecutorProvider(appComponent), SupportedFormatFactory.create(), ApplicationContext.getAppStateMonitorProvider(appComponent), appContextProvider, requestParametersProvider, trackingStateProvider);
        connectionSignalProvider = ConnectionSignalProducerFactory.create(contextProvider, ApplicationContext.getScheduledExecutorProvider(appComponent), (ValueProvider) EmptyProvider.create());
        displaySignalProvider = DisplaySignalProducerFactory.create(EmptyProvider.create(), contextProvider);
        // Request options are wrapped into a provider inline for the options producer.
        optionsSignalProvider = OptionsSignalProducerFactory.create(requestOptionsProvider = ProviderFactory.wrap(requestOptions));
        sessionIdSignalProvider = SessionIdSignalProducerFactory.create(this.sessionIdProvider);
        // Thirty single providers and no collections, matching the thirty addProvider calls that
        // follow; two of those entries come straight from the application component.
        ProviderSetBuilder signalProducers = ProviderSetFactory.builder(30, 0);
        signalProducers.addProvider(appInfoSignalProvider);
        signalProducers.addProvider(deviceSignalProvider);
        signalProducers.addProvider(requestSignalProvider);
        signalProducers.addProvider(localeSignalProvider);
        signalProducers.addProvider(appSettingsSignalProvider);
        signalProducers.addProvider(networkSignalProvider);
        signalProducers.addProvider(formatSignalProvider);
        signalProducers.addProvider(extrasSignalProvider);
        signalProducers.addProvider(screenSignalProvider);
        signalProducers.addProvider(packageSignalProvider);
        signalProducers.addProvider(adUnitSignalProvider);
        signalProducers.addProvider(consentSignalProvider);
        signalProducers.addProvider(requestTypeSignalProvider);
        signalProducers.addProvider(audioSignalProvider);
        signalProducers.addProvider(asyncIdSignalProvider);
        signalProducers.addProvider(batterySignalProvider);
        // The app's SDK signal producer appears here directly as well as inside the device
        // producer.
        signalProducers.addProvider(ApplicationContext.getSdkSignalProducerProvider(appComponent));
        signalProducers.addProvider(storageSignalProvider);
        // Extra producer supplied by the application component.
        signalProducers.addProvider(ApplicationContext.getExtraSignalProducerProvider(appComponent));
        signalProducers.addProvider(timeSignalProvider);
        signalProducers.addProvider(locationSignalProvider);
        signalProducers.addProvider(memorySignalProvider);
        signalProducers.addProvider(renderSignalProvider);
        signalProducers.addProvider(flagsSignalProvider);
        signalProducers.addProvider(appSetSignalProvider);
        signalProducers.addProvider(lifecycleSignalProvider);
        signalProducers.addProvider(connectionSignalProvider);
        signalProducers.addProvider(displaySignalProvider);
        signalProducers.addProvider(optionsSignalProvider);
        signalProducers.addProvider(sessionIdSignalProvider);
        // buildRenderer's own producer list repeats the order of these adds.
        signalProducersProvider = signalProducers.build();
        // The executor input is an EmptyProvider cast to a ValueProvider of Executor through a raw
        // type.
        signalAggregatorProvider = SignalAggregatorFactory.create((ValueProvider<Executor>) (ValueProvider) EmptyProvider.create(), signalProducersProvider);
        // Needs the pipeline, the aggregator and the settings and package providers, so it sits
        // after the signal set.
        requestAssemblerProvider = RequestAssemblerFactory.create(requestPipelineProvider, ApplicationContext.getVersionInfoProvider(appComponent), applicationInfoProvider, packageNameProvider, DeviceInfoFactory.create(), packageInfoProvider, asyncStringProvider, settingsManagerProvider, this.sessionIdProvider, signalAggregatorProvider);
        // Codec info from the context feeds the codec selector along with the app's media config.
        CodecSelectorFactory codecSelectorFactory = (CodecSelectorFactory) (codecSelectorProvider = CodecSelectorFactory.create(codecInfoProvider = CodecInfoFactory.create(contextProvider), ApplicationContext.getMediaConfigProvider(appComponent)));
        // The request recorder ties the assembler, latency recorder and codec selector together;
        // the recording monitor and listener are built on it, and the recording ad event listener
        // later reuses the monitor.
        recordingListenerProvider = Memoizer.memoize(RecordingListenerFactory.create(recordingMonitorProvider = Memoizer.memoize(RecordingMonitorFactory.create(requestRecorderProvider = RequestRecorderFactory.create(contextProvider, requestAssemblerProvider, latencyRecorderProvider, codecSelectorFactory))), (ValueProvider) EmptyProvider.create()));
        // Four single listeners and two collections, matching the adds below.
        ProviderSetBuilder listeners = ProviderSetFactory.builder(4, 2);
        listeners.addProvider(environmentListenerProvider);
        listeners.addProvider(trackingListenerProvider);
        listeners.addProvider(viewListenerProvider);
        listeners.addCollectionProvider(eventListenersProvider);
        listeners.addCollectionProvider(moduleListenersProvider);
        listeners.addProvider(recordingListenerProvider);
        // The scheduler needs the finished listeners set, recording listener included, so it comes
        // after all of them.
        schedulerProvider = Memoizer.memoize(SchedulerFactory.create(listenerModule, listenersProvider = listeners.build()));
        // Reuses the tracking monitor shared with the tracking listener.
        trackingTaskProvider = Memoizer.memoize(TrackingTaskFactory.create(trackingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        // The only use of taskModule; the impression reporter is created inline from context,
        // parameters, version, settings and the app's reporting config.
        impressionTaskProvider = Memoizer.memoize(ImpressionTaskFactory.create(taskModule, impressionReporterProvider = Memoizer.memoize(ImpressionReporterFactory.create(contextProvider, requestParametersProvider, ApplicationContext.getVersionInfoProvider(appComponent), settingsManagerProvider, ApplicationContext.getReportingConfigProvider(appComponent)))));
        viewTaskProvider = Memoizer.memoize(ViewTaskFactory.create(viewMonitorProvider, (ValueProvider) EmptyProvider.create()));
        // Wraps the task store built inline from the context and the app's location source.
        locationTaskProvider = Memoizer.memoize(StoredTaskFactory.create(TaskStoreProvider = TaskStoreFactory.create(contextProvider, ApplicationContext.getLocationSourceProvider(appComponent)), (ValueProvider) EmptyProvider.create()));
        // Built from the app-level HTTP stack, cache directory, network executor and network
        // config plus HTTP defaults.
        networkClientProvider = NetworkClientFactory.create(ApplicationContext.getBuildInfoProvider(appComponent), ApplicationContext.getHttpStackProvider(appComponent), HttpDefaultsFactory.create(), ApplicationContext.getCacheDirProvider(appComponent), ApplicationContext.getNetworkExecutorProvider(appComponent), ApplicationContext.getNetworkConfigProvider(appComponent));
        contentUrlOptOutProvider = Memoizer.memoize(ContentUrlOptOutSettingFactory.create(settingsManagerProvider));
        mediationConfigProvider = MediationConfigFactory.create(ApplicationContext.getAdapterRegistryProvider(appComponent), ApplicationContext.getAdapterConfigProvider(appComponent), ApplicationContext.getAdapterLoggerProvider(appComponent));
        // Takes listenerModule, the time source and the mediation config.
        mediationManagerProvider = Memoizer.memoize(MediationManagerFactory.create(listenerModule, ApplicationContext.getTimeSourceProvider(appComponent), mediationConfigProvider));
        requestTypeProvider = RequestTypeFactory.create(moduleDependency);
        // Pulls together the mediation manager, app id, app context, request type and several
        // app-level providers.
        loadCoordinatorProvider = Memoizer.memoize(LoadCoordinatorFactory.create((ValueProvider) EmptyProvider.create(), ApplicationContext.getLoadConfigProvider(appComponent), mediationManagerProvider, ApplicationContext.getVersionInfoProvider(appComponent), appIdProvider, ApplicationContext.getAppVersionProvider(appComponent), appContextProvider, requestTypeProvider, ApplicationContext.getTimeSourceProvider(appComponent), ApplicationContext.getIdClientProvider(appComponent)));
        // componentProvider hands out this component while the constructor is still assigning the
        // fields below it.
        FactoryProvider componentFactory = (FactoryProvider) (this.componentProvider = ProviderFactory.of(this));
        // The locals below only alias fields and app-level providers obtained above, in the
        // parameter order of each renderer factory constructor.
        ValueProvider<Context> rtbContext = appContextProvider;
        this.rtbLoaderProvider = new RtbInterstitialLoaderFactory(rtbContext, componentFactory);
        this.rtbSignalCacheProvider = RtbSignalCacheFactory.create(trackingStateProvider);
        ValueProvider<RequestPipeline> rtbPipeline = requestPipelineProvider;
        ValueProvider rtbExecutor = ApplicationContext.getTaskExecutorProvider(appComponent);
        ValueProvider<RtbInterstitialLoader> rtbLoader = this.rtbLoaderProvider;
        ValueProvider<RtbSignalCache> rtbSignalCache = this.rtbSignalCacheProvider;
        // Combines the pipeline, task executor, rtb loader and rtb signal cache.
        rtbInterstitialRendererProvider = new RtbInterstitialRendererFactory(rtbPipeline, rtbExecutor, rtbLoader, rtbSignalCache);
        ValueProvider<Context> thirdPartyContext = appContextProvider;
        ValueProvider thirdPartyVersionInfo = ApplicationContext.getVersionInfoProvider(appComponent);
        ValueProvider<BaseComponent> thirdPartyComponent = this.componentProvider;
        EmptyProvider thirdPartyExecutor = EmptyProvider.create();
        // The third-party helper gets an EmptyProvider for its executor input.
        thirdPartyHelperProvider = new ThirdPartyAdapterHelperFactory(thirdPartyContext, thirdPartyVersionInfo, thirdPartyComponent, (ValueProvider) thirdPartyExecutor);
        // Takes the app's adapter creator along with the helper.
        thirdPartyRendererProvider = ThirdPartyRendererFactory.create(requestPipelineProvider, ApplicationContext.getTaskExecutorProvider(appComponent), ApplicationContext.getAdapterCreatorProvider(appComponent), thirdPartyHelperProvider);
        viewCacheProvider = Memoizer.memoize(ViewCacheFactory.create());
        measurementSessionProvider = MeasurementSessionFactory.create(ApplicationContext.getMeasurementConfigProvider(appComponent));
        // Collects the view cache, request tracker, measurement session and app-level providers;
        // the first-party renderer is the only factory that takes it.
        this.webViewBuilderProvider = Memoizer.memoize(WebViewBuilderFactory.create(ViewConfigFactory.create(), appContextProvider, requestParametersProvider, ApplicationContext.getIdClientProvider(appComponent), viewCacheProvider, ApplicationContext.getVersionInfoProvider(appComponent), ApplicationContext.getWebViewModuleProvider(appComponent), requestTrackerProvider, measurementSessionProvider, ViewClientFactory.create()));
        ValueProvider<Context> firstPartyContext = appContextProvider;
        ValueProvider firstPartyVersionInfo = ApplicationContext.getVersionInfoProvider(appComponent);
        ValueProvider<RequestParameters> firstPartyParameters = requestParametersProvider;
        ValueProvider firstPartyHttpStack = ApplicationContext.getHttpStackProvider(appComponent);
        ValueProvider<BaseComponent> firstPartyComponent = this.componentProvider;
        ValueProvider<WebViewBuilder> firstPartyWebViewBuilder = this.webViewBuilderProvider;
        firstPartyRendererProvider = new FirstPartyRendererFactory(firstPartyContext, firstPartyVersionInfo, firstPartyParameters, firstPartyHttpStack, firstPartyComponent, firstPartyWebViewBuilder);
        // Built from customRendererModule, which is also wrapped as a provider further down for
        // the recursive renderer.
        this.customRenderingListenerProvider = CustomRenderingListenerFactory.create(customRendererModule);
        ValueProvider<Context> customHostContext = appContextProvider;
        ValueProvider<BaseComponent> customHostComponent = this.componentProvider;
        this.customRenderHostProvider = new CustomRenderHostFactory(customHostContext, customHostComponent);
        ValueProvider<RequestPipeline> customPipeline = requestPipelineProvider;
        ValueProvider customExecutor = ApplicationContext.getTaskExecutorProvider(appComponent);
        ValueProvider<CustomRenderingListener> customListener = this.customRenderingListenerProvider;
        ValueProvider<CustomRenderHost> customHost = this.customRenderHostProvider;
        // Combines the pipeline, task executor, rendering listener and render host.
        customRendererProvider = new CustomRendererFactory<>(customPipeline, customExecutor, customListener, customHost);
        ValueProvider<Context> customTabsContext = appContextProvider;
        ValueProvider customTabsHttpStack = ApplicationContext.getHttpStackProvider(appComponent);
        ValueProvider<BaseComponent> customTabsComponent = this.componentProvider;
        ValueProvider customTabsRenderSettings = ApplicationContext.getRenderSettingsProvider(appComponent);
        customTabsRendererProvider = new CustomTabsRendererFactory(customTabsContext, customTabsHttpStack, customTabsComponent, customTabsRenderSettings);
        // Params, the custom renderer module and the listener module are wrapped as providers so
        // the recursive renderer factory can take them.
        this.paramsProvider = ParamsFactory.create(moduleDependency);
        this.customRendererModuleProvider = CustomRendererModuleFactory.create(customRendererModule);
        this.listenerModuleProvider = ListenerModuleFactory.create(listenerModule);
        ValueProvider recursiveEventSink = ApplicationContext.getEventSinkProvider(appComponent);
        ValueProvider<ModuleDependency.Params> recursiveParams = this.paramsProvider;
        ValueProvider<CustomRendererModule> recursiveModule = this.customRendererModuleProvider;
        ValueProvider<ListenerModule> recursiveListenerModule = this.listenerModuleProvider;
        // Uses the app's event sink and the three wrapped modules; unlike the other renderer
        // sources it takes no context.
        recursiveRendererProvider = new RecursiveRendererFactory(recursiveEventSink, recursiveParams, recursiveModule, recursiveListenerModule);
        // Six entries, matching the six puts below; the string keys are the names under which
        // these sources are stored.
        ProviderMapBuilder renderers = ProviderMapFactory.builder(6);
        renderers.put("RtbRendererInterstitial", rtbInterstitialRendererProvider);
        renderers.put("ThirdPartyRenderer", thirdPartyRendererProvider);
        renderers.put("FirstPartyRenderer", firstPartyRendererProvider);
        renderers.put("CustomRenderer", customRendererProvider);
        renderers.put("CustomTabsRenderer", customTabsRendererProvider);
        renderers.put("RecursiveRenderer", recursiveRendererProvider);
        // The memoized selector is built on the finished map.
        rendererSelectorProvider = Memoizer.memoize(RendererSelectorFactory.create(renderersProvider = renderers.build()));
        trackingClickListenerProvider = Memoizer.memoize(TrackingClickListenerFactory.create(trackingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        // A single click listener, the tracking one.
        ProviderSetBuilder clickListeners = ProviderSetFactory.builder(1, 0);
        clickListeners.addProvider(trackingClickListenerProvider);
        clickDispatcherProvider = Memoizer.memoize(ClickDispatcherFactory.create(clickListenersProvider = clickListeners.build()));
        displayHolderProvider = DisplayHolderFactory.create(appContextProvider);
        // Built from a time provider, the display holder and the network client; buildRenderer
        // constructs a UrlProviderImpl directly from the same kinds of inputs.
        UrlProviderImplFactory urlProviderFactory = (UrlProviderImplFactory) (urlProviderProvider = UrlProviderImplFactory.create(TimeProviderFactory.create(), EmptyProvider.create(), displayHolderProvider, networkClientProvider));
        // buildRenderer exposes this provider to ServiceBridge under the key Network.
        networkRequestSourceProvider = NetworkRequestSourceFactory.create(requestParametersProvider, urlProviderFactory, EmptyProvider.create(), ApplicationContext.getScheduledExecutorProvider(appComponent), latencyRecorderProvider);
        // From here each event kind gets an event set from eventModule and the hub and a set from
        // listenerModule, plus default and tracking bindings where they exist; the static
        // accessors expose these.
        eventLoadListenersProvider = EventLoadListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleLoadListenersProvider = ModuleLoadListenersFactory.create(listenerModule);
        defaultImpressionListenerProvider = DefaultImpressionListenerFactory.create(defaultModule, identifierSourceProvider);
        eventImpressionListenersProvider = EventImpressionListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleImpressionListenersProvider = ModuleImpressionListenersFactory.create(listenerModule);
        // Assigns the field and a raw local in one step; the local feeds the counting listener
        // factory.
        ValueProvider impressionCounter = impressionCounterProvider = Memoizer.memoize(ImpressionCounterFactory.create());
        countingImpressionListenerProvider = new CountingImpressionListenerFactory(impressionCounter);
        defaultCloseListenerProvider = DefaultCloseListenerFactory.create(defaultModule, identifierSourceProvider);
        trackingCloseListenerProvider = Memoizer.memoize(TrackingCloseListenerFactory.create(trackingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        eventCloseListenersProvider = EventCloseListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleCloseListenersProvider = ModuleCloseListenersFactory.create(listenerModule);
        moduleRewardListenersProvider = ModuleRewardListenersFactory.create(listenerModule);
        defaultClickTrackerProvider = DefaultClickTrackerFactory.create(defaultModule, identifierSourceProvider);
        trackingClickTrackerProvider = Memoizer.memoize(TrackingClickTrackerFactory.create(trackingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        eventClickTrackersProvider = EventClickTrackersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleClickTrackersProvider = ModuleClickTrackersFactory.create(listenerModule);
        moduleClientEventListenersProvider = ModuleClientEventListenersFactory.create(listenerModule);
        // Memoized, unlike the default impression, close and click bindings above.
        defaultAdEventListenerProvider = Memoizer.memoize(DefaultAdEventListenerFactory.create(defaultModule, identifierSourceProvider));
        trackingAdEventListenerProvider = Memoizer.memoize(TrackingAdEventListenerFactory.create(trackingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        viewAdEventListenerProvider = Memoizer.memoize(ViewAdEventListenerFactory.create(viewMonitorProvider, (ValueProvider) EmptyProvider.create()));
        eventAdEventListenersProvider = EventAdEventListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleAdEventListenersProvider = ModuleAdEventListenersFactory.create(listenerModule);
        moduleAdLoadedListenersProvider = ModuleAdLoadedListenersFactory.create(listenerModule);
        // Reuses the recording monitor built with the request recorder.
        recordingAdEventListenerProvider = Memoizer.memoize(RecordingAdEventListenerFactory.create(recordingMonitorProvider, (ValueProvider) EmptyProvider.create()));
        eventAppEventListenersProvider = EventAppEventListenersFactory.create(eventModule, eventHubProvider, (ValueProvider) EmptyProvider.create());
        moduleAppEventListenersProvider = ModuleAppEventListenersFactory.create(listenerModule);
        // No single providers and two collections: the event and module app event sets.
        ProviderSetBuilder appEventListeners = ProviderSetFactory.builder(0, 2);
        appEventListeners.addCollectionProvider(eventAppEventListenersProvider);
        appEventListeners.addCollectionProvider(moduleAppEventListenersProvider);
        appEventDispatcherProvider = Memoizer.memoize(AppEventDispatcherFactory.create(appEventListenersProvider = appEventListeners.build()));
        // The remaining sets are built from listenerModule alone.
        this.overlayListenersProvider = OverlayListenersFactory.create(listenerModule);
        videoLifecycleCallbacksProvider = VideoLifecycleCallbacksFactory.create(listenerModule);
        exposureListenersProvider = ExposureListenersFactory.create(listenerModule);
        moduleAdMetadataListenersProvider = AdMetadataListenersFactory.create(listenerModule);
        // One collection provider and no single providers.
        ProviderSetBuilder adMetadataListeners = ProviderSetFactory.builder(0, 1);
        adMetadataListeners.addCollectionProvider(moduleAdMetadataListenersProvider);
        adMetadataDispatcherProvider = Memoizer.memoize(AdMetadataDispatcherFactory.create(adMetadataListenersProvider = adMetadataListeners.build()));
        appLifecycleListenersProvider = AppLifecycleListenersFactory.create(listenerModule);
        videoEventListenersProvider = VideoEventListenersFactory.create(listenerModule);
    }

    /**
     * adRendererListenersProvider returns the same field.
     */
    public static ValueProvider getModuleCloseListenersProvider(AdComponent component) {
        return component.moduleCloseListenersProvider;
    }

    /**
     * appRendererListenersProvider returns the same field.
     */
    public static ValueProvider getEventCloseListenersProvider(AdComponent component) {
        return component.eventCloseListenersProvider;
    }

    /**
     * videoRendererListenerProvider returns the same field.
     */
    public static ValueProvider getTrackingCloseListenerProvider(AdComponent component) {
        return component.trackingCloseListenerProvider;
    }

    /**
     * nativeRendererListenerProvider returns the same field.
     */
    public static ValueProvider getDefaultCloseListenerProvider(AdComponent component) {
        return component.defaultCloseListenerProvider;
    }

    /**
     * adRequestProvider returns the same field.
     */
    public static ValueProvider getRequestParametersProvider(AdComponent component) {
        return component.requestParametersProvider;
    }

    /**
     * adImpressionListenerProvider returns the same field.
     */
    public static ValueProvider getCountingImpressionListenerProvider(AdComponent component) {
        return component.countingImpressionListenerProvider;
    }

    /**
     * adImpressionListenersProvider returns the same field.
     */
    public static ValueProvider getModuleImpressionListenersProvider(AdComponent component) {
        return component.moduleImpressionListenersProvider;
    }

    /**
     * appImpressionListenersProvider returns the same field.
     */
    public static ValueProvider getEventImpressionListenersProvider(AdComponent component) {
        return component.eventImpressionListenersProvider;
    }

    /**
     * appImpressionListenerProvider returns the same field.
     */
    public static ValueProvider getDefaultImpressionListenerProvider(AdComponent component) {
        return component.defaultImpressionListenerProvider;
    }

    /**
     * adClickListenersProvider returns the same field.
     */
    public static ValueProvider getModuleClickTrackersProvider(AdComponent component) {
        return component.moduleClickTrackersProvider;
    }

    /**
     * appClickListenersProvider returns the same field.
     */
    public static ValueProvider getEventClickTrackersProvider(AdComponent component) {
        return component.eventClickTrackersProvider;
    }

    /**
     * adClickListenerProvider returns the same field.
     */
    public static ValueProvider getTrackingClickTrackerProvider(AdComponent component) {
        return component.trackingClickTrackerProvider;
    }

    /**
     * appClickListenerProvider returns the same field.
     */
    public static ValueProvider getDefaultClickTrackerProvider(AdComponent component) {
        return component.defaultClickTrackerProvider;
    }

    /**
     * appReportListenersProvider returns the same field.
     */
    public static ValueProvider getModuleClientEventListenersProvider(AdComponent component) {
        return component.moduleClientEventListenersProvider;
    }

    /**
     * appRendererListenerProvider returns the same field.
     */
    public static ValueProvider getRecordingAdEventListenerProvider(AdComponent component) {
        return component.recordingAdEventListenerProvider;
    }

    /**
     * appAdLoadedListenersProvider returns the same field.
     */
    public static ValueProvider getModuleAdLoadedListenersProvider(AdComponent component) {
        return component.moduleAdLoadedListenersProvider;
    }

    /**
     * adEventListenersProvider returns the same field.
     */
    public static ValueProvider getModuleAdEventListenersProvider(AdComponent component) {
        return component.moduleAdEventListenersProvider;
    }

    /**
     * appAdEventListenersProvider returns the same field.
     */
    public static ValueProvider getEventAdEventListenersProvider(AdComponent component) {
        return component.eventAdEventListenersProvider;
    }

    /**
     * Returns the stored module itself rather than a provider.
     */
    public static ListenerModule getListenerModule(AdComponent component) {
        return component.listenerModule;
    }

    /**
     * adRendererListenerProvider returns the same field.
     */
    public static ValueProvider getViewAdEventListenerProvider(AdComponent component) {
        return component.viewAdEventListenerProvider;
    }

    /**
     * adEventListenerProvider returns the same field.
     */
    public static ValueProvider getTrackingAdEventListenerProvider(AdComponent component) {
        return component.trackingAdEventListenerProvider;
    }

    /**
     * appAdEventListenerProvider returns the same field.
     */
    public static ValueProvider getDefaultAdEventListenerProvider(AdComponent component) {
        return component.defaultAdEventListenerProvider;
    }

    /**
     * appOverlayListenersProvider returns the same field.
     */
    public static ValueProvider getOverlayListenersProvider(AdComponent component) {
        return component.overlayListenersProvider;
    }

    /**
     * videoLifecycleCallbacksProvider returns the same field.
     */
    public static ValueProvider getVideoLifecycleCallbacksProvider(AdComponent component) {
        return component.videoLifecycleCallbacksProvider;
    }

    /**
     * appDismissListenersProvider returns the same field.
     */
    public static ValueProvider getExposureListenersProvider(AdComponent component) {
        return component.exposureListenersProvider;
    }

    /**
     * appRenderListenersProvider returns the same field.
     */
    public static ValueProvider getAppLifecycleListenersProvider(AdComponent component) {
        return component.appLifecycleListenersProvider;
    }

    /**
     * videoRendererListenersProvider returns the same field.
     */
    public static ValueProvider getVideoEventListenersProvider(AdComponent component) {
        return component.videoEventListenersProvider;
    }

    /**
     * The dispatcher is built over the merged metadata set.
     */
    public static ValueProvider getAdMetadataDispatcherProvider(AdComponent component) {
        return component.adMetadataDispatcherProvider;
    }

    /**
     * The dispatcher is built over the merged event and module app event sets.
     */
    public static ValueProvider getAppEventDispatcherProvider(AdComponent component) {
        return component.appEventDispatcherProvider;
    }

    /**
     * adContextProvider returns the same field.
     */
    public static ValueProvider getAppContextProvider(AdComponent component) {
        return component.appContextProvider;
    }

    public static ValueProvider getContextProvider(AdComponent component) {
        return component.contextProvider;
    }

    /**
     * adPlaybackListenersProvider returns the same field.
     */
    public static ValueProvider getModuleLoadListenersProvider(AdComponent component) {
        return component.moduleLoadListenersProvider;
    }

    /**
     * appPlaybackListenersProvider returns the same field.
     */
    public static ValueProvider getEventLoadListenersProvider(AdComponent component) {
        return component.eventLoadListenersProvider;
    }

    public static ValueProvider getLoadCoordinatorProvider(AdComponent component) {
        return component.loadCoordinatorProvider;
    }

    public static ValueProvider getViewCacheProvider(AdComponent component) {
        return component.viewCacheProvider;
    }

    public static ValueProvider getModuleRewardListenersProvider(AdComponent component) {
        return component.moduleRewardListenersProvider;
    }

    // The accessors AdsComponent reads its parent's bindings through: each hands out one provider
    // field of the component passed in.
    public static ValueProvider contextProvider(AdComponent component) {
        // Returns the same field as getContextProvider.
        return component.contextProvider;
    }

    /**
     * Returns appContextProvider, the same field as getAppContextProvider.
     */
    public static ValueProvider adContextProvider(AdComponent component) {
        return component.appContextProvider;
    }

    /**
     * Returns the memoized ad configuration, which no get-prefixed accessor exposes.
     */
    public static ValueProvider adConfigurationProvider(AdComponent component) {
        return component.adConfigurationProvider;
    }

    /**
     * Returns requestPipelineProvider under this name.
     */
    public static ValueProvider adResponseProvider(AdComponent component) {
        return component.requestPipelineProvider;
    }

    /**
     * Returns requestParametersProvider, as getRequestParametersProvider does.
     */
    public static ValueProvider adRequestProvider(AdComponent component) {
        return component.requestParametersProvider;
    }

    /**
     * Returns mediationManagerProvider under this name.
     */
    public static ValueProvider mediaSourceProvider(AdComponent component) {
        return component.mediationManagerProvider;
    }

    /**
     * Returns contentUrlOptOutProvider under this name.
     */
    public static ValueProvider webContentSettingsProvider(AdComponent component) {
        return component.contentUrlOptOutProvider;
    }

    /**
     * Returns moduleLoadListenersProvider.
     */
    public static ValueProvider adPlaybackListenersProvider(AdComponent component) {
        return component.moduleLoadListenersProvider;
    }

    /**
     * Returns eventLoadListenersProvider.
     */
    public static ValueProvider appPlaybackListenersProvider(AdComponent component) {
        return component.eventLoadListenersProvider;
    }

    /**
     * Returns appLifecycleListenersProvider.
     */
    public static ValueProvider appRenderListenersProvider(AdComponent component) {
        return component.appLifecycleListenersProvider;
    }

    /**
     * Returns trackingClickTrackerProvider.
     */
    public static ValueProvider adClickListenerProvider(AdComponent component) {
        return component.trackingClickTrackerProvider;
    }

    /**
     * Returns defaultClickTrackerProvider.
     */
    public static ValueProvider appClickListenerProvider(AdComponent component) {
        return component.defaultClickTrackerProvider;
    }

    /**
     * Returns moduleClickTrackersProvider.
     */
    public static ValueProvider adClickListenersProvider(AdComponent component) {
        return component.moduleClickTrackersProvider;
    }

    /**
     * Returns eventClickTrackersProvider.
     */
    public static ValueProvider appClickListenersProvider(AdComponent component) {
        return component.eventClickTrackersProvider;
    }

    /**
     * Returns countingImpressionListenerProvider.
     */
    public static ValueProvider adImpressionListenerProvider(AdComponent component) {
        return component.countingImpressionListenerProvider;
    }

    /**
     * Returns defaultImpressionListenerProvider.
     */
    public static ValueProvider appImpressionListenerProvider(AdComponent component) {
        return component.defaultImpressionListenerProvider;
    }

    /**
     * Returns moduleImpressionListenersProvider.
     */
    public static ValueProvider adImpressionListenersProvider(AdComponent component) {
        return component.moduleImpressionListenersProvider;
    }

    /**
     * Returns eventImpressionListenersProvider.
     */
    public static ValueProvider appImpressionListenersProvider(AdComponent component) {
        return component.eventImpressionListenersProvider;
    }

    /**
     * Returns trackingAdEventListenerProvider.
     */
    public static ValueProvider adEventListenerProvider(AdComponent component) {
        return component.trackingAdEventListenerProvider;
    }

    /**
     * Returns defaultAdEventListenerProvider.
     */
    public static ValueProvider appAdEventListenerProvider(AdComponent component) {
        return component.defaultAdEventListenerProvider;
    }

    /**
     * Returns moduleAdEventListenersProvider.
     */
    public static ValueProvider adEventListenersProvider(AdComponent component) {
        return component.moduleAdEventListenersProvider;
    }

    /**
     * Returns eventAdEventListenersProvider.
     */
    public static ValueProvider appAdEventListenersProvider(AdComponent component) {
        return component.eventAdEventListenersProvider;
    }

    /**
     * Returns moduleClientEventListenersProvider.
     */
    public static ValueProvider appReportListenersProvider(AdComponent component) {
        return component.moduleClientEventListenersProvider;
    }

    /**
     * Returns viewAdEventListenerProvider.
     */
    public static ValueProvider adRendererListenerProvider(AdComponent component) {
        return component.viewAdEventListenerProvider;
    }

    /**
     * Returns recordingAdEventListenerProvider.
     */
    public static ValueProvider appRendererListenerProvider(AdComponent component) {
        return component.recordingAdEventListenerProvider;
    }

    /**
     * Returns trackingCloseListenerProvider.
     */
    public static ValueProvider videoRendererListenerProvider(AdComponent component) {
        return component.trackingCloseListenerProvider;
    }

    /**
     * Returns defaultCloseListenerProvider.
     */
    public static ValueProvider nativeRendererListenerProvider(AdComponent component) {
        return component.defaultCloseListenerProvider;
    }

    /**
     * Returns moduleCloseListenersProvider.
     */
    public static ValueProvider adRendererListenersProvider(AdComponent component) {
        return component.moduleCloseListenersProvider;
    }

    /**
     * Returns eventCloseListenersProvider.
     */
    public static ValueProvider appRendererListenersProvider(AdComponent component) {
        return component.eventCloseListenersProvider;
    }

    /**
     * Returns videoEventListenersProvider.
     */
    public static ValueProvider videoRendererListenersProvider(AdComponent component) {
        return component.videoEventListenersProvider;
    }

    /**
     * Returns overlayListenersProvider.
     */
    public static ValueProvider appOverlayListenersProvider(AdComponent component) {
        return component.overlayListenersProvider;
    }

    public static ValueProvider videoLifecycleCallbacksProvider(AdComponent component) {
        return component.videoLifecycleCallbacksProvider;
    }

    /**
     * Returns exposureListenersProvider.
     */
    public static ValueProvider appDismissListenersProvider(AdComponent component) {
        return component.exposureListenersProvider;
    }

    /**
     * Returns moduleAdLoadedListenersProvider.
     */
    public static ValueProvider appAdLoadedListenersProvider(AdComponent component) {
        return component.moduleAdLoadedListenersProvider;
    }

    /**
     * Returns the merged adMetadataListenersProvider set, not the module-only set it wraps.
     */
    public static ValueProvider appMediationListenersProvider(AdComponent component) {
        return component.adMetadataListenersProvider;
    }

    /**
     * Builds a new AdHandler on each call from the component's current context.
     */
    public static AdHandler getHandler(AdComponent component) {
        return new AdHandler(component.getContext());
    }

    /**
     * Rejects a null request or settings through Checks.checkNotNull before anything is built,
     * then creates a child AdsComponent with this component as its parent and null as the final
     * argument; this component's fields are left as they are.
     */
    @Override
    public final Session newSession(FetchRequest request, SessionSettings sessionSettings) {
        Checks.checkNotNull(request);
        Checks.checkNotNull(sessionSettings);
        return new AdsComponent(this, request, sessionSettings, null);
    }

    /**
     * Assembles a Renderer from the current values of this component's providers: a request loader
     * over a fresh signal source and a new url provider, a renderer helper, a fetcher keyed by
     * five setting names, a ProviderHolder of pipeline, mediation manager, scheduler, load
     * coordinator and selector, the click dispatcher, the request environment, an HTTP task
     * runner, a new RequestAssembler and a ServiceBridge. Every object built here with new is
     * created again on each call.
     */
    @Override
    public final Renderer<Ad> buildRenderer() {
        // The RequestAssembler here gets its own aggregator over thirty producers created on the
        // spot, in the same order as the constructor's signal set; it reads neither that set nor
        // requestAssemblerProvider, so a producer added or removed in the constructor must be
        // changed here too to keep the two paths alike. networkClientProvider and
        // asyncStringProvider go through Memoizer.lazy rather than get().
        return RendererFactory.create(AdRequestLoaderFactory.provide(createSignalSource(), RequestParametersFactory.provide(moduleDependency), new UrlProviderImpl(TimeProviderFactory.provide(), EmptyProvider.provide(), DisplayHolderFactory.provide(appContextProvider.get()), Memoizer.lazy(networkClientProvider)), EmptyProvider.provide(),
                (ScheduledExecutorService) ApplicationContext.getScheduledExecutorProvider(appComponent).get(), latencyRecorderProvider.get()), new RendererHelper(getContext(), VersionInfoFactory.provide(ApplicationContext.getBuildModule(appComponent)), RequestParametersFactory.provide(moduleDependency), EmptyProvider.provide()),
                RequestParametersFactory.provide(moduleDependency), requestPipelineProvider.get(),
                new FetcherImpl(ConstantMap.ofEntries("setCookie", new SetCookie(appContextProvider.get()), "setRenderInBrowser", new SetRender((RenderSettings) ApplicationContext.getRenderSettingsProvider(appComponent).get()),
                "storeSetting", new StoreSetting(getSettingsManager()), "contentUrlOptedOutSetting", contentUrlOptOutProvider.get(), "contentVerticalOptedOutSetting",
                new VerticalSetting(getSettingsManager()))),
                ProviderHolder.create(requestPipelineProvider.get(), mediationManagerProvider.get(), schedulerProvider.get(), loadCoordinatorProvider.get(), rendererSelectorProvider.get(), EmptyProvider.provide(),
                (ScheduledExecutorService) ApplicationContext.getScheduledExecutorProvider(appComponent).get()), clickDispatcherProvider.get(), requestEnvironment,
                new HttpTaskRunner(EmptyProvider.provide(), new HttpRequestConfig(BuildInfoFactory.provide(ApplicationContext.getBuildModule(appComponent))), Memoizer.lazy(networkClientProvider)),
                new RequestAssembler(requestPipelineProvider.get(), VersionInfoFactory.provide(ApplicationContext.getBuildModule(appComponent)), getApplicationInfo(), PackageNameFactory.provide(getContext()), DeviceInfoFactory.provide(), packageInfoProvider.get(), Memoizer.lazy(asyncStringProvider), getSettingsManager(), sessionIdProvider.get(),
                SignalAggregatorFactory.provide(EmptyProvider.provide(),
                ItemSet.ofItems(new AppInfoSignalProducer(getAppId(), (String) ApplicationContext.getAppVersionProvider(appComponent).get(), identifierSourceProvider.get(), adEnvironmentProvider.get(), RequestParametersFactory.provide(moduleDependency)),
                new DeviceSignalProducer((SdkSignalProducer) ApplicationContext.getSdkSignalProducerProvider(appComponent).get(), RequestParametersFactory.provide(moduleDependency), getContext(), (ConfigFlags) ApplicationContext.getConfigFlagsProvider(appComponent).get()), new RequestSignalProducer(RequestParametersFactory.provide(moduleDependency)),
                new LocaleSignalProducer((TaskExecutor) ApplicationContext.getTaskExecutorProvider(appComponent).get(), getContext(), ItemSet.singleton(SupportedFormatFactory.provide())),
                new AppSettingsSignalProducer(getAppId(), (TaskExecutor) ApplicationContext.getTaskExecutorProvider(appComponent).get(), (TrackingClient) ApplicationContext.getTrackingClientProvider(appComponent).get()), new NetworkSignalProducer(appContextProvider.get(), EmptyProvider.provide()),
                new SignalProducer[]{FormatSignalProducerFactory.provide(ItemSet.singleton(SupportedFormatFactory.provide())), new ExtrasSignalProducer(EmptyProvider.provide(), ExtrasBundleFactory.provide(moduleDependency)), ScreenSignalProducerFactory.provide(getContext(), EmptyProvider.provide()), PackageSignalProducerFactory.provide(getApplicationInfo(), packageInfoProvider.get()),
                AdUnitSignalProducerFactory.provide(BuildInfoFactory.provide(ApplicationContext.getBuildModule(appComponent)), AdUnitIdFactory.provide(moduleDependency)), ConsentSignalProducerFactory.provide(consentState), new RequestTypeSignalProducer(EmptyProvider.provide(), RequestParametersFactory.provide(moduleDependency)), new AudioSignalProducer(EmptyProvider.provide(), getContext()),
                new AsyncIdSignalProducer(asyncIdProvider.get(), EmptyProvider.provide()), new BatterySignalProducer(EmptyProvider.provide(), getContext(), VersionInfoFactory.provide(ApplicationContext.getBuildModule(appComponent))), (SignalProducer) ApplicationContext.getSdkSignalProducerProvider(appComponent).get(),
                new StorageSignalProducer(EmptyProvider.provide(), getContext()), (SignalProducer) ApplicationContext.getExtraSignalProducerProvider(appComponent).get(), new TimeSignalProducer(EmptyProvider.provide()),
                new LocationSignalProducer((LocationSource) ApplicationContext.getLocationSourceProvider(appComponent).get(), EmptyProvider.provide(), getContext()), new MemorySignalProducer(EmptyProvider.provide()),
                new RenderSignalProducer(EmptyProvider.provide(), (RenderSettings) ApplicationContext.getRenderSettingsProvider(appComponent).get()), FlagsSignalProducerFactory.provide(EmptyProvider.provide(), (ConfigFlags) ApplicationContext.getConfigFlagsProvider(appComponent).get()),
                new AppSetSignalProducer(ClientInfoFactory.provide(ApplicationContext.getClientModule(appComponent)), (ScheduledExecutorService) ApplicationContext.getScheduledExecutorProvider(appComponent).get(), getSettingsManager(), getApplicationInfo(), RequestParametersFactory.provide(moduleDependency)),
                new LifecycleSignalProducer(EmptyProvider.provide(), (ScheduledExecutorService) ApplicationContext.getScheduledExecutorProvider(appComponent).get(), SupportedFormatFactory.provide(), (AppStateMonitor) ApplicationContext.getAppStateMonitorProvider(appComponent).get(), appContextProvider.get(),
                RequestParametersFactory.provide(moduleDependency), trackingStateProvider.get()), new ConnectionSignalProducer(getContext(), (ScheduledExecutorService) ApplicationContext.getScheduledExecutorProvider(appComponent).get(), EmptyProvider.provide()),
                DisplaySignalProducerFactory.provide(EmptyProvider.provide(), getContext()), OptionsSignalProducerFactory.provide(requestOptions), new SessionIdSignalProducer(sessionIdProvider.get())}))), EmptyProvider.provide(),
                new ServiceBridge(ConstantMap.ofEntry("Network", networkRequestSourceProvider), EmptyProvider.provide(), createSignalSource()));
    }

    /**
     * Returns the value of schedulerProvider, which was built from listenerModule and the
     * listeners set.
     */
    @Override
    public final Scheduler getBannerState() {
        return schedulerProvider.get();
    }

    /**
     * Rebuilds application info from the app context on each call, with the same factory as
     * applicationInfoProvider; buildRenderer calls it three times.
     */
    public final ApplicationInfo getApplicationInfo() {
        return ApplicationInfoFactory.provide(appContextProvider.get());
    }

    /**
     * Gathers the task bindings into one item set and wraps it in a SignalSource.
     */
    public final SignalSource createSignalSource() {
        // Sized for six entries: five single tasks and one collection of event tasks.
        ItemSetBuilder builder = ItemSet.builder(6);
        // The default task is built here on every call from defaultModule and the identifier
        // source, not through a memoized provider.
        builder.add(DefaultTaskFactory.provide(defaultModule, identifierSourceProvider.get()));
        builder.add(trackingTaskProvider.get());
        builder.add(impressionTaskProvider.get());
        builder.add(viewTaskProvider.get());
        // Event tasks arrive as a collection from eventModule and the event hub, so they are added
        // with addAll.
        builder.addAll(EventTasksFactory.provide(this.eventModule, eventHubProvider.get(), EmptyProvider.provide()));
        builder.add(locationTaskProvider.get());
        ItemSet tasks = builder.build();
        // Returns a new SignalSource; buildRenderer calls this twice, once for the request loader
        // and once for ServiceBridge, so the two receive separate objects.
        return new SignalSource(tasks);
    }

    /**
     * Uses the same inputs as contextProvider, evaluated at call time rather than through the
     * provider.
     */
    public final Context getContext() {
        return ContextFactory.provide(contextModule, adConfigurationProvider.get());
    }

    /**
     * Uses the same inputs as settingsManagerProvider; buildRenderer calls it in four places: the
     * two fetcher settings, the request assembler and the AppSet producer.
     */
    public final SettingsManager getSettingsManager() {
        return SettingsManagerFactory.provide(contextModule, adConfigurationProvider.get());
    }

    /**
     * Matches appIdProvider using the identifier source's current value; buildRenderer uses it for
     * the app info and app settings producers.
     */
    public final String getAppId() {
        return AppIdFactory.provide(moduleDependency, identifierSourceProvider.get());
    }

    /**
     * Ignores the AccessMarker and delegates to the main constructor, so both build the same
     * graph.
     */
    public AdComponent(ApplicationContext appComponent, DefaultModule defaultModule, ListenerBindingModule listenerBindingModule, TaskModule taskModule, EventModule eventModule, ListenerModule listenerModule, ModuleDependency moduleDependency, ContextModule contextModule, CustomRendererModule customRendererModule, RequestEnvironment requestEnvironment, ConsentState consentState, RequestOptions requestOptions, AccessMarker marker) {
        this(appComponent, defaultModule, listenerBindingModule, taskModule, eventModule, listenerModule, moduleDependency, contextModule, customRendererModule, requestEnvironment, consentState, requestOptions);
    }
}
