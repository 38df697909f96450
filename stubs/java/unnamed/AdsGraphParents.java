/*
 * Static accessors on six parent-component classes ignore every argument passed to them and return
 * AdsGraphLeaf.ABSENT, so the graph code that calls them gets no provider built from its inputs.
 * The only exception is appEnvironment, which builds a new AdsGraphModule on each call. The
 * appComponent and rootComponent fields are never assigned here, so they stay null unless a caller
 * sets them.
 */
package unnamed;

/*
 * Stand-in for the ads SDK's parent components as its graph files reach them: static accessors
 * handing out the parent's providers; only the accessors the graph files call.
 */

class AdModuleComponent {
    public static AdsGraphProvider contextProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public Object appComponent;
    public static AdsGraphProvider uiContextProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseLoadListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adLoadListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adFormatProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adSizeProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider leaveListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseOpenListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adOpenListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseOpenListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adOpenListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider viewConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseClickListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseClickListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adClickListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adClickListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseImpressionListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adImpressionListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseImpressionListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adImpressionListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider metadataListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseCloseListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adCloseListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider dismissListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider baseCloseListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adCloseListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider dismissListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider exitListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider overlayListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider videoCallbacksProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider failureListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider exposureListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider loadTrackerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider displayStateProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphModule appEnvironment(Object... args) { return new AdsGraphModule(); }
}

class AdsAppComponent {
    public static AdsGraphProvider adFormat(Object... args) { return AdsGraphLeaf.ABSENT; }
    public Object rootComponent;
    public static AdsGraphProvider requestClickListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleClickListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider context(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adViewHost(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider webViewSettings(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestEventListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestEventListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleEventListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestClientListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleClientListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestClientListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleClientListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider loadedListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestImpressionListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleImpressionListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestImpressionListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleImpressionListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider appEventListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestLifecycleListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleLifecycleListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider overlayLifecycleListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestLifecycleListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider moduleLifecycleListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider overlayLifecycleListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider viewLifecycleListener(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider overlayListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider videoCallbacks(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider failureListeners(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider loadLatencyTracker(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider nativeOptions(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider nativeAdConfig(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider nativeFormat(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider metadataSource(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class AdsRootComponent {
    public static AdsGraphProvider frameSettings(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider uiExecutor(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider applicationContext(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider versionInfo(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider settingsStore(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider eventTransport(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider eventClock(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider backgroundExecutor(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class AppComponent {
    public static AdsGraphProvider contextConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider signalsConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sdkInfoProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider listenerExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider schedulerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider timerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider configFlagsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider registryProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider stateStoreProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider stateConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider displayMetricsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider networkConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adCacheProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class ApplicationContext {
    public static AdsGraphProvider getConfigSourceProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getBuildInfoProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getVersionInfoProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getViewSourceProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getEventConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getEventSinkProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getTimeSourceProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getScheduledExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAppVersionProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getSdkSignalProducerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getConfigFlagsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getTaskExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getTrackingClientProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getIdClientProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getLocationSourceProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getRenderSettingsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getClientInfoProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAppStateMonitorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getExtraSignalProducerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getMediaConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getReportingConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getHttpStackProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getCacheDirProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getNetworkExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getNetworkConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAdapterRegistryProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAdapterConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAdapterLoggerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getLoadConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAdapterCreatorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getMeasurementConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getWebViewModuleProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getBuildModule(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getClientModule(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideSettings(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider getAdRequest(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideSessionState(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideRequestParams(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideAdapterSet(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideAdConfig(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideEventLogger(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideUiHandler(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideScreenMetrics(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideWindowManager(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideViewabilityConfig(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideVideoSettings(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider provideClock(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider signalsSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider contextSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider versionSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider executorSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider settingsSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider settingsExtraSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider clockSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider userAgentSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider userAgentExtraSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider configSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider configExtraSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sessionSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider storageSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider storageConfigSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider presenterSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider reportingSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider futureSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sdkConfigSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider jsonSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider assetSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider clientInfoSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraSignalSource(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider contextSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider clientInfoOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider timeSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider storageConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider listenerConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider listenerOptionsOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sdkConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider scheduledExecutorOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider applicationIdOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adRequestSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adOptionsOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider taskQueueOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider contentSettingsOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider signalConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider webViewConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider renderSettingsOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider registrySourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sessionStoreOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraSignalSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider clockConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adapterConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider rendererConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider networkConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adConfigSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adConfigExtrasOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider policySourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider policyRulesOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider policyOverridesOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider gateConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider flagSourceOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider signalsOptionsOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adVersionOf(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider webViewRegistryConfigOf(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class ParentComponentImpl {
    public Object rootComponent;
    public static AdsGraphProvider contextProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider applicationProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider clickListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraClickListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adUnitProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider pingConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider impressionListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider impressionListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraImpressionListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider touchListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraTouchListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider touchListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraTouchListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider closeListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider renderListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraRenderListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider renderListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraRenderListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider measureListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider pingListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adPingListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider videoPingListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider pingListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adPingListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider videoPingListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider extraPingListenerProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider overlayListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider videoLifecycleCallbacksProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider stateListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider httpConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider appEventListenersProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider requestConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider adResponseProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider trackingConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider launchConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider metaDataProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider metaConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider frameContextProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class RootComponentImpl {
    public static AdsGraphProvider settingsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider sessionStoreProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider taskExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider timeSourceProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider binderConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider pingUrlProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider uiExecutorProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider pingSettingsProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider tokenConfigProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider tokenStoreProvider(Object... args) { return AdsGraphLeaf.ABSENT; }
}
