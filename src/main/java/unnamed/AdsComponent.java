/*
 * Builds the object graph for one ad component by wiring providers from the parent AdComponent,
 * its appComponent, the FetchRequest and the AdsModule. For each kind of event (playback, click,
 * impression, ad event, report, renderer, overlay, video, app event, dismiss, exposure, playback
 * event, ad loaded, mediation) the constructor gathers listener bindings from parent and local
 * sources into a ProviderSet and hands that set to an emitter factory. The overridden getters
 * return a provider's object, while createAdRequestBuilder and createAdsManager combine several of
 * them. The listenerRegistry and sessionState instances are shared across factories, and the
 * constructor's statement order matters because a provider field is still null until the statement
 * that assigns it has run.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;

import org.json.JSONObject;

// Object graph for a single ad request: every provider is wired once in the constructor
// and shared by the accessor methods below.
public final class AdsComponent extends ComponentBase {
    public final AdComponent component;
    /**
     * One registry per component, handed to the task playback listener, the task renderer listener
     * and the overlay listener, so all three bindings are built over the same instance.
     */
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /**
     * Per-component state passed only to the session playback listener factory in the constructor.
     */
    public final SessionState sessionState = new SessionState();
    /**
     * Source of request info, request params and the app id, both for the providers and for the
     * direct reads in createAdsManager.
     */
    public final FetchRequest contextModule;
    /**
     * Supplies session data, the ad and container views, web content and several listener
     * bindings, and is queried directly in createAdsManager.
     */
    public final AdsModule adsModule;
    public final RequestModule requestModule;
    public final PlayerModule playerModule;
    /**
     * Not wrapped in Memoizer; it is read by many factories below, so it must be assigned before
     * any of them.
     */
    public Provider<RequestParams> requestParamsProvider;
    /**
     * Raw type; it is assigned inside the expression on the line that builds the task playback
     * listener and is reused for the task renderer listener.
     */
    public Provider taskProvider;
    public Provider<ListenerBinding<PlaybackListener>> taskPlaybackListenerProvider;
    public Provider<Settings> settingsProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<Client> clientProvider;
    public Provider<Cache> cacheProvider;
    public Provider<Adapter> adapterProvider;
    public Provider<AdLoaderBuilder> adLoaderBuilderProvider;
    public Provider<Set<ListenerBinding<PlaybackListener>>> adLoaderPlaybackListenersProvider;
    public Provider<SessionData> sessionDataProvider;
    public Provider<SessionTracker> sessionTrackerProvider;
    public Provider<ListenerBinding<PlaybackListener>> sessionPlaybackListenerProvider;
    public Provider<Set<ListenerBinding<PlaybackListener>>> playbackListenerSetProvider;
    public Provider<PlaybackState> playbackStateProvider;
    public Provider<DataSource> dataSourceProvider;
    public Provider<ListenerBinding<ImpressionListener>> dataSourceImpressionListenerProvider;
    public Provider<RequestInfo> requestInfoProvider;
    public Provider<View> adViewProvider;
    public Provider<AdTracker> adTrackerProvider;
    public Provider<ListenerBinding<ImpressionListener>> adTrackerImpressionListenerProvider;
    public Provider<VisibilityMonitor> visibilityMonitorProvider;
    public Provider<ListenerBinding<ClickListener>> visibilityClickListenerProvider;
    public Provider<ListenerBinding<ClickListener>> dataSourceClickListenerProvider;
    public Provider<ListenerBinding<RenderListener>> dataSourceRenderListenerProvider;
    public Provider<Set<ListenerBinding<RenderListener>>> renderListenerSetProvider;
    public Provider<RenderEmitter> renderEmitterProvider;
    public Provider<ListenerBinding<ClickListener>> renderClickListenerProvider;
    public Provider<ListenerBinding<ClickListener>> adTrackerClickListenerProvider;
    public Provider<Set<ListenerBinding<ClickListener>>> adLoaderClickListenersProvider;
    public Provider<Set<ListenerBinding<ClickListener>>> clickListenerSetProvider;
    public Provider<ClickEmitter> clickEmitterProvider;
    public Provider<ClickHandler> clickHandlerProvider;
    public Provider<Set<ListenerBinding<ImpressionListener>>> clickHandlerImpressionListenersProvider;
    public Provider<WebContent> webContentProvider;
    public Provider<View> containerViewProvider;
    public Provider<ViewabilityTracker> viewabilityTrackerProvider;
    public Provider<ListenerBinding<ImpressionListener>> viewabilityImpressionListenerProvider;
    public Provider<Set<ListenerBinding<ImpressionListener>>> impressionListenerSetProvider;
    public Provider<ImpressionEmitter> impressionEmitterProvider;
    public Provider<ListenerBinding<AdEventListener>> dataSourceAdEventListenerProvider;
    public Provider<ListenerBinding<AdEventListener>> adTrackerAdEventListenerProvider;
    public Provider<Set<ListenerBinding<AdEventListener>>> adEventListenerSetProvider;
    public Provider<AdEventEmitter> adEventEmitterProvider;
    public Provider<ReportingTracker> reportingTrackerProvider;
    public Provider<ListenerBinding<ReportListener>> reportListenerProvider;
    public Provider<Set<ListenerBinding<ReportListener>>> reportListenerSetProvider;
    public Provider<ReportEmitter> reportEmitterProvider;
    public Provider<ListenerBinding<RendererListener>> taskRendererListenerProvider;
    public Provider<ListenerBinding<RendererListener>> adTrackerRendererListenerProvider;
    public Provider<LoadTracker> loadTrackerProvider;
    public Provider<ListenerBinding<RendererListener>> loadTrackerRendererListenerProvider;
    public Provider<ListenerBinding<RendererListener>> webRendererListenerProvider;
    public Provider<Set<ListenerBinding<RendererListener>>> rendererListenerSetProvider;
    public Provider<RendererSet> rendererSetProvider;
    public Provider<OverlayController> overlayControllerProvider;
    public Provider<ListenerBinding<zzo>> overlayListenerProvider;
    public Provider<Set<ListenerBinding<zzo>>> adLoaderOverlayListenersProvider;
    public Provider<ListenerBinding<zzo>> loadTrackerOverlayListenerProvider;
    public Provider<Set<ListenerBinding<zzo>>> overlayListenerSetProvider;
    public Provider<OverlayEmitter> overlayEmitterProvider;
    public Provider<Set<ListenerBinding<VideoController.VideoLifecycleCallbacks>>> videoLifecycleCallbackSetProvider;
    public Provider<VideoCallbackEmitter> videoCallbackEmitterProvider;
    public Provider<ListenerBinding<AppEventListener>> visibilityAppEventListenerProvider;
    public Provider<Set<ListenerBinding<AppEventListener>>> clickHandlerAppEventListenersProvider;
    public Provider<Set<ListenerBinding<AppEventListener>>> appEventListenerSetProvider;
    public Provider<AppEventEmitter> appEventEmitterProvider;
    public Provider<ListenerBinding<DismissListener>> dataSourceDismissListenerProvider;
    public Provider<ListenerBinding<DismissListener>> adTrackerDismissListenerProvider;
    public Provider<Set<ListenerBinding<DismissListener>>> clickHandlerDismissListenersProvider;
    public Provider<Set<ListenerBinding<DismissListener>>> dismissListenerSetProvider;
    public Provider<DismissEmitter> dismissEmitterProvider;
    public Provider<ListenerBinding<ExposureListener>> visibilityExposureListenerProvider;
    public Provider<Set<ListenerBinding<ExposureListener>>> exposureListenerSetProvider;
    public Provider<ExposureEmitter> exposureEmitterProvider;
    public Provider<PlaybackMonitor> playbackMonitorProvider;
    public Provider<Set<ListenerBinding<PlaybackEventListener>>> playbackMonitorListenersProvider;
    public Provider<Set<ListenerBinding<PlaybackEventListener>>> playbackEventListenerSetProvider;
    public Provider<PlaybackEventEmitter> playbackEventEmitterProvider;
    public Provider<OverlayPresenter> overlayPresenterProvider;
    public Provider<Set<ListenerBinding<AdLoadedListener>>> adLoaderLoadedListenersProvider;
    public Provider<Set<ListenerBinding<AdLoadedListener>>> adLoadedListenerSetProvider;
    public Provider<AdLoadedEmitter> adLoadedEmitterProvider;
    public Provider<PlayerConfig> playerConfigProvider;
    public Provider<zza> adClickHelperProvider;
    public Provider<ListenerBinding<MediationListener>> mediationListenerProvider;
    public Provider<Set<ListenerBinding<MediationListener>>> mediationListenerSetProvider;
    public Provider<MediationEmitter> mediationEmitterProvider;
    public Provider<AdPresenter> adPresenterProvider;

    /**
     * Only the parent component and two modules come from outside; requestModule and playerModule
     * are created fresh here and are used only by the player config and ad click helper factories
     * near the end.
     */
    public AdsComponent(AdComponent component, FetchRequest contextModule, AdsModule adsModule) {
        super();
        this.component = component;
        this.contextModule = contextModule;
        this.adsModule = adsModule;
        this.requestModule = new RequestModule();
        this.playerModule = new PlayerModule();
        // Assigned first because almost every later factory receives this provider, and a factory
        // given it earlier would receive null.
        requestParamsProvider = RequestParamsFactory.create(contextModule);
        // The nested assignment stores taskProvider while building the task from the context, the
        // request params and the app settings, then builds a playback listener binding from it and
        // listenerRegistry.
        taskPlaybackListenerProvider = Memoizer.create(ListenerFactory.create(listenerRegistry, taskProvider = Memoizer.create(TaskFactory.create(
                AdComponent.contextProvider(component), requestParamsProvider, ApplicationContext.provideSettings(component.appComponent)))));
        // Built from the app component's ad request, then passed into the adapter and the ad
        // loader builder.
        settingsProvider = Memoizer.create(SettingsFactory.create(ApplicationContext.getAdRequest(component.appComponent)));
        // Derived only from request params; it feeds the client and each adLoaderBuilder-based
        // listener factory (playback, click, overlay, loaded).
        jsonProvider = Memoizer.create(UrlFactory.create(requestParamsProvider));
        // The client combines request params, app session state, the JSON value and a time source,
        // and the cache and adapter both build on it.
        clientProvider = Memoizer.create(ClientFactory.create(requestParamsProvider, ApplicationContext.provideSessionState(component.appComponent),
                jsonProvider, TimeFactory.create()));
        cacheProvider = Memoizer.create(CacheFactory.create(AdComponent.adContextProvider(component), clientProvider));
        // The adapter gets an empty optional as its third input; the raw Provider cast lets that
        // generic factory fit the parameter type.
        adapterProvider = Memoizer.create(AdapterFactory.create(clientProvider, settingsProvider, (Provider) EmptyOptionalFactory.create()));
        // adLoaderBuilderProvider is assigned inline here and reused by the click, overlay and
        // loaded listener factories and by the presenter, so those statements must stay after this
        // one.
        adLoaderPlaybackListenersProvider = Memoizer.create(AdLoaderListenersFactory.create(adLoaderBuilderProvider = Memoizer.create(AdLoaderBuilderFactory.create(
                settingsProvider, cacheProvider, ApplicationContext.provideRequestParams(component.appComponent), adapterProvider,
                ApplicationContext.provideAdapterSet(component.appComponent))), (Provider) EmptySetFactory.create(), jsonProvider));
        // Chain from adsModule to session data to session tracker to a playback listener tied to
        // sessionState; sessionDataProvider is reused later by the load tracker.
        sessionPlaybackListenerProvider = SessionStateListenerFactory.create(sessionState, sessionTrackerProvider = SessionTrackerFactory.create(
                sessionDataProvider = AdsSessionFactory.create(adsModule)));
        // In every ProviderSet.builder call in this constructor, the first argument equals the
        // number of addProvider calls that follow and the second equals the number of
        // addCollectionProvider calls; here 2 single providers (task, session) and 3 collections.
        ProviderSetBuilder playbackListenersBuilder = ProviderSet.builder(2, 3);
        playbackListenersBuilder.addCollectionProvider(AdComponent.adPlaybackListenersProvider(component));
        playbackListenersBuilder.addCollectionProvider(AdComponent.appPlaybackListenersProvider(component));
        playbackListenersBuilder.addProvider(taskPlaybackListenerProvider);
        playbackListenersBuilder.addCollectionProvider(adLoaderPlaybackListenersProvider);
        playbackListenersBuilder.addProvider(sessionPlaybackListenerProvider);
        // The playback state is built from the combined set of all five playback sources, and the
        // same statement stores that set in playbackListenerSetProvider.
        playbackStateProvider = Memoizer.create(PlaybackStateFactory.create(playbackListenerSetProvider = playbackListenersBuilder.build()));
        // dataSourceProvider takes no inputs and is assigned here; the click, render, ad event and
        // dismiss bindings and createAdsManager read the same provider afterwards.
        dataSourceImpressionListenerProvider = Memoizer.create(DataSourceImpressionListenerFactory.create(dataSourceProvider = Memoizer.create(DataSourceFactory.create()),
                ApplicationContext.provideRequestParams(component.appComponent)));
        requestInfoProvider = RequestInfoFactory.create(contextModule);
        adViewProvider = AdViewFactory.create(adsModule);
        // The ad tracker collects context, config, request info and params, views, logger,
        // response and UI handler; it is assigned inline and then reused for the click, ad event,
        // renderer and dismiss bindings.
        adTrackerImpressionListenerProvider = AdTrackerImpressionListenerFactory.create(adTrackerProvider = Memoizer.create(AdTrackerFactory.create(
                AdComponent.adContextProvider(component), (Provider) EmptySetFactory.create(), ApplicationContext.provideAdConfig(component.appComponent),
                requestInfoProvider, requestParamsProvider, AdComponent.adConfigurationProvider(component), adViewProvider,
                ApplicationContext.provideEventLogger(component.appComponent), AdComponent.adResponseProvider(component),
                ApplicationContext.provideUiHandler(component.appComponent))), (Provider) EmptySetFactory.create());
        // visibilityMonitorProvider is assigned inline and reused for the app event and exposure
        // bindings further down.
        visibilityClickListenerProvider = Memoizer.create(VisibilityClickListenerFactory.create(visibilityMonitorProvider = Memoizer.create(VisibilityMonitorFactory.create(
                AdComponent.adContextProvider(component), ApplicationContext.provideScreenMetrics(component.appComponent),
                ApplicationContext.provideWindowManager(component.appComponent), requestInfoProvider, requestParamsProvider)), (Provider) EmptySetFactory.create()));
        dataSourceClickListenerProvider = Memoizer.create(DataSourceClickListenerFactory.create(dataSourceProvider, ApplicationContext.provideRequestParams(component.appComponent)));
        dataSourceRenderListenerProvider = Memoizer.create(DataSourceRenderListenerFactory.create(dataSourceProvider, ApplicationContext.provideRequestParams(component.appComponent)));
        // One collection (app render listeners) plus one single provider (the data source
        // binding).
        ProviderSetBuilder renderListenersBuilder = ProviderSet.builder(1, 1);
        renderListenersBuilder.addCollectionProvider(AdComponent.appRenderListenersProvider(component));
        renderListenersBuilder.addProvider(dataSourceRenderListenerProvider);
        // The render emitter consumes the render listener set, and its click binding then joins
        // the click set below, so render wiring has to precede click wiring.
        renderClickListenerProvider = RenderClickListenerFactory.create(renderEmitterProvider = Memoizer.create(RenderEmitterFactory.create(
                renderListenerSetProvider = renderListenersBuilder.build(), requestParamsProvider)), (Provider) EmptySetFactory.create());
        adTrackerClickListenerProvider = AdTrackerClickListenerFactory.create(adTrackerProvider, (Provider) EmptySetFactory.create());
        adLoaderClickListenersProvider = Memoizer.create(AdLoaderClickListenersFactory.create(adLoaderBuilderProvider, (Provider) EmptySetFactory.create(), jsonProvider));
        // Nine contributors in total: six single bindings and three collections, mixing
        // parent-supplied listeners with the local visibility, data source, render, ad tracker and
        // ad loader ones.
        ProviderSetBuilder clickListenersBuilder = ProviderSet.builder(6, 3);
        clickListenersBuilder.addProvider(AdComponent.adClickListenerProvider(component));
        clickListenersBuilder.addProvider(AdComponent.appClickListenerProvider(component));
        clickListenersBuilder.addCollectionProvider(AdComponent.adClickListenersProvider(component));
        clickListenersBuilder.addCollectionProvider(AdComponent.appClickListenersProvider(component));
        clickListenersBuilder.addProvider(visibilityClickListenerProvider);
        clickListenersBuilder.addProvider(dataSourceClickListenerProvider);
        clickListenersBuilder.addProvider(renderClickListenerProvider);
        clickListenersBuilder.addProvider(adTrackerClickListenerProvider);
        clickListenersBuilder.addCollectionProvider(adLoaderClickListenersProvider);
        // Click set feeds the click emitter, which feeds the click handler, whose impression
        // bindings are derived through adsModule; the impression set below includes them, so
        // clicks are wired before impressions.
        clickHandlerImpressionListenersProvider = ClickHandlerImpressionListenersFactory.create(adsModule, clickHandlerProvider = Memoizer.create(ClickHandlerFactory.create(
                clickEmitterProvider = Memoizer.create(ClickEmitterFactory.create(clickListenerSetProvider = clickListenersBuilder.build())), requestParamsProvider,
                ApplicationContext.provideAdConfig(component.appComponent), (Provider) EmptySetFactory.create())));
        webContentProvider = WebContentFactory.create(adsModule, AdComponent.adContextProvider(component), AdComponent.webContentSettingsProvider(component));
        containerViewProvider = ContainerViewFactory.create(adsModule);
        // The viewability tracker combines web content, context, viewability config, container
        // view and a clock; its impression binding is derived through adsModule.
        viewabilityImpressionListenerProvider = ViewabilityImpressionListenerFactory.create(adsModule, viewabilityTrackerProvider = Memoizer.create(ViewabilityTrackerFactory.create(
                webContentProvider, AdComponent.adContextProvider(component), ApplicationContext.provideViewabilityConfig(component.appComponent),
                containerViewProvider, ClockFactory.create())), (Provider) EmptySetFactory.create());
        // Five single bindings and three collections, including the click handler's impression
        // bindings built just above.
        ProviderSetBuilder impressionListenersBuilder = ProviderSet.builder(5, 3);
        impressionListenersBuilder.addProvider(AdComponent.adImpressionListenerProvider(component));
        impressionListenersBuilder.addCollectionProvider(AdComponent.adImpressionListenersProvider(component));
        impressionListenersBuilder.addCollectionProvider(AdComponent.appImpressionListenersProvider(component));
        impressionListenersBuilder.addProvider(AdComponent.appImpressionListenerProvider(component));
        impressionListenersBuilder.addProvider(dataSourceImpressionListenerProvider);
        impressionListenersBuilder.addProvider(adTrackerImpressionListenerProvider);
        impressionListenersBuilder.addCollectionProvider(clickHandlerImpressionListenersProvider);
        impressionListenersBuilder.addProvider(viewabilityImpressionListenerProvider);
        // impressionEmitterProvider is consumed later by the overlay controller and the ad
        // presenter, so this line must precede both.
        impressionEmitterProvider = Memoizer.create(ImpressionEmitterFactory.create(impressionListenerSetProvider = impressionListenersBuilder.build()));
        dataSourceAdEventListenerProvider = Memoizer.create(DataSourceAdEventListenerFactory.create(dataSourceProvider, ApplicationContext.provideRequestParams(component.appComponent)));
        adTrackerAdEventListenerProvider = AdTrackerAdEventListenerFactory.create(adTrackerProvider, (Provider) EmptySetFactory.create());
        // Four single bindings (two from the parent component, data source, ad tracker) and two
        // parent collections.
        ProviderSetBuilder adEventListenersBuilder = ProviderSet.builder(4, 2);
        adEventListenersBuilder.addProvider(AdComponent.adEventListenerProvider(component));
        adEventListenersBuilder.addProvider(AdComponent.appAdEventListenerProvider(component));
        adEventListenersBuilder.addCollectionProvider(AdComponent.adEventListenersProvider(component));
        adEventListenersBuilder.addCollectionProvider(AdComponent.appAdEventListenersProvider(component));
        adEventListenersBuilder.addProvider(dataSourceAdEventListenerProvider);
        adEventListenersBuilder.addProvider(adTrackerAdEventListenerProvider);
        adEventEmitterProvider = Memoizer.create(AdEventEmitterFactory.create(adEventListenerSetProvider = adEventListenersBuilder.build()));
        // The reporting tracker uses request params and the parent's ad configuration, and its
        // binding is the single local report listener.
        reportListenerProvider = ReportListenerFactory.create(reportingTrackerProvider = Memoizer.create(ReportingTrackerFactory.create(requestParamsProvider,
                AdComponent.adConfigurationProvider(component))), (Provider) EmptySetFactory.create());
        ProviderSetBuilder reportListenersBuilder = ProviderSet.builder(1, 1);
        reportListenersBuilder.addCollectionProvider(AdComponent.appReportListenersProvider(component));
        reportListenersBuilder.addProvider(reportListenerProvider);
        reportEmitterProvider = Memoizer.create(ReportEmitterFactory.create(reportListenerSetProvider = reportListenersBuilder.build()));
        // Reuses the same listenerRegistry and taskProvider as the task playback listener, so the
        // task's playback and renderer bindings share one task provider and one registry.
        taskRendererListenerProvider = Memoizer.create(TaskRendererListenerFactory.create(listenerRegistry, taskProvider));
        adTrackerRendererListenerProvider = AdTrackerRendererListenerFactory.create(adTrackerProvider, (Provider) EmptySetFactory.create());
        // loadTrackerProvider is assigned inline, combining context, session data, request params,
        // app session state and a clock, and it is reused for the overlay binding.
        loadTrackerRendererListenerProvider = LoadTrackerRendererListenerFactory.create(adsModule, loadTrackerProvider = Memoizer.create(LoadTrackerFactory.create(
                AdComponent.adContextProvider(component), sessionDataProvider, requestParamsProvider, ApplicationContext.provideSessionState(component.appComponent),
                ClockFactory.create())));
        webRendererListenerProvider = WebRendererListenerFactory.create(adsModule, AdComponent.contextProvider(component),
                ApplicationContext.provideSessionState(component.appComponent), requestParamsProvider, AdComponent.webContentSettingsProvider(component));
        // Eight single bindings (four from the parent, then task, ad tracker, load tracker, web)
        // and three parent collections.
        ProviderSetBuilder rendererListenersBuilder = ProviderSet.builder(8, 3);
        rendererListenersBuilder.addProvider(AdComponent.adRendererListenerProvider(component));
        rendererListenersBuilder.addProvider(AdComponent.appRendererListenerProvider(component));
        rendererListenersBuilder.addProvider(AdComponent.videoRendererListenerProvider(component));
        rendererListenersBuilder.addCollectionProvider(AdComponent.adRendererListenersProvider(component));
        rendererListenersBuilder.addCollectionProvider(AdComponent.appRendererListenersProvider(component));
        rendererListenersBuilder.addCollectionProvider(AdComponent.videoRendererListenersProvider(component));
        rendererListenersBuilder.addProvider(AdComponent.nativeRendererListenerProvider(component));
        rendererListenersBuilder.addProvider(taskRendererListenerProvider);
        rendererListenersBuilder.addProvider(adTrackerRendererListenerProvider);
        rendererListenersBuilder.addProvider(loadTrackerRendererListenerProvider);
        rendererListenersBuilder.addProvider(webRendererListenerProvider);
        rendererSetProvider = Memoizer.create(RendererSetFactory.create(rendererListenerSetProvider = rendererListenersBuilder.build()));
        // The overlay controller is built on the impression emitter, and its binding uses the
        // shared listenerRegistry.
        overlayListenerProvider = OverlayListenerFactory.create(listenerRegistry, overlayControllerProvider = Memoizer.create(OverlayControllerFactory.create(impressionEmitterProvider)));
        adLoaderOverlayListenersProvider = Memoizer.create(AdLoaderOverlayListenersFactory.create(adLoaderBuilderProvider, (Provider) EmptySetFactory.create(), jsonProvider));
        loadTrackerOverlayListenerProvider = LoadTrackerOverlayListenerFactory.create(adsModule, loadTrackerProvider);
        // Two collections (app overlay listeners, ad loader) and two single bindings (overlay
        // controller, load tracker).
        ProviderSetBuilder overlayListenersBuilder = ProviderSet.builder(2, 2);
        overlayListenersBuilder.addCollectionProvider(AdComponent.appOverlayListenersProvider(component));
        overlayListenersBuilder.addProvider(overlayListenerProvider);
        overlayListenersBuilder.addCollectionProvider(adLoaderOverlayListenersProvider);
        overlayListenersBuilder.addProvider(loadTrackerOverlayListenerProvider);
        overlayEmitterProvider = Memoizer.create(OverlayEmitterFactory.create(overlayListenerSetProvider = overlayListenersBuilder.build()));
        // Only a parent-supplied collection, so the video callback emitter sees nothing that is
        // wired locally.
        ProviderSetBuilder videoCallbacksBuilder = ProviderSet.builder(0, 1);
        videoCallbacksBuilder.addCollectionProvider(AdComponent.videoLifecycleCallbacksProvider(component));
        videoCallbackEmitterProvider = Memoizer.create(VideoCallbackEmitterFactory.create(videoLifecycleCallbackSetProvider = videoCallbacksBuilder.build()));
        // Reuses visibilityMonitorProvider from the visibility click binding, so both bindings
        // come from the same provider.
        visibilityAppEventListenerProvider = Memoizer.create(VisibilityAppEventListenerFactory.create(visibilityMonitorProvider, (Provider) EmptySetFactory.create()));
        clickHandlerAppEventListenersProvider = ClickHandlerAppEventListenersFactory.create(adsModule, clickHandlerProvider);
        ProviderSetBuilder appEventListenersBuilder = ProviderSet.builder(1, 1);
        appEventListenersBuilder.addProvider(visibilityAppEventListenerProvider);
        appEventListenersBuilder.addCollectionProvider(clickHandlerAppEventListenersProvider);
        appEventEmitterProvider = Memoizer.create(AppEventEmitterFactory.create(appEventListenerSetProvider = appEventListenersBuilder.build()));
        dataSourceDismissListenerProvider = Memoizer.create(DataSourceDismissListenerFactory.create(dataSourceProvider, ApplicationContext.provideRequestParams(component.appComponent)));
        adTrackerDismissListenerProvider = AdTrackerDismissListenerFactory.create(adTrackerProvider, (Provider) EmptySetFactory.create());
        clickHandlerDismissListenersProvider = ClickHandlerDismissListenersFactory.create(adsModule, clickHandlerProvider);
        // Two collections and two single bindings; the click handler's dismiss bindings reuse
        // clickHandlerProvider from the click wiring.
        ProviderSetBuilder dismissListenersBuilder = ProviderSet.builder(2, 2);
        dismissListenersBuilder.addCollectionProvider(AdComponent.appDismissListenersProvider(component));
        dismissListenersBuilder.addProvider(dataSourceDismissListenerProvider);
        dismissListenersBuilder.addProvider(adTrackerDismissListenerProvider);
        dismissListenersBuilder.addCollectionProvider(clickHandlerDismissListenersProvider);
        // Assigned before the exposure emitter statement, because that emitter takes
        // dismissEmitterProvider as an input.
        dismissEmitterProvider = DismissEmitterFactory.create(dismissListenerSetProvider = dismissListenersBuilder.build());
        visibilityExposureListenerProvider = Memoizer.create(VisibilityExposureListenerFactory.create(visibilityMonitorProvider, (Provider) EmptySetFactory.create()));
        ProviderSetBuilder exposureListenersBuilder = ProviderSet.builder(1, 0);
        exposureListenersBuilder.addProvider(visibilityExposureListenerProvider);
        // The cast keeps the built set as a ProviderSet local while still storing it in the field,
        // and the exposure emitter receives that local directly.
        ProviderSet exposureListenerSet = (ProviderSet) (exposureListenerSetProvider = exposureListenersBuilder.build());
        exposureEmitterProvider = Memoizer.create(ExposureEmitterFactory.create(dismissEmitterProvider, exposureListenerSet, (Provider) EmptySetFactory.create()));
        // The playback monitor reads playbackStateProvider, and its listener collection is the
        // only contributor to the playback event set.
        playbackMonitorListenersProvider = PlaybackMonitorListenersFactory.create(playbackMonitorProvider = Memoizer.create(PlaybackMonitorFactory.create(playbackStateProvider)));
        ProviderSetBuilder playbackEventListenersBuilder = ProviderSet.builder(0, 1);
        playbackEventListenersBuilder.addCollectionProvider(playbackMonitorListenersProvider);
        // The local copy lets the overlay presenter be built from the same playback event emitter
        // provider that the field holds.
        Provider playbackEventEmitter = playbackEventEmitterProvider = Memoizer.create(PlaybackEventEmitterFactory.create(
                playbackEventListenerSetProvider = playbackEventListenersBuilder.build()));
        overlayPresenterProvider = Memoizer.create(OverlayPresenterFactory.create(overlayEmitterProvider, playbackEventEmitter));
        adLoaderLoadedListenersProvider = Memoizer.create(AdLoaderLoadedListenersFactory.create(adLoaderBuilderProvider, (Provider) EmptySetFactory.create(), jsonProvider));
        // Both contributors are collections, so the single-provider count is 0.
        ProviderSetBuilder adLoadedListenersBuilder = ProviderSet.builder(0, 2);
        adLoadedListenersBuilder.addCollectionProvider(AdComponent.appAdLoadedListenersProvider(component));
        adLoadedListenersBuilder.addCollectionProvider(adLoaderLoadedListenersProvider);
        adLoadedListenerSetProvider = adLoadedListenersBuilder.build();
        adLoadedEmitterProvider = Memoizer.create(AdLoadedEmitterFactory.create(AdComponent.contextProvider(component), adLoadedListenerSetProvider, requestParamsProvider));
        // The player config combines playerModule, context, app session state, request params and
        // video settings, and the ad click helper built next depends on it.
        playerConfigProvider = Memoizer.create(PlayerConfigFactory.create(playerModule, AdComponent.contextProvider(component),
                ApplicationContext.provideSessionState(component.appComponent), requestParamsProvider, ApplicationContext.provideVideoSettings(component.appComponent)));
        adClickHelperProvider = Memoizer.create(AdClickHelperFactory.create(requestModule, AdComponent.contextProvider(component), playerConfigProvider));
        // The mediation binding is derived through adsModule from the app's request params and
        // joins the parent's mediation collection.
        mediationListenerProvider = MediationListenerFactory.create(adsModule, ApplicationContext.provideRequestParams(component.appComponent));
        ProviderSetBuilder mediationListenersBuilder = ProviderSet.builder(1, 1);
        mediationListenersBuilder.addCollectionProvider(AdComponent.appMediationListenersProvider(component));
        mediationListenersBuilder.addProvider(mediationListenerProvider);
        mediationEmitterProvider = Memoizer.create(MediationEmitterFactory.create(mediationListenerSetProvider = mediationListenersBuilder.build()));
        // The presenter is the widest consumer, pulling thirteen inputs including the ad event,
        // impression, overlay, ad loaded and mediation emitters, so it is built last.
        adPresenterProvider = Memoizer.create(AdPresenterFactory.create(adEventEmitterProvider, impressionEmitterProvider, AdComponent.adRequestProvider(component),
                overlayEmitterProvider, AdComponent.mediaSourceProvider(component), ApplicationContext.provideRequestParams(component.appComponent),
                adLoadedEmitterProvider, adLoaderBuilderProvider, adClickHelperProvider, playbackStateProvider, playerConfigProvider,
                ApplicationContext.provideEventLogger(component.appComponent), mediationEmitterProvider));
    }

    /**
     * Each getter below returns whatever its provider's get() yields; no object is created here.
     */
    @Override
    public final PlaybackState getPlaybackState() {
        return playbackStateProvider.get();
    }

    @Override
    public final ImpressionEmitter getImpressionEmitter() {
        return impressionEmitterProvider.get();
    }

    @Override
    public final AdEventEmitter getAdEventEmitter() {
        return adEventEmitterProvider.get();
    }

    @Override
    public final ClickEmitter getClickEmitter() {
        return clickEmitterProvider.get();
    }

    @Override
    public final ReportEmitter getReportEmitter() {
        return reportEmitterProvider.get();
    }

    @Override
    public final AdRequestBuilder createAdRequestBuilder() {
        // Each call constructs a new builder from nine dependencies; the media source comes
        // straight from the parent component rather than from a local provider.
        return new AdRequestBuilder(adEventEmitterProvider.get(), clickEmitterProvider.get(), impressionEmitterProvider.get(), rendererSetProvider.get(),
                (MediaSource) AdComponent.mediaSourceProvider(component).get(), overlayEmitterProvider.get(), videoCallbackEmitterProvider.get(),
                appEventEmitterProvider.get(), exposureEmitterProvider.get());
    }

    @Override
    public final AdRequestBuilderLegacy createLegacyAdRequestBuilder() {
        // Receives exactly the same nine arguments in the same order as createAdRequestBuilder;
        // only the constructed type differs.
        return new AdRequestBuilderLegacy(adEventEmitterProvider.get(), clickEmitterProvider.get(), impressionEmitterProvider.get(), rendererSetProvider.get(),
                (MediaSource) AdComponent.mediaSourceProvider(component).get(), overlayEmitterProvider.get(), videoCallbackEmitterProvider.get(),
                appEventEmitterProvider.get(), exposureEmitterProvider.get());
    }

    /**
     * Starts a builder for a child ad component of this one; BundleRequestFactory fills and builds it.
     */
    public final AdBuilder newAdBuilder() {
        // Passing this gives the builder the component itself, and every field of the component is
        // public.
        return new AdBuilder(this);
    }

    @Override
    public final AdPresenter getAdPresenter() {
        return adPresenterProvider.get();
    }

    @Override
    public final AdsManager createAdsManager() {
        // Request info and params are read directly from contextModule here instead of through the
        // provider fields.
        RequestInfo requestInfo = RequestInfoFactory.get(this.contextModule);
        RequestParams requestParams = RequestParamsFactory.get(this.contextModule);
        PlaybackState playbackState = playbackStateProvider.get();
        RendererSet rendererSet = rendererSetProvider.get();
        // The thread handler is taken from the looper of the parent component's handler.
        ThreadHandler threadHandler = AdComponent.getHandler(component).getLooper();
        // The params are read a second time to pair them with the app id in BundleParams,
        // separately from the params held by the request holder.
        RequestParams bundleRequestParams = RequestParamsFactory.get(this.contextModule);
        String appId = AppIdFactory.get(this.contextModule);
        BundleParams bundleParams = new BundleParams(bundleRequestParams, appId);
        DataSource dataSource = dataSourceProvider.get();
        AdRequestHolder requestHolder = new AdRequestHolder(requestInfo, requestParams, playbackState, rendererSet, threadHandler, bundleParams, dataSource);
        Context context = (Context) AdComponent.contextProvider(component).get();
        SessionData sessionData = adsModule.getSessionData();
        // The list starts with the click handler's session listener, followed by every banner
        // listener derived from the viewability tracker.
        ListenerListBuilder builder = ListenerList.withCapacity(2);
        builder.add(SessionListenerFactory.create(adsModule, clickHandlerProvider.get()));
        builder.addAll(BannerListenerFactory.create(adsModule, viewabilityTrackerProvider.get()));
        ListenerList listeners = builder.build();
        // Combines the request holder, context, session data, a wrapped listener list, a hook from
        // adsModule, the overlay controller, the app clock and the exposure emitter.
        return AdsManagerFactory.create(requestHolder, context, sessionData, new ImmutableListWrapper(listeners), HookFactory.create(adsModule),
                overlayControllerProvider.get(), (TimeSource) ApplicationContext.provideClock(component.appComponent).get(), exposureEmitterProvider.get());
    }

    @Override
    public final OverlayEmitter getOverlayEmitter() {
        return overlayEmitterProvider.get();
    }

    @Override
    public final OverlayPresenter getOverlayPresenter() {
        return overlayPresenterProvider.get();
    }

    /**
     * The marker argument is ignored; it delegates straight to the three-argument constructor.
     */
    public AdsComponent(AdComponent component, FetchRequest contextModule, AdsModule adsModule, ConstructorMarker marker) {
        this(component, contextModule, adsModule);
    }
}
