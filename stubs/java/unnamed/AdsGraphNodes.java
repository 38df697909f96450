/*
 * Every class here is an empty AdsGraphNode. Each create or from that returns its own type ignores
 * all its arguments and hands back a new node that holds nothing. Each varargs constructor stores
 * nothing. Each provide, each get and each generic create returns null. The ads SDK's generated
 * graph factories instead keep the providers they are handed and build their products from them.
 * So no node here can yield a real object, and a graph wired from these nodes only checks that its
 * calls line up.
 */
package unnamed;

/*
 * Stand-in for the ads SDK's per-node factories of its generated dependency graphs: each
 * is a provider node (see AdsGraphNode); only the members the graph files call.
 */

class Absent extends AdsGraphNode {
    /**
     * The first of the create-only nodes. Passing different providers to create changes nothing in
     * this stub, so a test cannot tell from the node which dependencies a graph wired into it.
     */
    public static Absent create(Object... args) { return new Absent(); }
}

class ActionListenerSetFactory extends AdsGraphNode {
    public static ActionListenerSetFactory create(Object... args) { return new ActionListenerSetFactory(); }
}

class AdBridgeFactory extends AdsGraphNode {
    /**
     * The first of the constructor-only nodes. The arguments a graph passes are dropped, so this
     * stub keeps none of the providers the ads SDK's factory would hold for building its product.
     */
    public AdBridgeFactory(Object... args) {
    }
}

class AdCacheFactory extends AdsGraphNode {
    public static AdCacheFactory create(Object... args) { return new AdCacheFactory(); }
}

class AdClickHandlerFactory extends AdsGraphNode {
    public AdClickHandlerFactory(Object... args) {
    }
}

class AdClickHelperFactory extends AdsGraphNode {
    public static AdClickHelperFactory create(Object... args) { return new AdClickHelperFactory(); }
}

class AdConfigDefaultsFactory extends AdsGraphNode {
    public static AdConfigDefaultsFactory create(Object... args) { return new AdConfigDefaultsFactory(); }
}

class AdConfigFactory extends AdsGraphNode {
    public static AdConfigFactory create(Object... args) { return new AdConfigFactory(); }
}

class AdConfigurationFactory extends AdsGraphNode {
    public static AdConfigurationFactory create(Object... args) { return new AdConfigurationFactory(); }
}

class AdCookieStoreFactory extends AdsGraphNode {
    public static AdCookieStoreFactory create(Object... args) { return new AdCookieStoreFactory(); }
}

class AdCreatorFactory extends AdsGraphNode {
    public static AdCreatorFactory create(Object... args) { return new AdCreatorFactory(); }
}

class AdEnvironmentFactory extends AdsGraphNode {
    public static AdEnvironmentFactory create(Object... args) { return new AdEnvironmentFactory(); }
}

class AdEventEmitterFactory extends AdsGraphNode {
    public static AdEventEmitterFactory create(Object... args) { return new AdEventEmitterFactory(); }
}

class AdEventReporterFactory extends AdsGraphNode {
    public static AdEventReporterFactory create(Object... args) { return new AdEventReporterFactory(); }
}

class AdFrameFactory extends AdsGraphNode {
    public static AdFrameFactory create(Object... args) { return new AdFrameFactory(); }
}

class AdGateFactory extends AdsGraphNode {
    /**
     * The first provide that gives null. Where the ads SDK's provide method builds and returns the
     * product, a caller here gets null and fails on its first use of it.
     */
    public static <R> R provide(Object... args) { return null; }
}

class AdHttpClientFactory extends AdsGraphNode {
    public static AdHttpClientFactory create(Object... args) { return new AdHttpClientFactory(); }
}

class AdHttpServiceFactory extends AdsGraphNode {
    public static AdHttpServiceFactory create(Object... args) { return new AdHttpServiceFactory(); }
}

class AdIdFactory extends AdsGraphNode {
    public static AdIdFactory create(Object... args) { return new AdIdFactory(); }
}

class AdJsonFactory extends AdsGraphNode {
    public static AdJsonFactory create(Object... args) { return new AdJsonFactory(); }
}

class AdLoadTrackerFactory extends AdsGraphNode {
    public static AdLoadTrackerFactory create(Object... args) { return new AdLoadTrackerFactory(); }
}

class AdLoadedEmitterFactory extends AdsGraphNode {
    public static AdLoadedEmitterFactory create(Object... args) { return new AdLoadedEmitterFactory(); }
}

class AdLoaderBuilderFactory extends AdsGraphNode {
    public static AdLoaderBuilderFactory create(Object... args) { return new AdLoaderBuilderFactory(); }
}

class AdLoaderClickListenersFactory extends AdsGraphNode {
    public static AdLoaderClickListenersFactory create(Object... args) { return new AdLoaderClickListenersFactory(); }
}

class AdLoaderListenersFactory extends AdsGraphNode {
    public static AdLoaderListenersFactory create(Object... args) { return new AdLoaderListenersFactory(); }
}

class AdLoaderLoadedListenersFactory extends AdsGraphNode {
    public static AdLoaderLoadedListenersFactory create(Object... args) { return new AdLoaderLoadedListenersFactory(); }
}

class AdLoaderOverlayListenersFactory extends AdsGraphNode {
    public static AdLoaderOverlayListenersFactory create(Object... args) { return new AdLoaderOverlayListenersFactory(); }
}

class AdLoaderSourceFactory extends AdsGraphNode {
    public static AdLoaderSourceFactory create(Object... args) { return new AdLoaderSourceFactory(); }
}

class AdLoggerFactory extends AdsGraphNode {
    public static AdLoggerFactory create(Object... args) { return new AdLoggerFactory(); }
}

class AdMetadataDispatcherFactory extends AdsGraphNode {
    public static AdMetadataDispatcherFactory create(Object... args) { return new AdMetadataDispatcherFactory(); }
}

class AdMetadataListenersFactory extends AdsGraphNode {
    public static AdMetadataListenersFactory create(Object... args) { return new AdMetadataListenersFactory(); }
}

class AdPresenterFactory extends AdsGraphNode {
    public static AdPresenterFactory create(Object... args) { return new AdPresenterFactory(); }
}

class AdRegistryFactory extends AdsGraphNode {
    public static AdRegistryFactory create(Object... args) { return new AdRegistryFactory(); }
}

class AdRendererFactory extends AdsGraphNode {
    public static AdRendererFactory create(Object... args) { return new AdRendererFactory(); }
}

class AdRequestDataFactory extends AdsGraphNode {
    public static AdRequestDataFactory create(Object... args) { return new AdRequestDataFactory(); }
}

class AdRequestFactory extends AdsGraphNode {
    /**
     * Unlike the node-returning create of most classes here, this generic create gives null. A
     * caller that goes on to ask the result for its product would throw NullPointerException in
     * this stub.
     */
    public static <R> R create(Object... args) { return null; }
}

class AdRequestInfoFactory extends AdsGraphNode {
    public static AdRequestInfoFactory create(Object... args) { return new AdRequestInfoFactory(); }
}

class AdRequestSourceFactory extends AdsGraphNode {
    public static AdRequestSourceFactory create(Object... args) { return new AdRequestSourceFactory(); }
}

class AdResponseFactory extends AdsGraphNode {
    public static AdResponseFactory create(Object... args) { return new AdResponseFactory(); }
}

class AdSchedulerFactory extends AdsGraphNode {
    public static AdSchedulerFactory create(Object... args) { return new AdSchedulerFactory(); }
}

class AdServicesFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class AdSettingsFactory extends AdsGraphNode {
    public static AdSettingsFactory create(Object... args) { return new AdSettingsFactory(); }
    /**
     * This class has both shapes: create gives a node that holds nothing, while provide gives null
     * instead of the settings object the ads SDK would build.
     */
    public static <R> R provide(Object... args) { return null; }
}

class AdSizeSpecFactory extends AdsGraphNode {
    public static AdSizeSpecFactory create(Object... args) { return new AdSizeSpecFactory(); }
}

class AdSlotFactory extends AdsGraphNode {
    public static AdSlotFactory create(Object... args) { return new AdSlotFactory(); }
}

class AdStateMonitorFactory extends AdsGraphNode {
    public static AdStateMonitorFactory create(Object... args) { return new AdStateMonitorFactory(); }
}

class AdStateTrackerFactory extends AdsGraphNode {
    public static AdStateTrackerFactory create(Object... args) { return new AdStateTrackerFactory(); }
}

class AdStorageFactory extends AdsGraphNode {
    public static AdStorageFactory create(Object... args) { return new AdStorageFactory(); }
}

class AdTargetFactory extends AdsGraphNode {
    public static AdTargetFactory create(Object... args) { return new AdTargetFactory(); }
}

class AdTrackerAdEventListenerFactory extends AdsGraphNode {
    public static AdTrackerAdEventListenerFactory create(Object... args) { return new AdTrackerAdEventListenerFactory(); }
}

class AdTrackerClickListenerFactory extends AdsGraphNode {
    public static AdTrackerClickListenerFactory create(Object... args) { return new AdTrackerClickListenerFactory(); }
}

class AdTrackerDismissListenerFactory extends AdsGraphNode {
    public static AdTrackerDismissListenerFactory create(Object... args) { return new AdTrackerDismissListenerFactory(); }
}

class AdTrackerFactory extends AdsGraphNode {
    public static AdTrackerFactory create(Object... args) { return new AdTrackerFactory(); }
}

class AdTrackerImpressionListenerFactory extends AdsGraphNode {
    public static AdTrackerImpressionListenerFactory create(Object... args) { return new AdTrackerImpressionListenerFactory(); }
}

class AdTrackerRendererListenerFactory extends AdsGraphNode {
    public static AdTrackerRendererListenerFactory create(Object... args) { return new AdTrackerRendererListenerFactory(); }
}

class AdUnitIdFactory extends AdsGraphNode {
    public static AdUnitIdFactory create(Object... args) { return new AdUnitIdFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class AdUnitSignalProducerFactory extends AdsGraphNode {
    public static AdUnitSignalProducerFactory create(Object... args) { return new AdUnitSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class AdViewFactory extends AdsGraphNode {
    public static AdViewFactory create(Object... args) { return new AdViewFactory(); }
}

class AdWindowManagerFactory extends AdsGraphNode {
    public static AdWindowManagerFactory create(Object... args) { return new AdWindowManagerFactory(); }
}

class AdapterFactory extends AdsGraphNode {
    public static AdapterFactory create(Object... args) { return new AdapterFactory(); }
}

class AdapterRegistryFactory extends AdsGraphNode {
    public static AdapterRegistryFactory create(Object... args) { return new AdapterRegistryFactory(); }
}

class AdapterRegistrySlotFactory extends AdsGraphNode {
    public static AdapterRegistrySlotFactory create(Object... args) { return new AdapterRegistrySlotFactory(); }
}

class AdapterSlotFactory extends AdsGraphNode {
    public static AdapterSlotFactory create(Object... args) { return new AdapterSlotFactory(); }
}

class AdapterStateFactory extends AdsGraphNode {
    public static AdapterStateFactory create(Object... args) { return new AdapterStateFactory(); }
}

class AdsEngineModule extends AdsGraphNode {
    public static AdsEngineModule create(Object... args) { return new AdsEngineModule(); }
}

class AdsManagerFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
}

class AdsServiceFactory extends AdsGraphNode {
    public static AdsServiceFactory create(Object... args) { return new AdsServiceFactory(); }
}

class AdsSessionFactory extends AdsGraphNode {
    public static AdsSessionFactory create(Object... args) { return new AdsSessionFactory(); }
}

class AnalyticsFactory extends AdsGraphNode {
    public static AnalyticsFactory create(Object... args) { return new AnalyticsFactory(); }
}

class AppContextFactory extends AdsGraphNode {
    public static AppContextFactory create(Object... args) { return new AppContextFactory(); }
}

class AppEventDispatcherFactory extends AdsGraphNode {
    public static AppEventDispatcherFactory create(Object... args) { return new AppEventDispatcherFactory(); }
}

class AppEventEmitterFactory extends AdsGraphNode {
    public AppEventEmitterFactory(Object... args) {
    }
    public static AppEventEmitterFactory create(Object... args) { return new AppEventEmitterFactory(); }
}

class AppEventHandlerFactory extends AdsGraphNode {
    public static AppEventHandlerFactory create(Object... args) { return new AppEventHandlerFactory(); }
}

class AppEventListenerFactory extends AdsGraphNode {
    public static AppEventListenerFactory create(Object... args) { return new AppEventListenerFactory(); }
}

class AppEventListenersFactory extends AdsGraphNode {
    public static AppEventListenersFactory create(Object... args) { return new AppEventListenersFactory(); }
}

class AppEventSetFactory extends AdsGraphNode {
    public static AppEventSetFactory create(Object... args) { return new AppEventSetFactory(); }
}

class AppEventSetHolderFactory extends AdsGraphNode {
    public static AppEventSetHolderFactory create(Object... args) { return new AppEventSetHolderFactory(); }
}

class AppIdFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
    public static <R> R provide(Object... args) { return null; }
    /**
     * All three entry points of this node return null, whichever the caller picks. No application
     * id can reach the graph through it in this stub.
     */
    public static <R> R get(Object... args) { return null; }
}

class AppInfoModule extends AdsGraphNode {
    public static AppInfoModule create(Object... args) { return new AppInfoModule(); }
}

class AppInfoSignalProducerFactory extends AdsGraphNode {
    public static AppInfoSignalProducerFactory create(Object... args) { return new AppInfoSignalProducerFactory(); }
}

class AppKeyModule extends AdsGraphNode {
    public AppKeyModule(Object... args) {
    }
}

class AppLifecycleListenersFactory extends AdsGraphNode {
    public static AppLifecycleListenersFactory create(Object... args) { return new AppLifecycleListenersFactory(); }
}

class AppOpenRendererFactory extends AdsGraphNode {
    public AppOpenRendererFactory(Object... args) {
    }
}

class AppSetSignalProducerFactory extends AdsGraphNode {
    public static AppSetSignalProducerFactory create(Object... args) { return new AppSetSignalProducerFactory(); }
}

class AppSettingsSignalProducerFactory extends AdsGraphNode {
    public static AppSettingsSignalProducerFactory create(Object... args) { return new AppSettingsSignalProducerFactory(); }
}

class ApplicationIdFactory extends AdsGraphNode {
    public static ApplicationIdFactory create(Object... args) { return new ApplicationIdFactory(); }
}

class ApplicationInfoFactory extends AdsGraphNode {
    public static ApplicationInfoFactory create(Object... args) { return new ApplicationInfoFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class ApplicationNameModule extends AdsGraphNode {
    public static ApplicationNameModule create(Object... args) { return new ApplicationNameModule(); }
}

class AssetAttributionFactory extends AdsGraphNode {
    public AssetAttributionFactory(Object... args) {
    }
}

class AssetFactory extends AdsGraphNode {
    public static AssetFactory create(Object... args) { return new AssetFactory(); }
}

class AssetLoaderFactory extends AdsGraphNode {
    public AssetLoaderFactory(Object... args) {
    }
}

class AssetOptionsFactory extends AdsGraphNode {
    public AssetOptionsFactory(Object... args) {
    }
}

class AssetRendererFactory extends AdsGraphNode {
    public AssetRendererFactory(Object... args) {
    }
}

class AssetSourceFactory extends AdsGraphNode {
    public AssetSourceFactory(Object... args) {
    }
}

class AssetViewBinderFactory extends AdsGraphNode {
    public AssetViewBinderFactory(Object... args) {
    }
}

class AsyncIdFactory extends AdsGraphNode {
    public static AsyncIdFactory create(Object... args) { return new AsyncIdFactory(); }
}

class AsyncIdSignalProducerFactory extends AdsGraphNode {
    public static AsyncIdSignalProducerFactory create(Object... args) { return new AsyncIdSignalProducerFactory(); }
}

class AsyncStringFactory extends AdsGraphNode {
    public static AsyncStringFactory create(Object... args) { return new AsyncStringFactory(); }
}

class AudioSignalProducerFactory extends AdsGraphNode {
    public static AudioSignalProducerFactory create(Object... args) { return new AudioSignalProducerFactory(); }
}

class BannerConfigFactory extends AdsGraphNode {
    public static BannerConfigFactory create(Object... args) { return new BannerConfigFactory(); }
}

class BannerListenerFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
}

class BannerSlotFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class BannerStateFactory extends AdsGraphNode {
    public static BannerStateFactory create(Object... args) { return new BannerStateFactory(); }
}

class BatterySignalProducerFactory extends AdsGraphNode {
    public static BatterySignalProducerFactory create(Object... args) { return new BatterySignalProducerFactory(); }
}

class BuildInfoFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class BuildSettingsFactory extends AdsGraphNode {
    public static BuildSettingsFactory create(Object... args) { return new BuildSettingsFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class BundleFactory extends AdsGraphNode {
    public static BundleFactory create(Object... args) { return new BundleFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class BundleSourceFactory extends AdsGraphNode {
    public static BundleSourceFactory create(Object... args) { return new BundleSourceFactory(); }
}

class CacheControllerFactory extends AdsGraphNode {
    public static CacheControllerFactory create(Object... args) { return new CacheControllerFactory(); }
}

class CacheFactory extends AdsGraphNode {
    public static CacheFactory create(Object... args) { return new CacheFactory(); }
}

class CacheFetcherFactory extends AdsGraphNode {
    public static CacheFetcherFactory create(Object... args) { return new CacheFetcherFactory(); }
}

class CacheHandlerFactory extends AdsGraphNode {
    public static CacheHandlerFactory create(Object... args) { return new CacheHandlerFactory(); }
}

class CacheSlotFactory extends AdsGraphNode {
    public static CacheSlotFactory create(Object... args) { return new CacheSlotFactory(); }
}

class CacheSourceFactory extends AdsGraphNode {
    public static CacheSourceFactory create(Object... args) { return new CacheSourceFactory(); }
}

class CacheStoreFactory extends AdsGraphNode {
    public static CacheStoreFactory create(Object... args) { return new CacheStoreFactory(); }
}

class CardApiClientFactory extends AdsGraphNode {
    public static CardApiClientFactory create(Object... args) { return new CardApiClientFactory(); }
}

class ClickDispatcherFactory extends AdsGraphNode {
    public static ClickDispatcherFactory create(Object... args) { return new ClickDispatcherFactory(); }
}

class ClickEmitterFactory extends AdsGraphNode {
    public static ClickEmitterFactory create(Object... args) { return new ClickEmitterFactory(); }
}

class ClickHandlerAppEventListenersFactory extends AdsGraphNode {
    public static ClickHandlerAppEventListenersFactory create(Object... args) { return new ClickHandlerAppEventListenersFactory(); }
}

class ClickHandlerDismissListenersFactory extends AdsGraphNode {
    public static ClickHandlerDismissListenersFactory create(Object... args) { return new ClickHandlerDismissListenersFactory(); }
}

class ClickHandlerFactory extends AdsGraphNode {
    public static ClickHandlerFactory create(Object... args) { return new ClickHandlerFactory(); }
    public ClickHandlerFactory(Object... args) {
    }
}

class ClickHandlerImpressionListenersFactory extends AdsGraphNode {
    public static ClickHandlerImpressionListenersFactory create(Object... args) { return new ClickHandlerImpressionListenersFactory(); }
}

class ClickListenerFactory extends AdsGraphNode {
    public static ClickListenerFactory create(Object... args) { return new ClickListenerFactory(); }
}

class ClickListenersFactory extends AdsGraphNode {
    public static ClickListenersFactory create(Object... args) { return new ClickListenersFactory(); }
}

class ClickPingFactory extends AdsGraphNode {
    public static ClickPingFactory create(Object... args) { return new ClickPingFactory(); }
}

class ClickRelayFactory extends AdsGraphNode {
    public static ClickRelayFactory create(Object... args) { return new ClickRelayFactory(); }
}

class ClickTrackerFactory extends AdsGraphNode {
    public ClickTrackerFactory(Object... args) {
    }
}

class ClientEmitterFactory extends AdsGraphNode {
    public static ClientEmitterFactory create(Object... args) { return new ClientEmitterFactory(); }
}

class ClientFactory extends AdsGraphNode {
    public static ClientFactory create(Object... args) { return new ClientFactory(); }
}

class ClientInfoFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
    public static ClientInfoFactory create(Object... args) { return new ClientInfoFactory(); }
}

class ClockFactory extends AdsGraphNode {
    public static ClockFactory create(Object... args) { return new ClockFactory(); }
}

class ClockHolderFactory extends AdsGraphNode {
    public static ClockHolderFactory create(Object... args) { return new ClockHolderFactory(); }
}

class CloseButtonHandlerFactory extends AdsGraphNode {
    public static CloseButtonHandlerFactory create(Object... args) { return new CloseButtonHandlerFactory(); }
}

class CloseEmitterFactory extends AdsGraphNode {
    public static CloseEmitterFactory create(Object... args) { return new CloseEmitterFactory(); }
}

class CloseHandlerFactory extends AdsGraphNode {
    public static CloseHandlerFactory create(Object... args) { return new CloseHandlerFactory(); }
}

class CloseListenerFactory extends AdsGraphNode {
    public static CloseListenerFactory create(Object... args) { return new CloseListenerFactory(); }
}

class CodecInfoFactory extends AdsGraphNode {
    public static CodecInfoFactory create(Object... args) { return new CodecInfoFactory(); }
}

class CodecSelectorFactory extends AdsGraphNode {
    public static CodecSelectorFactory create(Object... args) { return new CodecSelectorFactory(); }
}

class CollectorCloseListenerFactory extends AdsGraphNode {
    public static CollectorCloseListenerFactory create(Object... args) { return new CollectorCloseListenerFactory(); }
}

class CollectorListenersFactory extends AdsGraphNode {
    public static CollectorListenersFactory create(Object... args) { return new CollectorListenersFactory(); }
}

class CollectorLoadListenerFactory extends AdsGraphNode {
    public static CollectorLoadListenerFactory create(Object... args) { return new CollectorLoadListenerFactory(); }
}

class CollectorOverlayListenerFactory extends AdsGraphNode {
    public static CollectorOverlayListenerFactory create(Object... args) { return new CollectorOverlayListenerFactory(); }
}

class CollectorRegistryFactory extends AdsGraphNode {
    public static CollectorRegistryFactory create(Object... args) { return new CollectorRegistryFactory(); }
}

class CompositeListenerFactory extends AdsGraphNode {
    public static CompositeListenerFactory create(Object... args) { return new CompositeListenerFactory(); }
}

class ConfigProviderFactory extends AdsGraphNode {
    public ConfigProviderFactory(Object... args) {
    }
}

class ConfigStoreFactory extends AdsGraphNode {
    public ConfigStoreFactory(Object... args) {
    }
}

class ConnectionSignalProducerFactory extends AdsGraphNode {
    public static ConnectionSignalProducerFactory create(Object... args) { return new ConnectionSignalProducerFactory(); }
}

class ConnectionStatusFactory extends AdsGraphNode {
    public static ConnectionStatusFactory create(Object... args) { return new ConnectionStatusFactory(); }
}

class ConsentSignalProducerFactory extends AdsGraphNode {
    public static ConsentSignalProducerFactory create(Object... args) { return new ConsentSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class ContainerViewFactory extends AdsGraphNode {
    public static ContainerViewFactory create(Object... args) { return new ContainerViewFactory(); }
}

class ContentSourceFactory extends AdsGraphNode {
    public static ContentSourceFactory create(Object... args) { return new ContentSourceFactory(); }
}

class ContentUrlOptOutSettingFactory extends AdsGraphNode {
    public static ContentUrlOptOutSettingFactory create(Object... args) { return new ContentUrlOptOutSettingFactory(); }
}

class ContentUrlSourceFactory extends AdsGraphNode {
    public static ContentUrlSourceFactory create(Object... args) { return new ContentUrlSourceFactory(); }
}

class ContextBundleFactory extends AdsGraphNode {
    public static ContextBundleFactory create(Object... args) { return new ContextBundleFactory(); }
}

class ContextFactory extends AdsGraphNode {
    public static ContextFactory create(Object... args) { return new ContextFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class ContextLoader extends AdsGraphNode {
    public static ContextLoader create(Object... args) { return new ContextLoader(); }
}

class ContextSourceFactory extends AdsGraphNode {
    public static ContextSourceFactory create(Object... args) { return new ContextSourceFactory(); }
}

class ContextSupplier extends AdsGraphNode {
    public static ContextSupplier create(Object... args) { return new ContextSupplier(); }
}

class ControllerHolderFactory extends AdsGraphNode {
    public static ControllerHolderFactory create(Object... args) { return new ControllerHolderFactory(); }
}

class ControllerListenerFactory extends AdsGraphNode {
    public static ControllerListenerFactory create(Object... args) { return new ControllerListenerFactory(); }
}

class ControllerOrderFactory extends AdsGraphNode {
    public static ControllerOrderFactory create(Object... args) { return new ControllerOrderFactory(); }
}

class ControllerSetFactory extends AdsGraphNode {
    public static ControllerSetFactory create(Object... args) { return new ControllerSetFactory(); }
}

class ControllerSetHolderFactory extends AdsGraphNode {
    public static ControllerSetHolderFactory create(Object... args) { return new ControllerSetHolderFactory(); }
}

class CookieFactory extends AdsGraphNode {
    public static CookieFactory create(Object... args) { return new CookieFactory(); }
}

class CountingImpressionListenerFactory extends AdsGraphNode {
    public CountingImpressionListenerFactory(Object... args) {
    }
}

class CustomRenderHostFactory extends AdsGraphNode {
    public CustomRenderHostFactory(Object... args) {
    }
}

class CustomRendererFactory<T> extends AdsGraphNode {
    public CustomRendererFactory(Object... args) {
    }
}

class CustomRendererModuleFactory extends AdsGraphNode {
    public static CustomRendererModuleFactory create(Object... args) { return new CustomRendererModuleFactory(); }
}

class CustomRenderingListenerFactory extends AdsGraphNode {
    public static CustomRenderingListenerFactory create(Object... args) { return new CustomRenderingListenerFactory(); }
}

class CustomTabsRendererFactory extends AdsGraphNode {
    public CustomTabsRendererFactory(Object... args) {
    }
}

class DataSourceAdEventListenerFactory extends AdsGraphNode {
    public static DataSourceAdEventListenerFactory create(Object... args) { return new DataSourceAdEventListenerFactory(); }
}

class DataSourceClickListenerFactory extends AdsGraphNode {
    public static DataSourceClickListenerFactory create(Object... args) { return new DataSourceClickListenerFactory(); }
}

class DataSourceDismissListenerFactory extends AdsGraphNode {
    public static DataSourceDismissListenerFactory create(Object... args) { return new DataSourceDismissListenerFactory(); }
}

class DataSourceFactory extends AdsGraphNode {
    public static DataSourceFactory create(Object... args) { return new DataSourceFactory(); }
}

class DataSourceImpressionListenerFactory extends AdsGraphNode {
    public static DataSourceImpressionListenerFactory create(Object... args) { return new DataSourceImpressionListenerFactory(); }
}

class DataSourceRenderListenerFactory extends AdsGraphNode {
    public static DataSourceRenderListenerFactory create(Object... args) { return new DataSourceRenderListenerFactory(); }
}

class DataStoreFactory extends AdsGraphNode {
    public static DataStoreFactory create(Object... args) { return new DataStoreFactory(); }
}

class DataStoreModule extends AdsGraphNode {
    public static DataStoreModule create(Object... args) { return new DataStoreModule(); }
}

class DebugFlagFactory extends AdsGraphNode {
    public static DebugFlagFactory create(Object... args) { return new DebugFlagFactory(); }
}

class DefaultAdEventListenerFactory extends AdsGraphNode {
    public static DefaultAdEventListenerFactory create(Object... args) { return new DefaultAdEventListenerFactory(); }
}

class DefaultClickTrackerFactory extends AdsGraphNode {
    public static DefaultClickTrackerFactory create(Object... args) { return new DefaultClickTrackerFactory(); }
}

class DefaultCloseListenerFactory extends AdsGraphNode {
    public static DefaultCloseListenerFactory create(Object... args) { return new DefaultCloseListenerFactory(); }
}

class DefaultImpressionListenerFactory extends AdsGraphNode {
    public static DefaultImpressionListenerFactory create(Object... args) { return new DefaultImpressionListenerFactory(); }
}

class DefaultTaskFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class DeviceInfoFactory extends AdsGraphNode {
    public static DeviceInfoFactory create(Object... args) { return new DeviceInfoFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class DeviceSignalProducerFactory extends AdsGraphNode {
    public static DeviceSignalProducerFactory create(Object... args) { return new DeviceSignalProducerFactory(); }
}

class DismissEmitterFactory extends AdsGraphNode {
    public static DismissEmitterFactory create(Object... args) { return new DismissEmitterFactory(); }
}

class DispatchLoadListenerFactory extends AdsGraphNode {
    public static DispatchLoadListenerFactory create(Object... args) { return new DispatchLoadListenerFactory(); }
}

class DispatcherFactory extends AdsGraphNode {
    public static DispatcherFactory create(Object... args) { return new DispatcherFactory(); }
}

class DisplayHolderFactory extends AdsGraphNode {
    public static DisplayHolderFactory create(Object... args) { return new DisplayHolderFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class DisplaySignalProducerFactory extends AdsGraphNode {
    public static DisplaySignalProducerFactory create(Object... args) { return new DisplaySignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class EnvironmentListenerFactory extends AdsGraphNode {
    public static EnvironmentListenerFactory create(Object... args) { return new EnvironmentListenerFactory(); }
}

class ErrorEmitterFactory extends AdsGraphNode {
    public static ErrorEmitterFactory create(Object... args) { return new ErrorEmitterFactory(); }
}

class ErrorHandlerFactory extends AdsGraphNode {
    public static ErrorHandlerFactory create(Object... args) { return new ErrorHandlerFactory(); }
}

class ErrorListenerFactory extends AdsGraphNode {
    public static ErrorListenerFactory create(Object... args) { return new ErrorListenerFactory(); }
}

class EventAdEventListenersFactory extends AdsGraphNode {
    public static EventAdEventListenersFactory create(Object... args) { return new EventAdEventListenersFactory(); }
}

class EventAppEventListenersFactory extends AdsGraphNode {
    public static EventAppEventListenersFactory create(Object... args) { return new EventAppEventListenersFactory(); }
}

class EventClickTrackersFactory extends AdsGraphNode {
    public static EventClickTrackersFactory create(Object... args) { return new EventClickTrackersFactory(); }
}

class EventCloseListenersFactory extends AdsGraphNode {
    public static EventCloseListenersFactory create(Object... args) { return new EventCloseListenersFactory(); }
}

class EventEmitterFactory extends AdsGraphNode {
    public static EventEmitterFactory create(Object... args) { return new EventEmitterFactory(); }
}

class EventFactory extends AdsGraphNode {
    public static EventFactory create(Object... args) { return new EventFactory(); }
}

class EventHubFactory extends AdsGraphNode {
    public static EventHubFactory create(Object... args) { return new EventHubFactory(); }
}

class EventImpressionListenersFactory extends AdsGraphNode {
    public static EventImpressionListenersFactory create(Object... args) { return new EventImpressionListenersFactory(); }
}

class EventListenersFactory extends AdsGraphNode {
    public static EventListenersFactory create(Object... args) { return new EventListenersFactory(); }
}

class EventLoadListenersFactory extends AdsGraphNode {
    public static EventLoadListenersFactory create(Object... args) { return new EventLoadListenersFactory(); }
}

class EventRequestListenersFactory extends AdsGraphNode {
    public static EventRequestListenersFactory create(Object... args) { return new EventRequestListenersFactory(); }
}

class EventRouterFactory extends AdsGraphNode {
    public static EventRouterFactory create(Object... args) { return new EventRouterFactory(); }
}

class EventSetFactory extends AdsGraphNode {
    public static EventSetFactory create(Object... args) { return new EventSetFactory(); }
}

class EventTasksFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class EventTrackerFactory extends AdsGraphNode {
    public EventTrackerFactory(Object... args) {
    }
}

class ExecutorClickListenerFactory extends AdsGraphNode {
    public static ExecutorClickListenerFactory create(Object... args) { return new ExecutorClickListenerFactory(); }
}

class ExecutorFailureListenerFactory extends AdsGraphNode {
    public static ExecutorFailureListenerFactory create(Object... args) { return new ExecutorFailureListenerFactory(); }
}

class ExecutorImpressionListenerFactory extends AdsGraphNode {
    public static ExecutorImpressionListenerFactory create(Object... args) { return new ExecutorImpressionListenerFactory(); }
}

class ExecutorLeaveListenerFactory extends AdsGraphNode {
    public static ExecutorLeaveListenerFactory create(Object... args) { return new ExecutorLeaveListenerFactory(); }
}

class ExecutorModule extends AdsGraphNode {
    public static ExecutorModule create(Object... args) { return new ExecutorModule(); }
}

class ExecutorOpenListenerFactory extends AdsGraphNode {
    public static ExecutorOpenListenerFactory create(Object... args) { return new ExecutorOpenListenerFactory(); }
}

class ExposureEmitterFactory extends AdsGraphNode {
    public static ExposureEmitterFactory create(Object... args) { return new ExposureEmitterFactory(); }
}

class ExposureListenersFactory extends AdsGraphNode {
    public static ExposureListenersFactory create(Object... args) { return new ExposureListenersFactory(); }
}

class ExtrasBundleFactory extends AdsGraphNode {
    public static ExtrasBundleFactory create(Object... args) { return new ExtrasBundleFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class ExtrasSignalProducerFactory extends AdsGraphNode {
    public static ExtrasSignalProducerFactory create(Object... args) { return new ExtrasSignalProducerFactory(); }
}

class FailureEmitterFactory extends AdsGraphNode {
    public static FailureEmitterFactory create(Object... args) { return new FailureEmitterFactory(); }
}

class FeatureFlagFactory extends AdsGraphNode {
    public static FeatureFlagFactory create(Object... args) { return new FeatureFlagFactory(); }
}

class FileHandlerFactory extends AdsGraphNode {
    public static FileHandlerFactory create(Object... args) { return new FileHandlerFactory(); }
}

class FileStoreFactory extends AdsGraphNode {
    public static FileStoreFactory create(Object... args) { return new FileStoreFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class FirstPartyRendererFactory extends AdsGraphNode {
    public FirstPartyRendererFactory(Object... args) {
    }
}

class FlagsSignalProducerFactory extends AdsGraphNode {
    public static FlagsSignalProducerFactory create(Object... args) { return new FlagsSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class FormatSignalProducerFactory extends AdsGraphNode {
    public static FormatSignalProducerFactory create(Object... args) { return new FormatSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class FrameContextFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class FrameLifecycleListenerFactory extends AdsGraphNode {
    public static FrameLifecycleListenerFactory create(Object... args) { return new FrameLifecycleListenerFactory(); }
}

class GateFactory extends AdsGraphNode {
    public static GateFactory create(Object... args) { return new GateFactory(); }
}

class GateSetFactory extends AdsGraphNode {
    public static GateSetFactory create(Object... args) { return new GateSetFactory(); }
}

class GatewayFactory extends AdsGraphNode {
    public GatewayFactory(Object... args) {
    }
}

class GestureHandlerFactory extends AdsGraphNode {
    public static GestureHandlerFactory create(Object... args) { return new GestureHandlerFactory(); }
}

class HookFactory extends AdsGraphNode {
    public static HookFactory create(Object... args) { return new HookFactory(); }
}

class HttpClientModule extends AdsGraphNode {
    public static HttpClientModule create(Object... args) { return new HttpClientModule(); }
}

class HttpDefaultsFactory extends AdsGraphNode {
    public static HttpDefaultsFactory create(Object... args) { return new HttpDefaultsFactory(); }
}

class IdentifierInfoFactory extends AdsGraphNode {
    public static IdentifierInfoFactory create(Object... args) { return new IdentifierInfoFactory(); }
}

class IdentifierSourceFactory extends AdsGraphNode {
    public static IdentifierSourceFactory create(Object... args) { return new IdentifierSourceFactory(); }
}

class ImpressionCounterFactory extends AdsGraphNode {
    public static ImpressionCounterFactory create(Object... args) { return new ImpressionCounterFactory(); }
}

class ImpressionEmitterFactory extends AdsGraphNode {
    public static ImpressionEmitterFactory create(Object... args) { return new ImpressionEmitterFactory(); }
}

class ImpressionHandlerFactory extends AdsGraphNode {
    public static ImpressionHandlerFactory create(Object... args) { return new ImpressionHandlerFactory(); }
}

class ImpressionRecorderFactory extends AdsGraphNode {
    public ImpressionRecorderFactory(Object... args) {
    }
}

class ImpressionReporterFactory extends AdsGraphNode {
    public static ImpressionReporterFactory create(Object... args) { return new ImpressionReporterFactory(); }
}

class ImpressionTaskFactory extends AdsGraphNode {
    public static ImpressionTaskFactory create(Object... args) { return new ImpressionTaskFactory(); }
}

class InAppSourceFactory extends AdsGraphNode {
    public static InAppSourceFactory create(Object... args) { return new InAppSourceFactory(); }
}

class InterceptorFactory extends AdsGraphNode {
    public static InterceptorFactory create(Object... args) { return new InterceptorFactory(); }
}

class InterstitialSourceFactory extends AdsGraphNode {
    public static InterstitialSourceFactory create(Object... args) { return new InterstitialSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class JsonCacheFactory extends AdsGraphNode {
    public JsonCacheFactory(Object... args) {
    }
}

class JsonFactory extends AdsGraphNode {
    public static JsonFactory create(Object... args) { return new JsonFactory(); }
}

class JsonSettingsFactory extends AdsGraphNode {
    public JsonSettingsFactory(Object... args) {
    }
}

class KeySourceFactory extends AdsGraphNode {
    public static KeySourceFactory create(Object... args) { return new KeySourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class KeyStoreFactory extends AdsGraphNode {
    public static KeyStoreFactory create(Object... args) { return new KeyStoreFactory(); }
}

class KeywordFactory extends AdsGraphNode {
    public static KeywordFactory create(Object... args) { return new KeywordFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class LatencyListenerFactory extends AdsGraphNode {
    public static LatencyListenerFactory create(Object... args) { return new LatencyListenerFactory(); }
}

class LatencyMonitorFactory extends AdsGraphNode {
    public static LatencyMonitorFactory create(Object... args) { return new LatencyMonitorFactory(); }
}

class LatencyRecorderFactory extends AdsGraphNode {
    public static LatencyRecorderFactory create(Object... args) { return new LatencyRecorderFactory(); }
}

class LauncherFactory extends AdsGraphNode {
    public static LauncherFactory create(Object... args) { return new LauncherFactory(); }
}

class LayoutHolderFactory extends AdsGraphNode {
    public LayoutHolderFactory(Object... args) {
    }
}

class LayoutRendererFactory extends AdsGraphNode {
    public LayoutRendererFactory(Object... args) {
    }
}

class LazyBinderFactory extends AdsGraphNode {
    public static LazyBinderFactory create(Object... args) { return new LazyBinderFactory(); }
}

class LeaveEmitterFactory extends AdsGraphNode {
    public static LeaveEmitterFactory create(Object... args) { return new LeaveEmitterFactory(); }
}

class LeaveOpenListenerFactory extends AdsGraphNode {
    public static LeaveOpenListenerFactory create(Object... args) { return new LeaveOpenListenerFactory(); }
}

class LifecycleEmitterFactory extends AdsGraphNode {
    public static LifecycleEmitterFactory create(Object... args) { return new LifecycleEmitterFactory(); }
}

class LifecycleHandlerFactory extends AdsGraphNode {
    public static LifecycleHandlerFactory create(Object... args) { return new LifecycleHandlerFactory(); }
}

class LifecycleSetFactory extends AdsGraphNode {
    public static LifecycleSetFactory create(Object... args) { return new LifecycleSetFactory(); }
}

class LifecycleSignalProducerFactory extends AdsGraphNode {
    public static LifecycleSignalProducerFactory create(Object... args) { return new LifecycleSignalProducerFactory(); }
}

class ListenerExecutorFactory extends AdsGraphNode {
    public static ListenerExecutorFactory create(Object... args) { return new ListenerExecutorFactory(); }
}

class ListenerFactory extends AdsGraphNode {
    public static ListenerFactory create(Object... args) { return new ListenerFactory(); }
}

class ListenerMapFactory extends AdsGraphNode {
    public static ListenerMapFactory create(Object... args) { return new ListenerMapFactory(); }
}

class ListenerModuleFactory extends AdsGraphNode {
    public static ListenerModuleFactory create(Object... args) { return new ListenerModuleFactory(); }
}

class ListenerRegistryFactory extends AdsGraphNode {
    public static ListenerRegistryFactory create(Object... args) { return new ListenerRegistryFactory(); }
}

class ListenerSetFactory extends AdsGraphNode {
    public static ListenerSetFactory create(Object... args) { return new ListenerSetFactory(); }
}

class ListenerSetHolderFactory extends AdsGraphNode {
    public static ListenerSetHolderFactory create(Object... args) { return new ListenerSetHolderFactory(); }
}

class ListenerSlotsFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class LoadCallbacksFactory extends AdsGraphNode {
    public static LoadCallbacksFactory create(Object... args) { return new LoadCallbacksFactory(); }
}

class LoadCoordinatorFactory extends AdsGraphNode {
    public static LoadCoordinatorFactory create(Object... args) { return new LoadCoordinatorFactory(); }
}

class LoadEmitterFactory extends AdsGraphNode {
    public static LoadEmitterFactory create(Object... args) { return new LoadEmitterFactory(); }
}

class LoadMonitorFactory extends AdsGraphNode {
    public static LoadMonitorFactory create(Object... args) { return new LoadMonitorFactory(); }
}

class LoadMonitorLifecycleListenersFactory extends AdsGraphNode {
    public static LoadMonitorLifecycleListenersFactory create(Object... args) { return new LoadMonitorLifecycleListenersFactory(); }
}

class LoadTrackerFactory extends AdsGraphNode {
    public static LoadTrackerFactory create(Object... args) { return new LoadTrackerFactory(); }
}

class LoadTrackerOverlayListenerFactory extends AdsGraphNode {
    public static LoadTrackerOverlayListenerFactory create(Object... args) { return new LoadTrackerOverlayListenerFactory(); }
}

class LoadTrackerRendererListenerFactory extends AdsGraphNode {
    public static LoadTrackerRendererListenerFactory create(Object... args) { return new LoadTrackerRendererListenerFactory(); }
}

class LoadedEmitterFactory extends AdsGraphNode {
    public static LoadedEmitterFactory create(Object... args) { return new LoadedEmitterFactory(); }
}

class LoadedImpressionListenerFactory extends AdsGraphNode {
    public static LoadedImpressionListenerFactory create(Object... args) { return new LoadedImpressionListenerFactory(); }
}

class LoaderFactory extends AdsGraphNode {
    public static LoaderFactory create(Object... args) { return new LoaderFactory(); }
}

class LoaderHolderFactory extends AdsGraphNode {
    public static LoaderHolderFactory create(Object... args) { return new LoaderHolderFactory(); }
}

class LoaderListenerFactory extends AdsGraphNode {
    public static LoaderListenerFactory create(Object... args) { return new LoaderListenerFactory(); }
}

class LoaderMapFactory extends AdsGraphNode {
    public static LoaderMapFactory create(Object... args) { return new LoaderMapFactory(); }
}

class LoaderModule extends AdsGraphNode {
    public LoaderModule(Object... args) {
    }
}

class LoaderSetFactory extends AdsGraphNode {
    public static LoaderSetFactory create(Object... args) { return new LoaderSetFactory(); }
}

class LoaderStateFactory extends AdsGraphNode {
    public static LoaderStateFactory create(Object... args) { return new LoaderStateFactory(); }
}

class LocaleSignalProducerFactory extends AdsGraphNode {
    public static LocaleSignalProducerFactory create(Object... args) { return new LocaleSignalProducerFactory(); }
}

class LocationSignalProducerFactory extends AdsGraphNode {
    public static LocationSignalProducerFactory create(Object... args) { return new LocationSignalProducerFactory(); }
}

class LogFactory extends AdsGraphNode {
    public static LogFactory create(Object... args) { return new LogFactory(); }
}

class MeasureEmitterFactory extends AdsGraphNode {
    public static MeasureEmitterFactory create(Object... args) { return new MeasureEmitterFactory(); }
}

class MeasureHandlerFactory extends AdsGraphNode {
    public static MeasureHandlerFactory create(Object... args) { return new MeasureHandlerFactory(); }
}

class MeasureHolderFactory extends AdsGraphNode {
    public static MeasureHolderFactory create(Object... args) { return new MeasureHolderFactory(); }
}

class MeasurementSessionFactory extends AdsGraphNode {
    public static MeasurementSessionFactory create(Object... args) { return new MeasurementSessionFactory(); }
}

class MediaBuilderSourceFactory extends AdsGraphNode {
    public static MediaBuilderSourceFactory create(Object... args) { return new MediaBuilderSourceFactory(); }
}

class MediaFactory extends AdsGraphNode {
    public static MediaFactory create(Object... args) { return new MediaFactory(); }
}

class MediaHolder extends AdsGraphNode {
    public static MediaHolder create(Object... args) { return new MediaHolder(); }
}

class MediaSourceFactory extends AdsGraphNode {
    public static MediaSourceFactory create(Object... args) { return new MediaSourceFactory(); }
}

class MediationConfigFactory extends AdsGraphNode {
    public static MediationConfigFactory create(Object... args) { return new MediationConfigFactory(); }
}

class MediationEmitterFactory extends AdsGraphNode {
    public static MediationEmitterFactory create(Object... args) { return new MediationEmitterFactory(); }
}

class MediationListenerFactory extends AdsGraphNode {
    public static MediationListenerFactory create(Object... args) { return new MediationListenerFactory(); }
}

class MediationManagerFactory extends AdsGraphNode {
    public static MediationManagerFactory create(Object... args) { return new MediationManagerFactory(); }
}

class MediationModule extends AdsGraphNode {
    public static MediationModule create(Object... args) { return new MediationModule(); }
}

class MemorySignalProducerFactory extends AdsGraphNode {
    public static MemorySignalProducerFactory create(Object... args) { return new MemorySignalProducerFactory(); }
}

class MessengerFactory extends AdsGraphNode {
    public static MessengerFactory create(Object... args) { return new MessengerFactory(); }
}

class MetaProviderFactory extends AdsGraphNode {
    public MetaProviderFactory(Object... args) {
    }
}

class MetadataEmitterFactory extends AdsGraphNode {
    public static MetadataEmitterFactory create(Object... args) { return new MetadataEmitterFactory(); }
}

class MetadataHolderFactory extends AdsGraphNode {
    public static MetadataHolderFactory create(Object... args) { return new MetadataHolderFactory(); }
}

class MetadataListenerFactory extends AdsGraphNode {
    public static MetadataListenerFactory create(Object... args) { return new MetadataListenerFactory(); }
}

class MetadataListenerSetFactory extends AdsGraphNode {
    public static MetadataListenerSetFactory create(Object... args) { return new MetadataListenerSetFactory(); }
}

class MetadataMediatorFactory extends AdsGraphNode {
    public static MetadataMediatorFactory create(Object... args) { return new MetadataMediatorFactory(); }
}

class MetadataOrderFactory extends AdsGraphNode {
    public static MetadataOrderFactory create(Object... args) { return new MetadataOrderFactory(); }
}

class MetadataRegistryFactory extends AdsGraphNode {
    public static MetadataRegistryFactory create(Object... args) { return new MetadataRegistryFactory(); }
}

class MetadataSetFactory extends AdsGraphNode {
    public static MetadataSetFactory create(Object... args) { return new MetadataSetFactory(); }
}

class MetadataSetHolderFactory extends AdsGraphNode {
    public static MetadataSetHolderFactory create(Object... args) { return new MetadataSetHolderFactory(); }
}

class MetadataSourceFactory extends AdsGraphNode {
    public static MetadataSourceFactory create(Object... args) { return new MetadataSourceFactory(); }
}

class MobileAdsFactory extends AdsGraphNode {
    public static MobileAdsFactory create(Object... args) { return new MobileAdsFactory(); }
}

class ModuleAdEventListenersFactory extends AdsGraphNode {
    public static ModuleAdEventListenersFactory create(Object... args) { return new ModuleAdEventListenersFactory(); }
}

class ModuleAdLoadedListenersFactory extends AdsGraphNode {
    public static ModuleAdLoadedListenersFactory create(Object... args) { return new ModuleAdLoadedListenersFactory(); }
}

class ModuleAppEventListenersFactory extends AdsGraphNode {
    public static ModuleAppEventListenersFactory create(Object... args) { return new ModuleAppEventListenersFactory(); }
}

class ModuleClickTrackersFactory extends AdsGraphNode {
    public static ModuleClickTrackersFactory create(Object... args) { return new ModuleClickTrackersFactory(); }
}

class ModuleClientEventListenersFactory extends AdsGraphNode {
    public static ModuleClientEventListenersFactory create(Object... args) { return new ModuleClientEventListenersFactory(); }
}

class ModuleCloseListenersFactory extends AdsGraphNode {
    public static ModuleCloseListenersFactory create(Object... args) { return new ModuleCloseListenersFactory(); }
}

class ModuleImpressionListenersFactory extends AdsGraphNode {
    public static ModuleImpressionListenersFactory create(Object... args) { return new ModuleImpressionListenersFactory(); }
}

class ModuleListenersFactory extends AdsGraphNode {
    public static ModuleListenersFactory create(Object... args) { return new ModuleListenersFactory(); }
}

class ModuleLoadListenersFactory extends AdsGraphNode {
    public static ModuleLoadListenersFactory create(Object... args) { return new ModuleLoadListenersFactory(); }
}

class ModuleRewardListenersFactory extends AdsGraphNode {
    public static ModuleRewardListenersFactory create(Object... args) { return new ModuleRewardListenersFactory(); }
}

class MonitorClickListenerFactory extends AdsGraphNode {
    public static MonitorClickListenerFactory create(Object... args) { return new MonitorClickListenerFactory(); }
}

class MonitorCloseListenerFactory extends AdsGraphNode {
    public static MonitorCloseListenerFactory create(Object... args) { return new MonitorCloseListenerFactory(); }
}

class MonitorFailureListenerFactory extends AdsGraphNode {
    public static MonitorFailureListenerFactory create(Object... args) { return new MonitorFailureListenerFactory(); }
}

class MonitorImpressionListenerFactory extends AdsGraphNode {
    public static MonitorImpressionListenerFactory create(Object... args) { return new MonitorImpressionListenerFactory(); }
}

class MonitorOpenListenerFactory extends AdsGraphNode {
    public static MonitorOpenListenerFactory create(Object... args) { return new MonitorOpenListenerFactory(); }
}

class MutedHandlerFactory extends AdsGraphNode {
    public static MutedHandlerFactory create(Object... args) { return new MutedHandlerFactory(); }
}

class NativeAdFactory extends AdsGraphNode {
    public static NativeAdFactory create(Object... args) { return new NativeAdFactory(); }
}

class NativeAdLayoutFactory extends AdsGraphNode {
    public static NativeAdLayoutFactory create(Object... args) { return new NativeAdLayoutFactory(); }
}

class NativeAdManagerFactory extends AdsGraphNode {
    public static NativeAdManagerFactory create(Object... args) { return new NativeAdManagerFactory(); }
}

class NativeAdSourceFactory extends AdsGraphNode {
    public static NativeAdSourceFactory create(Object... args) { return new NativeAdSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class NativeAttributionDelegateFactory extends AdsGraphNode {
    public static NativeAttributionDelegateFactory create(Object... args) { return new NativeAttributionDelegateFactory(); }
}

class NativeBridgeFactory extends AdsGraphNode {
    public NativeBridgeFactory(Object... args) {
    }
}

class NativeClickDelegateFactory extends AdsGraphNode {
    public static NativeClickDelegateFactory create(Object... args) { return new NativeClickDelegateFactory(); }
}

class NativeImpressionDelegateFactory extends AdsGraphNode {
    public static NativeImpressionDelegateFactory create(Object... args) { return new NativeImpressionDelegateFactory(); }
}

class NativeMediaDelegateFactory extends AdsGraphNode {
    public static NativeMediaDelegateFactory create(Object... args) { return new NativeMediaDelegateFactory(); }
}

class NativeSourceFactory extends AdsGraphNode {
    public static NativeSourceFactory create(Object... args) { return new NativeSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class NativeViewControllerFactory extends AdsGraphNode {
    public static NativeViewControllerFactory create(Object... args) { return new NativeViewControllerFactory(); }
}

class NativeViewDelegateFactory extends AdsGraphNode {
    public static NativeViewDelegateFactory create(Object... args) { return new NativeViewDelegateFactory(); }
}

class NetworkClientFactory extends AdsGraphNode {
    public static NetworkClientFactory create(Object... args) { return new NetworkClientFactory(); }
}

class NetworkDependency extends AdsGraphNode {
    public static NetworkDependency create(Object... args) { return new NetworkDependency(); }
}

class NetworkFactory extends AdsGraphNode {
    public static NetworkFactory create(Object... args) { return new NetworkFactory(); }
}

class NetworkInfoFactory extends AdsGraphNode {
    public static NetworkInfoFactory create(Object... args) { return new NetworkInfoFactory(); }
}

class NetworkListenerFactory extends AdsGraphNode {
    public static NetworkListenerFactory create(Object... args) { return new NetworkListenerFactory(); }
}

class NetworkRendererFactory extends AdsGraphNode {
    public static NetworkRendererFactory create(Object... args) { return new NetworkRendererFactory(); }
}

class NetworkRequestSourceFactory extends AdsGraphNode {
    public static NetworkRequestSourceFactory create(Object... args) { return new NetworkRequestSourceFactory(); }
}

class NetworkSignalProducerFactory extends AdsGraphNode {
    public static NetworkSignalProducerFactory create(Object... args) { return new NetworkSignalProducerFactory(); }
}

class NetworkSourceFactory extends AdsGraphNode {
    public static NetworkSourceFactory create(Object... args) { return new NetworkSourceFactory(); }
}

class OpenEmitterFactory extends AdsGraphNode {
    public static OpenEmitterFactory create(Object... args) { return new OpenEmitterFactory(); }
}

class OptOutSettingFactory extends AdsGraphNode {
    public static OptOutSettingFactory create(Object... args) { return new OptOutSettingFactory(); }
}

class OptionsAdViewFactory extends AdsGraphNode {
    public static OptionsAdViewFactory create(Object... args) { return new OptionsAdViewFactory(); }
}

class OptionsAppEventListenerFactory extends AdsGraphNode {
    public OptionsAppEventListenerFactory(Object... args) {
    }
}

class OptionsCardApiListenerFactory extends AdsGraphNode {
    public static OptionsCardApiListenerFactory create(Object... args) { return new OptionsCardApiListenerFactory(); }
}

class OptionsClickListenersFactory extends AdsGraphNode {
    public static OptionsClickListenersFactory create(Object... args) { return new OptionsClickListenersFactory(); }
}

class OptionsCloseListenerFactory extends AdsGraphNode {
    public static OptionsCloseListenerFactory create(Object... args) { return new OptionsCloseListenerFactory(); }
}

class OptionsContainerViewFactory extends AdsGraphNode {
    public static OptionsContainerViewFactory create(Object... args) { return new OptionsContainerViewFactory(); }
}

class OptionsFailureListenersFactory extends AdsGraphNode {
    public static OptionsFailureListenersFactory create(Object... args) { return new OptionsFailureListenersFactory(); }
}

class OptionsRequestListenerFactory extends AdsGraphNode {
    public static OptionsRequestListenerFactory create(Object... args) { return new OptionsRequestListenerFactory(); }
}

class OptionsRewardListenersFactory extends AdsGraphNode {
    public static OptionsRewardListenersFactory create(Object... args) { return new OptionsRewardListenersFactory(); }
}

class OptionsSignalProducerFactory extends AdsGraphNode {
    public static OptionsSignalProducerFactory create(Object... args) { return new OptionsSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class OptionsTrackerCloseListenerFactory extends AdsGraphNode {
    public static OptionsTrackerCloseListenerFactory create(Object... args) { return new OptionsTrackerCloseListenerFactory(); }
}

class OptionsTrackerOverlayListenerFactory extends AdsGraphNode {
    public static OptionsTrackerOverlayListenerFactory create(Object... args) { return new OptionsTrackerOverlayListenerFactory(); }
}

class OptionsViewBinderClickListenerFactory extends AdsGraphNode {
    public static OptionsViewBinderClickListenerFactory create(Object... args) { return new OptionsViewBinderClickListenerFactory(); }
}

class OptionsViewBinderListenerFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
}

class OptionsViewHolderFactory extends AdsGraphNode {
    public static OptionsViewHolderFactory create(Object... args) { return new OptionsViewHolderFactory(); }
}

class OptionsViewSettingsFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
}

class OverlayConfigFactory extends AdsGraphNode {
    public OverlayConfigFactory(Object... args) {
    }
}

class OverlayControllerFactory extends AdsGraphNode {
    public static OverlayControllerFactory create(Object... args) { return new OverlayControllerFactory(); }
}

class OverlayDispatcherFactory extends AdsGraphNode {
    public OverlayDispatcherFactory(Object... args) {
    }
    public static OverlayDispatcherFactory create(Object... args) { return new OverlayDispatcherFactory(); }
}

class OverlayEmitterFactory extends AdsGraphNode {
    public static OverlayEmitterFactory create(Object... args) { return new OverlayEmitterFactory(); }
}

class OverlayListenerFactory extends AdsGraphNode {
    public static OverlayListenerFactory create(Object... args) { return new OverlayListenerFactory(); }
}

class OverlayListenersFactory extends AdsGraphNode {
    public static OverlayListenersFactory create(Object... args) { return new OverlayListenersFactory(); }
}

class OverlayMonitorFactory extends AdsGraphNode {
    public static OverlayMonitorFactory create(Object... args) { return new OverlayMonitorFactory(); }
}

class OverlayPresenterFactory extends AdsGraphNode {
    public static OverlayPresenterFactory create(Object... args) { return new OverlayPresenterFactory(); }
}

class OverlaySetFactory extends AdsGraphNode {
    public static OverlaySetFactory create(Object... args) { return new OverlaySetFactory(); }
}

class OverlayStateFactory extends AdsGraphNode {
    public OverlayStateFactory(Object... args) {
    }
}

class PackageInfoFactory extends AdsGraphNode {
    public static PackageInfoFactory create(Object... args) { return new PackageInfoFactory(); }
}

class PackageNameFactory extends AdsGraphNode {
    public static PackageNameFactory create(Object... args) { return new PackageNameFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class PackageSignalProducerFactory extends AdsGraphNode {
    public static PackageSignalProducerFactory create(Object... args) { return new PackageSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class PageLoaderFactory extends AdsGraphNode {
    public static PageLoaderFactory create(Object... args) { return new PageLoaderFactory(); }
}

class ParamsFactory extends AdsGraphNode {
    public static ParamsFactory create(Object... args) { return new ParamsFactory(); }
}

class PingEmitterFactory extends AdsGraphNode {
    public static PingEmitterFactory create(Object... args) { return new PingEmitterFactory(); }
}

class PingFactory extends AdsGraphNode {
    public static PingFactory create(Object... args) { return new PingFactory(); }
}

class PingHandlerFactory extends AdsGraphNode {
    public static PingHandlerFactory create(Object... args) { return new PingHandlerFactory(); }
}

class PingerFactory extends AdsGraphNode {
    public static PingerFactory create(Object... args) { return new PingerFactory(); }
}

class PlaybackEventEmitterFactory extends AdsGraphNode {
    public static PlaybackEventEmitterFactory create(Object... args) { return new PlaybackEventEmitterFactory(); }
}

class PlaybackMonitorFactory extends AdsGraphNode {
    public static PlaybackMonitorFactory create(Object... args) { return new PlaybackMonitorFactory(); }
}

class PlaybackMonitorListenersFactory extends AdsGraphNode {
    public static PlaybackMonitorListenersFactory create(Object... args) { return new PlaybackMonitorListenersFactory(); }
}

class PlaybackStateFactory extends AdsGraphNode {
    public static PlaybackStateFactory create(Object... args) { return new PlaybackStateFactory(); }
}

class PlayerConfigFactory extends AdsGraphNode {
    public static PlayerConfigFactory create(Object... args) { return new PlayerConfigFactory(); }
}

class PolicyFactory extends AdsGraphNode {
    public static PolicyFactory create(Object... args) { return new PolicyFactory(); }
}

class PrefsFactory extends AdsGraphNode {
    public static PrefsFactory create(Object... args) { return new PrefsFactory(); }
}

class PresenterFactory extends AdsGraphNode {
    public static PresenterFactory create(Object... args) { return new PresenterFactory(); }
}

class PresenterMapFactory extends AdsGraphNode {
    public static PresenterMapFactory create(Object... args) { return new PresenterMapFactory(); }
}

class PreviewHandlerFactory extends AdsGraphNode {
    public static PreviewHandlerFactory create(Object... args) { return new PreviewHandlerFactory(); }
}

class ProviderHolder extends AdsGraphNode {
    public static ProviderHolder create(Object... args) { return new ProviderHolder(); }
}

class RecordingAdEventListenerFactory extends AdsGraphNode {
    public static RecordingAdEventListenerFactory create(Object... args) { return new RecordingAdEventListenerFactory(); }
}

class RecordingListenerFactory extends AdsGraphNode {
    public static RecordingListenerFactory create(Object... args) { return new RecordingListenerFactory(); }
}

class RecordingMonitorFactory extends AdsGraphNode {
    public static RecordingMonitorFactory create(Object... args) { return new RecordingMonitorFactory(); }
}

class RecursiveRendererFactory extends AdsGraphNode {
    public RecursiveRendererFactory(Object... args) {
    }
}

class RegistryConfigFactory extends AdsGraphNode {
    /**
     * from behaves like the create methods here: it ignores what it is given and returns an empty
     * node, rather than one built from the passed values.
     */
    public static RegistryConfigFactory from(Object... args) { return new RegistryConfigFactory(); }
}

class RenderClickListenerFactory extends AdsGraphNode {
    public static RenderClickListenerFactory create(Object... args) { return new RenderClickListenerFactory(); }
}

class RenderEmitterFactory extends AdsGraphNode {
    public static RenderEmitterFactory create(Object... args) { return new RenderEmitterFactory(); }
}

class RenderHandlerFactory extends AdsGraphNode {
    public static RenderHandlerFactory create(Object... args) { return new RenderHandlerFactory(); }
}

class RenderSetFactory extends AdsGraphNode {
    public static RenderSetFactory create(Object... args) { return new RenderSetFactory(); }
}

class RenderSignalProducerFactory extends AdsGraphNode {
    public static RenderSignalProducerFactory create(Object... args) { return new RenderSignalProducerFactory(); }
}

class RendererCollectorFactory extends AdsGraphNode {
    public static RendererCollectorFactory create(Object... args) { return new RendererCollectorFactory(); }
}

class RendererExecutorFactory extends AdsGraphNode {
    public static RendererExecutorFactory create(Object... args) { return new RendererExecutorFactory(); }
}

class RendererFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
}

class RendererHolderFactory extends AdsGraphNode {
    public static RendererHolderFactory create(Object... args) { return new RendererHolderFactory(); }
}

class RendererMap extends AdsGraphNode {
    public static RendererMap create(Object... args) { return new RendererMap(); }
}

class RendererModule extends AdsGraphNode {
    public static RendererModule create(Object... args) { return new RendererModule(); }
}

class RendererRegistry extends AdsGraphNode {
    public static RendererRegistry create(Object... args) { return new RendererRegistry(); }
}

class RendererSelectorFactory extends AdsGraphNode {
    public static RendererSelectorFactory create(Object... args) { return new RendererSelectorFactory(); }
}

class RendererSetFactory extends AdsGraphNode {
    public static RendererSetFactory create(Object... args) { return new RendererSetFactory(); }
}

class RendererSourceHandlerFactory extends AdsGraphNode {
    public static RendererSourceHandlerFactory create(Object... args) { return new RendererSourceHandlerFactory(); }
}

class ReportEmitterFactory extends AdsGraphNode {
    public static ReportEmitterFactory create(Object... args) { return new ReportEmitterFactory(); }
}

class ReportListenerFactory extends AdsGraphNode {
    public static ReportListenerFactory create(Object... args) { return new ReportListenerFactory(); }
}

class ReporterImpressionListenerFactory extends AdsGraphNode {
    public static ReporterImpressionListenerFactory create(Object... args) { return new ReporterImpressionListenerFactory(); }
}

class ReportingFactory extends AdsGraphNode {
    public static ReportingFactory create(Object... args) { return new ReportingFactory(); }
}

class ReportingTrackerFactory extends AdsGraphNode {
    public static ReportingTrackerFactory create(Object... args) { return new ReportingTrackerFactory(); }
}

class RequestAssemblerFactory extends AdsGraphNode {
    public static RequestAssemblerFactory create(Object... args) { return new RequestAssemblerFactory(); }
}

class RequestDependency extends AdsGraphNode {
    public static RequestDependency create(Object... args) { return new RequestDependency(); }
}

class RequestEmitterFactory extends AdsGraphNode {
    public static RequestEmitterFactory create(Object... args) { return new RequestEmitterFactory(); }
}

class RequestExecutorFactory extends AdsGraphNode {
    public static RequestExecutorFactory create(Object... args) { return new RequestExecutorFactory(); }
}

class RequestHandlerFactory extends AdsGraphNode {
    public static RequestHandlerFactory create(Object... args) { return new RequestHandlerFactory(); }
}

class RequestHelperFactory extends AdsGraphNode {
    public static RequestHelperFactory create(Object... args) { return new RequestHelperFactory(); }
}

class RequestInfoFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
    /**
     * Both create and get give null here, so a request info read through this node is always
     * missing in this stub.
     */
    public static <R> R get(Object... args) { return null; }
}

class RequestListenerDispatcherFactory extends AdsGraphNode {
    public static RequestListenerDispatcherFactory create(Object... args) { return new RequestListenerDispatcherFactory(); }
}

class RequestMonitorFactory extends AdsGraphNode {
    public static RequestMonitorFactory create(Object... args) { return new RequestMonitorFactory(); }
}

class RequestOrderFactory extends AdsGraphNode {
    public static RequestOrderFactory create(Object... args) { return new RequestOrderFactory(); }
}

class RequestParametersFactory extends AdsGraphNode {
    public static RequestParametersFactory create(Object... args) { return new RequestParametersFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class RequestParamsFactory extends AdsGraphNode {
    public static <R> R create(Object... args) { return null; }
    /**
     * As with the request info node, both entry points give null, so no request parameters can be
     * read through this node in this stub.
     */
    public static <R> R get(Object... args) { return null; }
}

class RequestPipelineFactory extends AdsGraphNode {
    public static RequestPipelineFactory create(Object... args) { return new RequestPipelineFactory(); }
}

class RequestPlannerFactory extends AdsGraphNode {
    public static RequestPlannerFactory create(Object... args) { return new RequestPlannerFactory(); }
}

class RequestRecorderFactory extends AdsGraphNode {
    public static RequestRecorderFactory create(Object... args) { return new RequestRecorderFactory(); }
}

class RequestSignalProducerFactory extends AdsGraphNode {
    public static RequestSignalProducerFactory create(Object... args) { return new RequestSignalProducerFactory(); }
}

class RequestSummaryFactory extends AdsGraphNode {
    public static RequestSummaryFactory create(Object... args) { return new RequestSummaryFactory(); }
}

class RequestTrackerFactory extends AdsGraphNode {
    public static RequestTrackerFactory create(Object... args) { return new RequestTrackerFactory(); }
}

class RequestTypeFactory extends AdsGraphNode {
    public static RequestTypeFactory create(Object... args) { return new RequestTypeFactory(); }
}

class RequestTypeSignalProducerFactory extends AdsGraphNode {
    public static RequestTypeSignalProducerFactory create(Object... args) { return new RequestTypeSignalProducerFactory(); }
}

class RewardEmitterFactory extends AdsGraphNode {
    public static RewardEmitterFactory create(Object... args) { return new RewardEmitterFactory(); }
}

class RewardFactory extends AdsGraphNode {
    public static RewardFactory create(Object... args) { return new RewardFactory(); }
}

class RewardSourceFactory extends AdsGraphNode {
    public static RewardSourceFactory create(Object... args) { return new RewardSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class RtbInterstitialLoaderFactory extends AdsGraphNode {
    public RtbInterstitialLoaderFactory(Object... args) {
    }
}

class RtbInterstitialRendererFactory extends AdsGraphNode {
    public RtbInterstitialRendererFactory(Object... args) {
    }
}

class RtbSignalCacheFactory extends AdsGraphNode {
    public static RtbSignalCacheFactory create(Object... args) { return new RtbSignalCacheFactory(); }
}

class SchedulerFactory extends AdsGraphNode {
    public static SchedulerFactory create(Object... args) { return new SchedulerFactory(); }
}

class ScreenSignalProducerFactory extends AdsGraphNode {
    public static ScreenSignalProducerFactory create(Object... args) { return new ScreenSignalProducerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SdkBridgeFactory extends AdsGraphNode {
    public static SdkBridgeFactory create(Object... args) { return new SdkBridgeFactory(); }
}

class SdkConfigFactory extends AdsGraphNode {
    public static SdkConfigFactory create(Object... args) { return new SdkConfigFactory(); }
}

class SdkEnvironmentFactory extends AdsGraphNode {
    public static SdkEnvironmentFactory create(Object... args) { return new SdkEnvironmentFactory(); }
}

class SessionDefaultsFactory extends AdsGraphNode {
    public static SessionDefaultsFactory create(Object... args) { return new SessionDefaultsFactory(); }
}

class SessionIdFactory extends AdsGraphNode {
    public static SessionIdFactory create(Object... args) { return new SessionIdFactory(); }
}

class SessionIdSignalProducerFactory extends AdsGraphNode {
    public static SessionIdSignalProducerFactory create(Object... args) { return new SessionIdSignalProducerFactory(); }
}

class SessionListenerFactory extends AdsGraphNode {
    public static SessionListenerFactory create(Object... args) { return new SessionListenerFactory(); }
}

class SessionManagerFactory extends AdsGraphNode {
    public static SessionManagerFactory create(Object... args) { return new SessionManagerFactory(); }
}

class SessionMapSourceFactory extends AdsGraphNode {
    public static SessionMapSourceFactory create(Object... args) { return new SessionMapSourceFactory(); }
}

class SessionOrderSourceFactory extends AdsGraphNode {
    public static SessionOrderSourceFactory create(Object... args) { return new SessionOrderSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SessionPolicyFactory extends AdsGraphNode {
    public static SessionPolicyFactory create(Object... args) { return new SessionPolicyFactory(); }
}

class SessionProviderFactory extends AdsGraphNode {
    public SessionProviderFactory(Object... args) {
    }
}

class SessionProviderImpl extends AdsGraphNode {
    public SessionProviderImpl(Object... args) {
    }
}

class SessionSetSourceFactory extends AdsGraphNode {
    public static SessionSetSourceFactory create(Object... args) { return new SessionSetSourceFactory(); }
}

class SessionSourceFactory extends AdsGraphNode {
    public static SessionSourceFactory create(Object... args) { return new SessionSourceFactory(); }
}

class SessionStartSourceFactory extends AdsGraphNode {
    public static SessionStartSourceFactory create(Object... args) { return new SessionStartSourceFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SessionStateListenerFactory extends AdsGraphNode {
    public static SessionStateListenerFactory create(Object... args) { return new SessionStateListenerFactory(); }
}

class SessionTrackerFactory extends AdsGraphNode {
    public static SessionTrackerFactory create(Object... args) { return new SessionTrackerFactory(); }
}

class SettingsDependency extends AdsGraphNode {
    public static SettingsDependency create(Object... args) { return new SettingsDependency(); }
}

class SettingsExposureListenersFactory extends AdsGraphNode {
    public static SettingsExposureListenersFactory create(Object... args) { return new SettingsExposureListenersFactory(); }
}

class SettingsFactory extends AdsGraphNode {
    public static SettingsFactory create(Object... args) { return new SettingsFactory(); }
}

class SettingsLoadListenersFactory extends AdsGraphNode {
    public static SettingsLoadListenersFactory create(Object... args) { return new SettingsLoadListenersFactory(); }
}

class SettingsManagerFactory extends AdsGraphNode {
    public static SettingsManagerFactory create(Object... args) { return new SettingsManagerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SettingsOpenListenersFactory extends AdsGraphNode {
    public static SettingsOpenListenersFactory create(Object... args) { return new SettingsOpenListenersFactory(); }
}

class SettingsOverlayListenersFactory extends AdsGraphNode {
    public static SettingsOverlayListenersFactory create(Object... args) { return new SettingsOverlayListenersFactory(); }
}

class SettingsStoreFactory extends AdsGraphNode {
    public static SettingsStoreFactory create(Object... args) { return new SettingsStoreFactory(); }
}

class SignalAggregatorFactory extends AdsGraphNode {
    public static SignalAggregatorFactory create(Object... args) { return new SignalAggregatorFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SignalCollectorFactory extends AdsGraphNode {
    public static SignalCollectorFactory create(Object... args) { return new SignalCollectorFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class SignalSchedulerFactory extends AdsGraphNode {
    public static SignalSchedulerFactory create(Object... args) { return new SignalSchedulerFactory(); }
}

class SignalsCollectorFactory extends AdsGraphNode {
    public static SignalsCollectorFactory create(Object... args) { return new SignalsCollectorFactory(); }
}

class SignalsComponent extends AdsGraphNode {
    public static SignalsComponent create(Object... args) { return new SignalsComponent(); }
}

class SignalsConfigFactory extends AdsGraphNode {
    public static SignalsConfigFactory create(Object... args) { return new SignalsConfigFactory(); }
}

class SignalsContextFactory extends AdsGraphNode {
    public static SignalsContextFactory create(Object... args) { return new SignalsContextFactory(); }
}

class SignalsDefaultsFactory extends AdsGraphNode {
    public static SignalsDefaultsFactory create(Object... args) { return new SignalsDefaultsFactory(); }
}

class SignalsFactory extends AdsGraphNode {
    public static SignalsFactory create(Object... args) { return new SignalsFactory(); }
}

class SignalsHandlerFactory extends AdsGraphNode {
    public static SignalsHandlerFactory create(Object... args) { return new SignalsHandlerFactory(); }
}

class SignalsHelper extends AdsGraphNode {
    public static SignalsHelper create(Object... args) { return new SignalsHelper(); }
}

class SignalsModuleFactory extends AdsGraphNode {
    public SignalsModuleFactory(Object... args) {
    }
}

class SignalsRendererModule extends AdsGraphNode {
    public static SignalsRendererModule create(Object... args) { return new SignalsRendererModule(); }
}

class SignalsSourceHandlerFactory extends AdsGraphNode {
    public static SignalsSourceHandlerFactory create(Object... args) { return new SignalsSourceHandlerFactory(); }
}

class SignalsTimerFactory extends AdsGraphNode {
    public static SignalsTimerFactory create(Object... args) { return new SignalsTimerFactory(); }
}

class SkipHandlerFactory extends AdsGraphNode {
    public static SkipHandlerFactory create(Object... args) { return new SkipHandlerFactory(); }
}

class SlotIdFactory extends AdsGraphNode {
    public static SlotIdFactory create(Object... args) { return new SlotIdFactory(); }
}

class SlotListenerFactory extends AdsGraphNode {
    public static SlotListenerFactory create(Object... args) { return new SlotListenerFactory(); }
}

class SlotLoaderFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
}

class SlotSourceFactory extends AdsGraphNode {
    public static SlotSourceFactory create(Object... args) { return new SlotSourceFactory(); }
}

class SlotViewFactory extends AdsGraphNode {
    public static SlotViewFactory create(Object... args) { return new SlotViewFactory(); }
}

class SourceDispatcherFactory extends AdsGraphNode {
    public static SourceDispatcherFactory create(Object... args) { return new SourceDispatcherFactory(); }
}

class SourceListenerFactory extends AdsGraphNode {
    public static SourceListenerFactory create(Object... args) { return new SourceListenerFactory(); }
}

class SourceListenerSetFactory extends AdsGraphNode {
    public static SourceListenerSetFactory create(Object... args) { return new SourceListenerSetFactory(); }
}

class SourceRegistryFactory extends AdsGraphNode {
    public static SourceRegistryFactory create(Object... args) { return new SourceRegistryFactory(); }
}

class StateClientListenerFactory extends AdsGraphNode {
    public static StateClientListenerFactory create(Object... args) { return new StateClientListenerFactory(); }
}

class StateEmitterFactory extends AdsGraphNode {
    public static StateEmitterFactory create(Object... args) { return new StateEmitterFactory(); }
}

class StateErrorListenerFactory extends AdsGraphNode {
    public static StateErrorListenerFactory create(Object... args) { return new StateErrorListenerFactory(); }
}

class StateEventListenerFactory extends AdsGraphNode {
    public static StateEventListenerFactory create(Object... args) { return new StateEventListenerFactory(); }
}

class StateFailureListenerFactory extends AdsGraphNode {
    public static StateFailureListenerFactory create(Object... args) { return new StateFailureListenerFactory(); }
}

class StateHandlerFactory extends AdsGraphNode {
    public static StateHandlerFactory create(Object... args) { return new StateHandlerFactory(); }
}

class StateImpressionListenerFactory extends AdsGraphNode {
    public static StateImpressionListenerFactory create(Object... args) { return new StateImpressionListenerFactory(); }
}

class StateListenerFactory extends AdsGraphNode {
    public static StateListenerFactory create(Object... args) { return new StateListenerFactory(); }
}

class StateLoadedListenerFactory extends AdsGraphNode {
    public static StateLoadedListenerFactory create(Object... args) { return new StateLoadedListenerFactory(); }
}

class StateOpenListenerFactory extends AdsGraphNode {
    public static StateOpenListenerFactory create(Object... args) { return new StateOpenListenerFactory(); }
}

class StateRewardListenerFactory extends AdsGraphNode {
    public static StateRewardListenerFactory create(Object... args) { return new StateRewardListenerFactory(); }
}

class StateSetFactory extends AdsGraphNode {
    public static StateSetFactory create(Object... args) { return new StateSetFactory(); }
}

class StatsEmitterFactory extends AdsGraphNode {
    public static StatsEmitterFactory create(Object... args) { return new StatsEmitterFactory(); }
}

class StatsHandlerFactory extends AdsGraphNode {
    public static StatsHandlerFactory create(Object... args) { return new StatsHandlerFactory(); }
}

class StorageFactory extends AdsGraphNode {
    public static StorageFactory create(Object... args) { return new StorageFactory(); }
}

class StorageSignalProducerFactory extends AdsGraphNode {
    public static StorageSignalProducerFactory create(Object... args) { return new StorageSignalProducerFactory(); }
}

class StoredTaskFactory extends AdsGraphNode {
    public static StoredTaskFactory create(Object... args) { return new StoredTaskFactory(); }
}

class StringSetModule extends AdsGraphNode {
    public StringSetModule(Object... args) {
    }
}

class StringSetSignalFactory extends AdsGraphNode {
    public static StringSetSignalFactory create(Object... args) { return new StringSetSignalFactory(); }
}

class SupportedFormatFactory extends AdsGraphNode {
    public static SupportedFormatFactory create(Object... args) { return new SupportedFormatFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class TaskExecutorFactory extends AdsGraphNode {
    public static TaskExecutorFactory create(Object... args) { return new TaskExecutorFactory(); }
}

class TaskFactory extends AdsGraphNode {
    public static TaskFactory create(Object... args) { return new TaskFactory(); }
}

class TaskRendererListenerFactory extends AdsGraphNode {
    public static TaskRendererListenerFactory create(Object... args) { return new TaskRendererListenerFactory(); }
}

class TaskRunnerFactory extends AdsGraphNode {
    public static TaskRunnerFactory create(Object... args) { return new TaskRunnerFactory(); }
}

class TaskSchedulerFactory extends AdsGraphNode {
    public static TaskSchedulerFactory create(Object... args) { return new TaskSchedulerFactory(); }
}

class TaskStoreFactory extends AdsGraphNode {
    public static TaskStoreFactory create(Object... args) { return new TaskStoreFactory(); }
}

class ThirdPartyAdapterHelperFactory extends AdsGraphNode {
    public ThirdPartyAdapterHelperFactory(Object... args) {
    }
}

class ThirdPartyRendererFactory extends AdsGraphNode {
    public static ThirdPartyRendererFactory create(Object... args) { return new ThirdPartyRendererFactory(); }
}

class TimeFactory extends AdsGraphNode {
    public static TimeFactory create(Object... args) { return new TimeFactory(); }
}

class TimeProvider extends AdsGraphNode {}

class TimeProviderFactory extends AdsGraphNode {
    public static TimeProviderFactory create(Object... args) { return new TimeProviderFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class TimeSignalProducerFactory extends AdsGraphNode {
    public static TimeSignalProducerFactory create(Object... args) { return new TimeSignalProducerFactory(); }
}

class TimeoutListenerSetFactory extends AdsGraphNode {
    public static TimeoutListenerSetFactory create(Object... args) { return new TimeoutListenerSetFactory(); }
}

class TimeoutMonitorFactory extends AdsGraphNode {
    public static TimeoutMonitorFactory create(Object... args) { return new TimeoutMonitorFactory(); }
}

class TimeoutPolicyFactory extends AdsGraphNode {
    public static TimeoutPolicyFactory create(Object... args) { return new TimeoutPolicyFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class TimerClockFactory extends AdsGraphNode {
    public static TimerClockFactory create(Object... args) { return new TimerClockFactory(); }
}

class TimerFactory extends AdsGraphNode {
    public static TimerFactory create(Object... args) { return new TimerFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class TimerSchedulerFactory extends AdsGraphNode {
    public static TimerSchedulerFactory create(Object... args) { return new TimerSchedulerFactory(); }
}

class TimestampFactory extends AdsGraphNode {
    public static TimestampFactory create(Object... args) { return new TimestampFactory(); }
}

class TokenCallbackFactory extends AdsGraphNode {
    public static TokenCallbackFactory create(Object... args) { return new TokenCallbackFactory(); }
}

class TokenHolderFactory extends AdsGraphNode {
    public TokenHolderFactory(Object... args) {
    }
    public static <R> R provide(Object... args) { return null; }
}

class TokenListenerFactory extends AdsGraphNode {
    public static TokenListenerFactory create(Object... args) { return new TokenListenerFactory(); }
}

class TokenOrderFactory extends AdsGraphNode {
    public static TokenOrderFactory create(Object... args) { return new TokenOrderFactory(); }
}

class TokenProviderFactory extends AdsGraphNode {
    public static TokenProviderFactory create(Object... args) { return new TokenProviderFactory(); }
}

class TokenProviderImpl extends AdsGraphNode {
    public TokenProviderImpl(Object... args) {
    }
}

class TokenRegistryFactory extends AdsGraphNode {
    public static TokenRegistryFactory create(Object... args) { return new TokenRegistryFactory(); }
}

class TokenSetFactory extends AdsGraphNode {
    public static TokenSetFactory create(Object... args) { return new TokenSetFactory(); }
}

class TokenSetHolderFactory extends AdsGraphNode {
    public static TokenSetHolderFactory create(Object... args) { return new TokenSetHolderFactory(); }
}

class TokenSetMapFactory extends AdsGraphNode {
    public static TokenSetMapFactory create(Object... args) { return new TokenSetMapFactory(); }
}

class TokenSourceFactory extends AdsGraphNode {
    public static TokenSourceFactory create(Object... args) { return new TokenSourceFactory(); }
}

class TouchEmitterFactory extends AdsGraphNode {
    public static TouchEmitterFactory create(Object... args) { return new TouchEmitterFactory(); }
}

class TouchHandlerFactory extends AdsGraphNode {
    public static TouchHandlerFactory create(Object... args) { return new TouchHandlerFactory(); }
}

class TrackerLoadedListenerFactory extends AdsGraphNode {
    public static TrackerLoadedListenerFactory create(Object... args) { return new TrackerLoadedListenerFactory(); }
}

class TrackingAdEventListenerFactory extends AdsGraphNode {
    public static TrackingAdEventListenerFactory create(Object... args) { return new TrackingAdEventListenerFactory(); }
}

class TrackingClickListenerFactory extends AdsGraphNode {
    public static TrackingClickListenerFactory create(Object... args) { return new TrackingClickListenerFactory(); }
}

class TrackingClickTrackerFactory extends AdsGraphNode {
    public static TrackingClickTrackerFactory create(Object... args) { return new TrackingClickTrackerFactory(); }
}

class TrackingCloseListenerFactory extends AdsGraphNode {
    public static TrackingCloseListenerFactory create(Object... args) { return new TrackingCloseListenerFactory(); }
}

class TrackingHandlerFactory extends AdsGraphNode {
    public static TrackingHandlerFactory create(Object... args) { return new TrackingHandlerFactory(); }
}

class TrackingListenerFactory extends AdsGraphNode {
    public static TrackingListenerFactory create(Object... args) { return new TrackingListenerFactory(); }
}

class TrackingModule extends AdsGraphNode {
    public static TrackingModule create(Object... args) { return new TrackingModule(); }
}

class TrackingMonitorFactory extends AdsGraphNode {
    public static TrackingMonitorFactory create(Object... args) { return new TrackingMonitorFactory(); }
}

class TrackingStateFactory extends AdsGraphNode {
    public static TrackingStateFactory create(Object... args) { return new TrackingStateFactory(); }
}

class TrackingTaskFactory extends AdsGraphNode {
    public static TrackingTaskFactory create(Object... args) { return new TrackingTaskFactory(); }
}

class TransportFactory extends AdsGraphNode {
    public static TransportFactory create(Object... args) { return new TransportFactory(); }
}

class UrlFactory extends AdsGraphNode {
    public static UrlFactory create(Object... args) { return new UrlFactory(); }
}

class UrlFutureFactory extends AdsGraphNode {
    public static UrlFutureFactory create(Object... args) { return new UrlFutureFactory(); }
}

class UrlHandlerFactory extends AdsGraphNode {
    public UrlHandlerFactory(Object... args) {
    }
}

class UrlProviderImplFactory extends AdsGraphNode {
    public static UrlProviderImplFactory create(Object... args) { return new UrlProviderImplFactory(); }
}

class UrlSetSourceFactory extends AdsGraphNode {
    public static UrlSetSourceFactory create(Object... args) { return new UrlSetSourceFactory(); }
}

class UrlSourceFactory extends AdsGraphNode {
    public static UrlSourceFactory create(Object... args) { return new UrlSourceFactory(); }
}

class UrlTemplateSourceFactory extends AdsGraphNode {
    public static UrlTemplateSourceFactory create(Object... args) { return new UrlTemplateSourceFactory(); }
}

class UserAgentFactory extends AdsGraphNode {
    public static UserAgentFactory create(Object... args) { return new UserAgentFactory(); }
}

class UserAgentModule extends AdsGraphNode {
    public static UserAgentModule create(Object... args) { return new UserAgentModule(); }
}

class VersionCodeFactory extends AdsGraphNode {
    public static VersionCodeFactory create(Object... args) { return new VersionCodeFactory(); }
    public static <R> R provide(Object... args) { return null; }
}

class VersionInfoFactory extends AdsGraphNode {
    public static <R> R provide(Object... args) { return null; }
    /**
     * provide gives null while from gives an empty node, so version information never reaches a
     * caller of either in this stub.
     */
    public static VersionInfoFactory from(Object... args) { return new VersionInfoFactory(); }
}

class VersionModule extends AdsGraphNode {
    public static VersionModule create(Object... args) { return new VersionModule(); }
}

class VersionNameFactory extends AdsGraphNode {
    public static VersionNameFactory from(Object... args) { return new VersionNameFactory(); }
}

class VersionsFactory extends AdsGraphNode {
    public static VersionsFactory create(Object... args) { return new VersionsFactory(); }
}

class VideoCallbackEmitterFactory extends AdsGraphNode {
    public static VideoCallbackEmitterFactory create(Object... args) { return new VideoCallbackEmitterFactory(); }
}

class VideoCallbacksFactory extends AdsGraphNode {
    public VideoCallbacksFactory(Object... args) {
    }
}

class VideoControllerFactory extends AdsGraphNode {
    public VideoControllerFactory(Object... args) {
    }
}

class VideoEmitterFactory extends AdsGraphNode {
    public static VideoEmitterFactory create(Object... args) { return new VideoEmitterFactory(); }
}

class VideoEventListenersFactory extends AdsGraphNode {
    public static VideoEventListenersFactory create(Object... args) { return new VideoEventListenersFactory(); }
}

class VideoLifecycleCallbacksFactory extends AdsGraphNode {
    public static VideoLifecycleCallbacksFactory create(Object... args) { return new VideoLifecycleCallbacksFactory(); }
}

class VideoLifecycleEmitterFactory extends AdsGraphNode {
    public static VideoLifecycleEmitterFactory create(Object... args) { return new VideoLifecycleEmitterFactory(); }
}

class ViewAdEventListenerFactory extends AdsGraphNode {
    public static ViewAdEventListenerFactory create(Object... args) { return new ViewAdEventListenerFactory(); }
}

class ViewBinderFactory extends AdsGraphNode {
    public static ViewBinderFactory create(Object... args) { return new ViewBinderFactory(); }
}

class ViewCacheFactory extends AdsGraphNode {
    public static ViewCacheFactory create(Object... args) { return new ViewCacheFactory(); }
}

class ViewClientFactory extends AdsGraphNode {
    public static ViewClientFactory create(Object... args) { return new ViewClientFactory(); }
}

class ViewConfigFactory extends AdsGraphNode {
    public static ViewConfigFactory create(Object... args) { return new ViewConfigFactory(); }
}

class ViewFactoryCreator extends AdsGraphNode {
    public ViewFactoryCreator(Object... args) {
    }
}

class ViewFactoryProvider extends AdsGraphNode {
    public static ViewFactoryProvider create(Object... args) { return new ViewFactoryProvider(); }
}

class ViewFilterFactory extends AdsGraphNode {
    public static ViewFilterFactory create(Object... args) { return new ViewFilterFactory(); }
}

class ViewListenerFactory extends AdsGraphNode {
    public static ViewListenerFactory create(Object... args) { return new ViewListenerFactory(); }
}

class ViewListenerSetFactory extends AdsGraphNode {
    public static ViewListenerSetFactory create(Object... args) { return new ViewListenerSetFactory(); }
}

class ViewMonitorFactory extends AdsGraphNode {
    public static ViewMonitorFactory create(Object... args) { return new ViewMonitorFactory(); }
}

class ViewSetFactory extends AdsGraphNode {
    public static ViewSetFactory create(Object... args) { return new ViewSetFactory(); }
}

class ViewStateFactory extends AdsGraphNode {
    public static ViewStateFactory create(Object... args) { return new ViewStateFactory(); }
}

class ViewTaskFactory extends AdsGraphNode {
    public static ViewTaskFactory create(Object... args) { return new ViewTaskFactory(); }
}

class ViewTrackerFactory extends AdsGraphNode {
    public static ViewTrackerFactory create(Object... args) { return new ViewTrackerFactory(); }
}

class ViewTrackerHolderFactory extends AdsGraphNode {
    public static ViewTrackerHolderFactory create(Object... args) { return new ViewTrackerHolderFactory(); }
}

class ViewTrackerListenerFactory extends AdsGraphNode {
    public static ViewTrackerListenerFactory create(Object... args) { return new ViewTrackerListenerFactory(); }
}

class ViewabilityClientListenerFactory extends AdsGraphNode {
    public static ViewabilityClientListenerFactory create(Object... args) { return new ViewabilityClientListenerFactory(); }
}

class ViewabilityEventListenerFactory extends AdsGraphNode {
    public static ViewabilityEventListenerFactory create(Object... args) { return new ViewabilityEventListenerFactory(); }
}

class ViewabilityFailureListenerFactory extends AdsGraphNode {
    public static ViewabilityFailureListenerFactory create(Object... args) { return new ViewabilityFailureListenerFactory(); }
}

class ViewabilityImpressionListenerFactory extends AdsGraphNode {
    public static ViewabilityImpressionListenerFactory create(Object... args) { return new ViewabilityImpressionListenerFactory(); }
}

class ViewabilityLifecycleListenerFactory extends AdsGraphNode {
    public static ViewabilityLifecycleListenerFactory create(Object... args) { return new ViewabilityLifecycleListenerFactory(); }
}

class ViewabilityTrackerFactory extends AdsGraphNode {
    public static ViewabilityTrackerFactory create(Object... args) { return new ViewabilityTrackerFactory(); }
}

class VisibilityAppEventListenerFactory extends AdsGraphNode {
    public static VisibilityAppEventListenerFactory create(Object... args) { return new VisibilityAppEventListenerFactory(); }
}

class VisibilityClickListenerFactory extends AdsGraphNode {
    public static VisibilityClickListenerFactory create(Object... args) { return new VisibilityClickListenerFactory(); }
}

class VisibilityExposureListenerFactory extends AdsGraphNode {
    public static VisibilityExposureListenerFactory create(Object... args) { return new VisibilityExposureListenerFactory(); }
}

class VisibilityMonitorFactory extends AdsGraphNode {
    public static VisibilityMonitorFactory create(Object... args) { return new VisibilityMonitorFactory(); }
}

class VisibilityTrackerFactory extends AdsGraphNode {
    public static VisibilityTrackerFactory create(Object... args) { return new VisibilityTrackerFactory(); }
}

class WebContentFactory extends AdsGraphNode {
    public static WebContentFactory create(Object... args) { return new WebContentFactory(); }
}

class WebRendererListenerFactory extends AdsGraphNode {
    public static WebRendererListenerFactory create(Object... args) { return new WebRendererListenerFactory(); }
}

class WebViewBuilderFactory extends AdsGraphNode {
    public static WebViewBuilderFactory create(Object... args) { return new WebViewBuilderFactory(); }
}

class WebViewBuilderSourceFactory extends AdsGraphNode {
    public static WebViewBuilderSourceFactory create(Object... args) { return new WebViewBuilderSourceFactory(); }
    /**
     * provide gives null, so a caller that asks this node for a web view builder gets none in this
     * stub, while create still returns an empty node.
     */
    public static <R> R provide(Object... args) { return null; }
}

class WebViewClientSourceFactory extends AdsGraphNode {
    public static WebViewClientSourceFactory create(Object... args) { return new WebViewClientSourceFactory(); }
}

class WebViewDelegateFactory extends AdsGraphNode {
    public static WebViewDelegateFactory create(Object... args) { return new WebViewDelegateFactory(); }
}

class WebViewFactory extends AdsGraphNode {
    public static WebViewFactory create(Object... args) { return new WebViewFactory(); }
}

class WebViewOptionsSourceFactory extends AdsGraphNode {
    public static WebViewOptionsSourceFactory create(Object... args) { return new WebViewOptionsSourceFactory(); }
}

class WebViewRegistrySourceFactory extends AdsGraphNode {
    public static WebViewRegistrySourceFactory create(Object... args) { return new WebViewRegistrySourceFactory(); }
}

class WebViewSetSourceFactory extends AdsGraphNode {
    public static WebViewSetSourceFactory create(Object... args) { return new WebViewSetSourceFactory(); }
}

class WebViewSetup extends AdsGraphNode {
    public static WebViewSetup create(Object... args) { return new WebViewSetup(); }
}

class WebViewSourceFactory extends AdsGraphNode {
    public static WebViewSourceFactory create(Object... args) { return new WebViewSourceFactory(); }
}
