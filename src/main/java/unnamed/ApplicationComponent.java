/*
 * Builds a provider graph in the constructor and exposes its final ListenableFuture<LoadResult>
 * through getResult. Inputs come from the constructor's module arguments and from static
 * ApplicationContext source accessors applied to moduleHolder. Three chains feed the end of the
 * graph. A listener set, built from two single listeners and two listener collections, becomes the
 * signal collector behind dataStoreProvider. Thirty signal sources become bundleSignalsProvider
 * for ContextLoader, and a session chain backs tokenProvider. LoaderModule joins the data store,
 * the token and the loader into resultFutureProvider. Statement order matters, because each
 * factory receives the fields' values at the moment it is called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ApplicationComponent extends ComponentBase {
    /**
     * The static ApplicationContext source accessors read this holder; calls such as
     * ApplicationContext.clockSource(moduleHolder) turn it into providers for inputs that no
     * module argument supplies, and it is the only final field.
     */
    public final ApplicationContext moduleHolder;
    /**
     * Each provider field below is set exactly once, in the eight-argument constructor; they are
     * public and not final, so replacing one afterwards does not reach factories that already
     * received the old reference.
     */
    public Provider<String> packageNameProvider;
    public Provider<Signals> signalsProvider;
    public Provider<Context> contextProvider;
    public Provider<String> applicationIdProvider;
    public Provider<ClientConfig.Builder> clientBuilderProvider;
    public Provider<String> versionNameProvider;
    public Provider<Config> configProvider;
    public Provider<Renderer> signalsRendererProvider;
    public Provider<Renderer> rendererProvider;
    public Provider<Map<RendererType, Renderer>> rendererMapProvider;
    public Provider<RendererLookup> rendererRegistryProvider;
    public Provider<Set<ListenerPair<SignalListener>>> listenerSetProvider;
    public Provider<Request> requestProvider;
    /**
     * Holds the one-element scheduler set from SetFactory; it is declared with a raw Provider
     * type, and the same object is passed to PresenterFactory typed as SetFactory.
     */
    public Provider schedulerProvider;
    public Provider<Presenter> presenterProvider;
    public Provider<ListenerPair<SignalListener>> tokenListenerProvider;
    public Provider<Settings> settingsProvider;
    public Provider<Set<ListenerPair<SignalListener>>> backgroundListenersProvider;
    public Provider<Network> networkProvider;
    public Provider<NetworkClient> networkClientProvider;
    public Provider<ListenerPair<SignalListener>> networkListenerProvider;
    public Provider<Set<ListenerPair<SignalListener>>> networkListenersProvider;
    /**
     * Raw-typed provider that DataStoreModule builds from the combined listener set; it is the
     * third input of DataStoreFactory.
     */
    public Provider signalCollectorProvider;
    public Provider<DataStore> dataStoreProvider;
    public Provider<ConfigStore> configStoreProvider;
    public Provider<UserAgent> userAgentProvider;
    public Provider<Session> sessionProvider;
    public Provider<Token> tokenProvider;
    public Provider<Context> appContextProvider;
    public Provider<ApplicationInfo> appInfoProvider;
    public Provider<PackageInfo> packageInfoProvider;
    public Provider<ListenableFuture<String>> versionsProvider;
    public Provider<WebViewInfo> webViewProvider;
    public Provider<HttpClient> httpClientProvider;
    public Provider<UserInfo> userInfoProvider;
    public Provider<Mediation> mediationProvider;
    public Provider<AdsEngine> adsEngineProvider;
    public Provider<String> applicationNameProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<Storage> storageProvider;
    public Provider<KeyStoreSignal> keyStoreProvider;
    public Provider<Set<String>> stringSetProvider;
    public Provider<PresenterMap> presenterMapProvider;
    public Provider<Reporting> reportingProvider;
    public Provider<MessengerSignal> messengerProvider;
    public Provider stringSetSignalProvider;
    public Provider<Bundle> bundleProvider;
    public Provider<Media> mediaProvider;
    public Provider<ListenerSignal> listenerProvider;
    public Provider<MobileAdsSignal> mobileAdsProvider;
    public Provider<WebViewFactorySignal> webViewFactoryProvider;
    public Provider<RequestSettings> requestSettingsProvider;
    public Provider<WebViewSetupSignal> webViewSetupProvider;
    public Provider<Ping> pingProvider;
    public Provider<Interceptor> interceptorProvider;
    public Provider<ListenableFuture<String>> contextStringFutureProvider;
    public Provider<TimerSignal> timerProvider;
    public Provider<NetworkInfoSignal> networkInfoProvider;
    public Provider<LogSignal> logProvider;
    public Provider<EventSignal> eventProvider;
    public Provider<SdkConfig> sdkConfigProvider;
    public Provider<PrefsSignal> prefsProvider;
    public Provider<JsonSignal> jsonProvider;
    public Provider<CookieSignal> cookieProvider;
    public Provider<AssetSignal> assetProvider;
    public Provider<String> appKeyProvider;
    public Provider<AdId> adIdProvider;
    public Provider<ClientInfo> clientInfoProvider;
    public Provider<AdsService> adsServiceProvider;
    public Provider<SdkBridge> sdkBridgeProvider;
    public Provider<RequestOptions> requestOptionsProvider;
    public Provider<Reward> rewardProvider;
    public Provider<NativeAd> nativeAdProvider;
    /**
     * The thirty signal sources gathered near the end of the constructor, each producing a Signal
     * over a Bundle.
     */
    public Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
    public Provider<SignalCollector<Bundle>> bundleSignalsProvider;
    public Provider<AdRequestLoader> contextLoaderProvider;
    /**
     * End of the graph: getResult reads only this provider, and it is assigned last because it
     * depends on the data store, token and ContextLoader providers.
     */
    public Provider<ListenableFuture<LoadResult>> resultFutureProvider;

    /**
     * Delegates to resultFutureProvider, which the constructor builds with Singletons.provider
     * around LoaderModule.
     */
    @Override
    public final ListenableFuture<LoadResult> getResult() {
        return resultFutureProvider.get();
    }

    public ApplicationComponent(ApplicationContext moduleHolder,
                                SignalsModule signalsModule,
                                DefaultModule webViewModule,
                                UrlProvider httpClientModule,
                                ModuleDependency appModule,
                                ContextProviders contextProviders,
                                RequestSettings adsModule,
                                RequestOptions searchModule) {
        super();
        // Only moduleHolder is stored as a field; the assignments below call the
        // ApplicationContext accessors on the parameter itself.
        this.moduleHolder = moduleHolder;

        // packageNameProvider comes from appModule and must precede signalsProvider and
        // webViewFactoryProvider, both of which receive it.
        this.packageNameProvider = PackageNameFactory.create(appModule);
        // signalsProvider combines contextProviders, the holder's signals source and the package
        // name; contextProvider, webViewProvider and httpClientProvider are each derived from it
        // together with contextProviders.
        this.signalsProvider =
                Singletons.provider(
                        SignalsFactory.create(
                                contextProviders,
                                ApplicationContext.signalsSource(moduleHolder),
                                packageNameProvider));
        // contextProvider is widely shared, reaching the application id, app context, analytics,
        // storage, presenter map, listener, interceptor, context string future, network info, log,
        // SDK config and ad service providers among others, so it must be built before all of
        // them.
        this.contextProvider =
                SignalsContextFactory.create(contextProviders, signalsProvider);
        this.applicationIdProvider =
                ApplicationIdFactory.create(contextProvider);
        // signalsModule is wrapped directly in SignalsModuleFactory; the same module also feeds
        // StringSetModule and AppKeyModule later.
        this.clientBuilderProvider =
                Singletons.provider(new SignalsModuleFactory(signalsModule));
        this.versionNameProvider =
                Singletons.provider(SignalsHelper.create());
        // configProvider needs the application id, the client builder and the version name, so
        // those three assignments must come first; the holder supplies the context and version
        // sources.
        this.configProvider =
                Singletons.provider(
                        SignalsComponent.create(
                                ApplicationContext.contextSource(moduleHolder),
                                applicationIdProvider,
                                ApplicationContext.versionSource(moduleHolder),
                                clientBuilderProvider,
                                versionNameProvider));
        // Both renderers are built with no inputs and are registered in the map below under
        // RendererType.SIGNALS and RendererType.RENDERER respectively.
        this.signalsRendererProvider = Singletons.provider(RendererModule.create());
        this.rendererProvider = Singletons.provider(SignalsRendererModule.create());
        // MapBuilder.builder receives 2, the number of put calls that follow.
        MapFactoryBuilder rendererMapBuilder = MapBuilder.builder(2);
        rendererMapBuilder.put(RendererType.SIGNALS, signalsRendererProvider);
        rendererMapBuilder.put(RendererType.RENDERER, rendererProvider);
        // The built map is stored in rendererMapProvider, and the same object is cast to
        // MapBuilder for RendererRegistry.create, so build must return a MapBuilder or the cast
        // throws ClassCastException.
        MapBuilder rendererMap = (MapBuilder) (this.rendererMapProvider = rendererMapBuilder.build());
        // The registry pairs the config with the renderer map, and RendererMap.create below turns
        // it into the first listener collection.
        this.rendererRegistryProvider =
                RendererRegistry.create(configProvider, rendererMap);
        this.listenerSetProvider =
                Singletons.provider(
                        RendererMap.create(
                                (Provider) Absent.create(), rendererRegistryProvider));
        // requestProvider wraps the holder's request source in MediaHolder and is the first input
        // of PresenterFactory.
        this.requestProvider =
                Singletons.provider(
                        MediaHolder.create(ApplicationContext.requestSource(moduleHolder)));
        // The two builder arguments match what is added: one single provider and no collection
        // providers.
        SetFactoryBuilder schedulerSetBuilder = SetFactory.builder(1, 0);
        schedulerSetBuilder.addProvider(ConnectionStatusFactory.create());
        SetFactory schedulerSet = (SetFactory) (this.schedulerProvider = schedulerSetBuilder.build());
        // PresenterFactory takes the request, the one-element scheduler set and the holder's
        // executor source; its result feeds tokenListenerProvider.
        this.presenterProvider =
                Singletons.provider(
                        PresenterFactory.create(
                                requestProvider, schedulerSet, ApplicationContext.executorSource(moduleHolder)));
        this.tokenListenerProvider =
                Singletons.provider(RequestDependency.create(presenterProvider, (Provider) Absent.create()));
        // settingsProvider is built from two holder sources and is consumed by SettingsDependency
        // together with httpClientModule, giving the background listener collection.
        this.settingsProvider =
                Singletons.provider(SettingsFactory.create(ApplicationContext.settingsSource(moduleHolder), ApplicationContext.settingsExtraSource(moduleHolder)));
        this.backgroundListenersProvider =
                SettingsDependency.create(httpClientModule, settingsProvider, (Provider) Absent.create());
        // networkProvider has no inputs; NetworkClientFactory wraps it, and NetworkDependency
        // turns the client into a single network listener.
        this.networkProvider = Singletons.provider(NetworkFactory.create());
        this.networkClientProvider =
                NetworkClientFactory.create(networkProvider);
        this.networkListenerProvider =
                Singletons.provider(NetworkDependency.create(networkClientProvider, (Provider) Absent.create()));
        // Arguments (2, 2) match the two addProvider and two addCollectionProvider calls; the set
        // joins the renderer-map listeners, the token listener, the background listeners and the
        // network listener in that order of addition.
        SetFactoryBuilder listenersSetBuilder = SetFactory.builder(2, 2);
        listenersSetBuilder.addCollectionProvider(listenerSetProvider);
        listenersSetBuilder.addProvider(tokenListenerProvider);
        listenersSetBuilder.addCollectionProvider(backgroundListenersProvider);
        listenersSetBuilder.addProvider(networkListenerProvider);
        this.networkListenersProvider = listenersSetBuilder.build();
        // The combined listener set reaches the data store only through this collector, so every
        // listener provider above must exist before this assignment.
        this.signalCollectorProvider =
                DataStoreModule.create(networkListenersProvider);
        // dataStoreProvider is shared by versionsProvider, ContextLoader and LoaderModule, so it
        // must be assigned before all three.
        this.dataStoreProvider =
                Singletons.provider(
                        DataStoreFactory.create(
                                Absent.create(), ApplicationContext.clockSource(moduleHolder), signalCollectorProvider));
        // configStoreProvider and userAgentProvider are the two providers SessionProviderImpl
        // needs after the clock source, so both come first.
        this.configStoreProvider =
                new ConfigStoreFactory(ApplicationContext.contextSource(moduleHolder));
        // UserAgentFactory draws six inputs, five of them from the holder and one from
        // AppInfoModule.create().
        this.userAgentProvider =
                UserAgentFactory.create(
                        ApplicationContext.contextSource(moduleHolder),
                        ApplicationContext.userAgentSource(moduleHolder),
                        AppInfoModule.create(),
                        ApplicationContext.userAgentExtraSource(moduleHolder),
                        ApplicationContext.configSource(moduleHolder),
                        ApplicationContext.configExtraSource(moduleHolder));
        this.sessionProvider =
                new SessionProviderImpl(
                        ApplicationContext.clockSource(moduleHolder),
                        Absent.create(),
                        configStoreProvider,
                        userAgentProvider);
        // tokenProvider depends only on the session chain and is the second input of LoaderModule
        // at the end.
        this.tokenProvider =
                new TokenProviderImpl((Provider) Absent.create(), sessionProvider);
        // appContextProvider combines appModule with contextProvider; appInfoProvider is derived
        // from it, and the same ProviderHolder object is passed to PackageInfoFactory.
        this.appContextProvider = Singletons.provider(AppContextFactory.create(appModule, contextProvider));
        ProviderHolder appInfoHolder = (ProviderHolder) (this.appInfoProvider = ProviderHolder.create(appContextProvider));
        this.packageInfoProvider =
                Singletons.provider(PackageInfoFactory.create(appContextProvider, appInfoHolder));
        // versionsProvider needs both the data store and the app context, so it must follow both
        // assignments.
        this.versionsProvider =
                Singletons.provider(VersionsFactory.create(dataStoreProvider, appContextProvider));
        this.webViewProvider =
                UserAgentModule.create(contextProviders, signalsProvider);
        this.httpClientProvider =
                HttpClientModule.create(contextProviders, signalsProvider);
        this.userInfoProvider =
                VersionModule.create(appModule);
        // Mediation needs the holder's executor source, the HTTP client and the user info;
        // adsEngineProvider then wraps mediation with the same executor source, and
        // applicationNameProvider depends on the engine.
        this.mediationProvider =
                Singletons.provider(MediationModule.create(ApplicationContext.executorSource(moduleHolder), httpClientProvider, userInfoProvider));
        this.adsEngineProvider =
                Singletons.provider(AdsEngineModule.create(ApplicationContext.executorSource(moduleHolder), mediationProvider));
        this.applicationNameProvider =
                ApplicationNameModule.create(appModule, adsEngineProvider);
        // analyticsProvider uses contextProvider and httpClientProvider and is one of the five
        // inputs of SessionManagerFactory.
        this.analyticsProvider =
                Singletons.provider(AnalyticsFactory.create(contextProvider, httpClientProvider));
        // sessionManagerProvider is the first of the thirty signal sources; it pulls in the
        // application name, the holder's session source, the ads engine, analytics and user info.
        this.sessionManagerProvider =
                SessionManagerFactory.create(
                        applicationNameProvider,
                        ApplicationContext.sessionSource(moduleHolder),
                        adsEngineProvider,
                        analyticsProvider,
                        userInfoProvider);
        this.storageProvider =
                StorageFactory.create(
                        ApplicationContext.storageSource(moduleHolder),
                        userInfoProvider,
                        contextProvider,
                        ApplicationContext.storageConfigSource(moduleHolder));
        this.keyStoreProvider =
                KeyStoreFactory.create(userInfoProvider);
        // One stringSetProvider is shared by presenterMapProvider and stringSetSignalProvider.
        this.stringSetProvider =
                Singletons.provider(new StringSetModule(signalsModule));
        this.presenterMapProvider =
                PresenterMapFactory.create(
                        ApplicationContext.presenterSource(moduleHolder),
                        contextProvider,
                        stringSetProvider);
        this.reportingProvider =
                ReportingFactory.create(
                        applicationNameProvider,
                        ApplicationContext.presenterSource(moduleHolder),
                        ApplicationContext.reportingSource(moduleHolder));
        this.messengerProvider =
                MessengerFactory.create(appContextProvider, Absent.create());
        this.stringSetSignalProvider =
                StringSetSignalFactory.create(stringSetProvider);
        this.bundleProvider =
                BundleFactory.create(appModule);
        this.mediaProvider =
                MediaFactory.create(Absent.create(), bundleProvider);
        this.listenerProvider =
                ListenerFactory.create(contextProvider, Absent.create());
        this.mobileAdsProvider =
                MobileAdsFactory.create(appInfoProvider, packageInfoProvider);
        this.webViewFactoryProvider =
                WebViewFactory.create(ApplicationContext.contextSource(moduleHolder), packageNameProvider);
        // ProviderFactory.create wraps the adsModule argument so that WebViewSetup receives it as
        // a provider; searchModule is wrapped the same way further down for RewardFactory.
        this.requestSettingsProvider =
                ProviderFactory.create(adsModule);
        this.webViewSetupProvider =
                WebViewSetup.create(requestSettingsProvider);
        this.pingProvider =
                PingFactory.create(Absent.create(), userInfoProvider);
        this.interceptorProvider =
                InterceptorFactory.create(Absent.create(), contextProvider);
        // contextStringFutureProvider combines the holder's future source with contextProvider,
        // and its only consumer here is TimerFactory.
        this.contextStringFutureProvider =
                Singletons.provider(ContextSupplier.create(ApplicationContext.futureSource(moduleHolder), contextProvider, Absent.create()));
        this.timerProvider =
                TimerFactory.create(contextStringFutureProvider, (Provider) Absent.create());
        this.networkInfoProvider =
                NetworkInfoFactory.create(Absent.create(), contextProvider, ApplicationContext.versionSource(moduleHolder));
        this.logProvider =
                LogFactory.create(Absent.create(), contextProvider);
        this.eventProvider =
                EventFactory.create(Absent.create());
        this.sdkConfigProvider =
                SdkConfigFactory.create(
                        ApplicationContext.sdkConfigSource(moduleHolder), Absent.create(), contextProvider);
        this.prefsProvider =
                PrefsFactory.create(Absent.create());
        this.jsonProvider =
                JsonFactory.create(Absent.create(), ApplicationContext.jsonSource(moduleHolder));
        this.cookieProvider =
                CookieFactory.create((Provider) Absent.create(), ApplicationContext.storageConfigSource(moduleHolder));
        // AssetFactory takes the holder's asset and clock sources plus the web view, app info and
        // user info providers.
        this.assetProvider =
                AssetFactory.create(
                        ApplicationContext.assetSource(moduleHolder),
                        ApplicationContext.clockSource(moduleHolder),
                        webViewProvider,
                        appInfoProvider,
                        userInfoProvider);
        this.appKeyProvider =
                Singletons.provider(new AppKeyModule(signalsModule));
        // adIdProvider and appKeyProvider are both needed by ClientInfoFactory below, so they are
        // assigned just before it.
        this.adIdProvider =
                Singletons.provider(AdIdFactory.create(ApplicationContext.reportingSource(moduleHolder)));
        this.clientInfoProvider =
                ClientInfoFactory.create(
                        Absent.create(),
                        ApplicationContext.clockSource(moduleHolder),
                        appKeyProvider,
                        ApplicationContext.clientInfoSource(moduleHolder),
                        appContextProvider,
                        userInfoProvider,
                        adIdProvider);
        this.adsServiceProvider =
                AdsServiceFactory.create(contextProvider, ApplicationContext.clockSource(moduleHolder), (Provider) Absent.create());
        this.sdkBridgeProvider =
                SdkBridgeFactory.create(Absent.create(), contextProvider);
        this.requestOptionsProvider =
                ProviderFactory.create(searchModule);
        this.rewardProvider =
                RewardFactory.create(requestOptionsProvider);
        this.nativeAdProvider =
                NativeAdFactory.create(versionNameProvider);
        // (30, 0) matches the thirty addProvider calls that follow and the absence of collection
        // providers; the counts in every SetFactory.builder call here equal the providers added,
        // so keep them in step when editing the list.
        SetFactoryBuilder signalSourcesBuilder = SetFactory.builder(30, 0);
        signalSourcesBuilder.addProvider(sessionManagerProvider);
        signalSourcesBuilder.addProvider(storageProvider);
        signalSourcesBuilder.addProvider(keyStoreProvider);
        signalSourcesBuilder.addProvider(presenterMapProvider);
        signalSourcesBuilder.addProvider(reportingProvider);
        signalSourcesBuilder.addProvider(messengerProvider);
        signalSourcesBuilder.addProvider(stringSetSignalProvider);
        signalSourcesBuilder.addProvider(mediaProvider);
        signalSourcesBuilder.addProvider(listenerProvider);
        signalSourcesBuilder.addProvider(mobileAdsProvider);
        signalSourcesBuilder.addProvider(webViewFactoryProvider);
        signalSourcesBuilder.addProvider(webViewSetupProvider);
        signalSourcesBuilder.addProvider(pingProvider);
        signalSourcesBuilder.addProvider(interceptorProvider);
        signalSourcesBuilder.addProvider(timerProvider);
        signalSourcesBuilder.addProvider(networkInfoProvider);
        // Two entries, the holder's storage and extra signal sources, come from moduleHolder
        // directly rather than from a provider field.
        signalSourcesBuilder.addProvider(ApplicationContext.storageSource(moduleHolder));
        signalSourcesBuilder.addProvider(logProvider);
        signalSourcesBuilder.addProvider(ApplicationContext.extraSignalSource(moduleHolder));
        signalSourcesBuilder.addProvider(eventProvider);
        signalSourcesBuilder.addProvider(sdkConfigProvider);
        signalSourcesBuilder.addProvider(prefsProvider);
        signalSourcesBuilder.addProvider(jsonProvider);
        signalSourcesBuilder.addProvider(cookieProvider);
        signalSourcesBuilder.addProvider(assetProvider);
        signalSourcesBuilder.addProvider(clientInfoProvider);
        signalSourcesBuilder.addProvider(adsServiceProvider);
        signalSourcesBuilder.addProvider(sdkBridgeProvider);
        signalSourcesBuilder.addProvider(rewardProvider);
        signalSourcesBuilder.addProvider(nativeAdProvider);
        this.signalSourcesProvider = signalSourcesBuilder.build();
        // bundleSignalsProvider combines the signal source set with Absent.create() in the
        // executor position and is the last input of ContextLoader.
        this.bundleSignalsProvider =
                ExecutorModule.create((Provider<Executor>) (Provider) Absent.create(), signalSourcesProvider);
        // ContextLoader takes ten inputs; the same object stored in contextLoaderProvider is cast
        // to ContextLoader and handed to LoaderModule.
        ContextLoader contextLoader = (ContextLoader) (this.contextLoaderProvider =
                ContextLoader.create(
                        dataStoreProvider,
                        ApplicationContext.versionSource(moduleHolder),
                        appInfoProvider,
                        applicationIdProvider,
                        TrackingModule.create(),
                        packageInfoProvider,
                        versionsProvider,
                        webViewProvider,
                        versionNameProvider,
                        bundleSignalsProvider));
        // LoaderModule joins the data store, the token and the loader into the future that
        // getResult returns, so this assignment has to stay last.
        this.resultFutureProvider =
                Singletons.provider(new LoaderModule(dataStoreProvider, tokenProvider, contextLoader));
    }

    /**
     * activityModule is not used, and this overload passes adsModule and searchModule on.
     * ProviderFactory.create therefore receives them for requestSettingsProvider and
     * requestOptionsProvider.
     */
    public ApplicationComponent(ApplicationContext moduleHolder,
                                SignalsModule signalsModule,
                                DefaultModule webViewModule,
                                UrlProvider httpClientModule,
                                ModuleDependency appModule,
                                ContextProviders contextProviders,
                                RequestSettings adsModule,
                                RequestOptions searchModule,
                                ComponentModule activityModule) {
        // Because this overload delegates, both constructors build the same graph, and wiring
        // changes belong in the eight-argument constructor only.
        this(moduleHolder, signalsModule, webViewModule, httpClientModule, appModule, contextProviders, adsModule, searchModule);
    }
}
