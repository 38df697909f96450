/*
 * Declares empty shells for the types the graph files name, and most classes here have no members.
 * Each constructor shown takes Object... and keeps none of its arguments. The static get methods
 * return a fresh instance of their own class, and the build() methods of AdBuilder and
 * ViewComponentBuilder return a new AdsGraphChild. The other methods, instance and static alike,
 * return null, so anything reached through these types yields no value. Interfaces only declare
 * signatures, and the enums only list constants.
 */
package unnamed;

/*
 * Stand-in for the ads SDK's value, module, listener and opaque types named by its graph files;
 * only the members the graph files call.
 */

class AccessMarker {}

class ActionListener {}

class Ad {}

class AdAssetAttribution {}

class AdAssetLoader {}

class AdAssetOptions {}

class AdAssetRenderer {}

class AdAssetSource {}

class AdAssetViewBinder {}

class AdBridge {}

class AdBuilder {
    public <R> R setAppDependency(Object... args) { return null; }
    public <R> R setNetworkListener(Object... args) { return null; }
    public <R> R setModuleDependency(Object... args) { return null; }
    public AdBuilder(Object... args) {
    }
    public AdsGraphChild build() { return new AdsGraphChild(); }
}

class AdCache {}

class AdClickEmitter {}

class AdClickHandler {}

class AdClickListener {}

class AdComponentBase {
    public ClickEmitter clickEmitter() { return null; }
    public ImpressionEmitter impressionEmitter() { return null; }
    public TouchEmitter touchEmitter() { return null; }
    public RenderEmitter renderEmitter() { return null; }
    public MeasureEmitter measureEmitter() { return null; }
    public EventBundle eventBundle() { return null; }
    public NativeEventBundle nativeEventBundle() { return null; }
    public AdFrame adFrame() { return null; }
    public AdFrameLoader adFrameLoader() { return null; }
    public MetaProvider metaProvider() { return null; }
    public LayoutRenderer layoutRenderer() { return null; }
}

class AdConfig {}

class AdConfigModule {}

class AdConfiguration {}

class AdCookieStore {}

class AdCreator extends SessionData {}

class AdCreatorWrapper {}

class AdDisplayState {}

class AdEnvironment {}

class AdErrorEmitter {}

class AdErrorListener {}

class AdEventEmitter {}

class AdEventHub {
    public AdEventHub(Object... args) {
    }
}

class AdEventListener {}

class AdEventListeners {}

class AdEventReporter {}

class AdFailureEmitter {}

class AdFailureListener {}

class AdFrame {}

class AdFrameLoader {
    public AdFrameLoader(Object... args) {
    }
}

class AdHandler {
    public AdHandler(Object... args) {
    }
    public <R> R getLooper(Object... args) { return null; }
}

class AdHttpClient {}

class AdHttpService {}

class AdId {}

class AdImpressionEmitter {}

class AdImpressionListener {}

class AdImpressionRecorder {}

class AdLifecycleEmitter {}

class AdLifecycleListener {}

class AdListenerModule {
    public AdListenerModule(Object... args) {
    }
}

class AdListenerSet {
    public AdListenerSet(Object... args) {
    }
}

class AdLoadCallbacks {}

class AdLoadContext {
    public AdLoadContext(Object... args) {
    }
}

class AdLoadListeners {}

class AdLoadTracker {}

class AdLoadedEmitter {}

class AdLoadedListener {}

class AdLoaderBuilder {}

class AdLoaderSource {
    public AdLoaderSource(Object... args) {
    }
}

class AdLogger {}

class AdMetadataDispatcher {}

class AdMetadataEmitter {}

class AdMetadataListener {}

class AdMetadataSource {}

class AdOptions {}

class AdOverlayMonitor {}

class AdPresenter {}

class AdRegistry {}

class AdRenderer {}

class AdRequestBuilder {
    public AdRequestBuilder(Object... args) {
    }
}

class AdRequestBuilderLegacy {
    public AdRequestBuilderLegacy(Object... args) {
    }
}

class AdRequestComponentBase {
    public LoadEmitter getAdsConfig() { return null; }
    public ClickEmitter getEventDispatcher() { return null; }
    public ImpressionEmitter getSignalsProvider() { return null; }
    public OpenEmitter getVideoProvider() { return null; }
    public MetadataEmitter getRecorder() { return null; }
    public AdSession createSession() { return null; }
    public NetworkInfo getNetworkInfo() { return null; }
    public RequestHelper getRequestHelper() { return null; }
    public OverlayEmitter getRendererProvider() { return null; }
    public LoaderState getLoaderState() { return null; }
    public AdRequestTask buildAdRequest() { return null; }
    public AppEventEmitter getTracker() { return null; }
    public ViewFactory getViewFactory() { return null; }
    public SessionSettings getSettings() { return null; }
}

class AdRequestData {}

class AdRequestHolder {
    public AdRequestHolder(Object... args) {
    }
}

class AdRequestInfo {}

class AdRequestLoader {}

class AdRequestLoaderFactory {
    public static <R> R provide(Object... args) { return null; }
}

class AdRequestModule {}

class AdRequestSettings {}

class AdRequestSource {
    public AdRequestSource(Object... args) {
    }
}

class AdRequestSummary {}

class AdRequestTask {}

class AdResponseInfo {}

class AdResult {}

class AdScheduler {}

class AdService {
    public AdService(Object... args) {
    }
}

class AdServices<T> {}

class AdSession {
    public AdSession(Object... args) {
    }
}

class AdSettingsModule {
    public static <R> R provider(Object... args) { return null; }
    public static AdSettingsModule get(Object... args) { return new AdSettingsModule(); }
}

class AdSizeSpec {}

class AdSlot {}

class AdStateListeners {}

class AdStateMonitor {}

class AdStateTracker {}

class AdStorage {}

class AdTask {}

class AdTracker {}

class AdUnitSignalProducer {}

class AdViewBinder {}

class AdViewCreatorBase<T> {
    public ResultFuture<FetchResult> createAd(RequestParams requestParams, android.os.Bundle extras) { return null; }
}

class AdViewHolder {}

class AdViewSettings {}

class AdViewTracker {}

class AdViewTrackerHolder {}

class AdWindowManager {}

class Adapter {}

class AdapterAdListener {
    public AdapterAdListener(Object... args) {
    }
}

class AdapterCallback {
    public <R> R setAdapterListener(Object... args) { return null; }
}

class AdapterEventListener {
    public AdapterEventListener(Object... args) {
    }
}

class AdapterHolder {
    public Object adapterConfig;
    public Object adapter;
    public Object listener;
}

class AdapterListener {}

interface AdapterLoader {
    Object loadAd(RequestInfo requestInfo, AdSettings adSettings, AdapterHolder loadHelper) throws com.google.android.gms.internal.ads.zzdlr, com.google.android.gms.internal.ads.zzcuh;
    void renderAd(RequestInfo requestInfo, AdSettings adSettings, AdapterHolder renderHelper) throws com.google.android.gms.internal.ads.zzdlr;
}

class AdapterRenderer<T, U, V> {}

class AdapterState {}

class AdsComponentToken {}

class AdsEngine {}

class AdsManager {}

class AdsService {}

class Analytics {}

class AppDependency {
    public <R> R settingsHolder(Object... args) { return null; }
}

class AppEventDispatcher {}

class AppEventEmitter {}

class AppEventHandler {}

class AppEventListener {}

class AppInfoSignalProducer {
    public AppInfoSignalProducer(Object... args) {
    }
}

class AppLifecycleListener {}

class AppOpenRenderer {}

class AppOptions {
    public <R> R getAdCreator(Object... args) { return null; }
}

class AppSetSignalProducer extends SignalProducer {
    public AppSetSignalProducer(Object... args) {
    }
}

class AppSettingsSignalProducer {
    public AppSettingsSignalProducer(Object... args) {
    }
}

class AppStateMonitor {}

class AssetSignal {}

class AsyncIdSignalProducer extends SignalProducer {
    public AsyncIdSignalProducer(Object... args) {
    }
}

class AudioSignalProducer extends SignalProducer {
    public AudioSignalProducer(Object... args) {
    }
}

class BannerConfig {}

class BannerState {}

class BaseAdComponent {
    public AdClickEmitter clickEmitter() { return null; }
    public AdEventEmitter eventEmitter() { return null; }
    public ClientAdEmitter clientEmitter() { return null; }
    public AdImpressionEmitter impressionEmitter() { return null; }
    public AppEventEmitter appEventEmitter() { return null; }
    public AdEventHub createEventHub() { return null; }
    public NativeAdEventHub createNativeEventHub() { return null; }
    public NativeAdManager nativeAdManager() { return null; }
}

class BaseComponent {
    public <R> R createAdapterComponent(Object... args) { return null; }
    public Session newSession(FetchRequest request, SessionSettings sessionSettings) { return null; }
    public Renderer<Ad> buildRenderer() { return null; }
    public Scheduler getBannerState() { return null; }
}

class BatterySignalProducer extends SignalProducer {
    public BatterySignalProducer(Object... args) {
    }
}

class BundleParams {
    public BundleParams(Object... args) {
    }
}

class BundleSource extends SignalSource {
    public BundleSource(Object... args) {
    }
}

class Cache {}

class CacheFetcher {}

class CacheHandler {}

class CacheSource {
    public CacheSource(Object... args) {
    }
}

class CacheStore {
    public CacheStore(Object... args) {
    }
}

class CardApiClient {}

class ClickDispatcher {}

class ClickEmitter {}

class ClickHandler {}

class ClickListener {}

class ClickRelay {}

class Client {}

class ClientAdEmitter {}

class ClientAdListener {}

class ClientConfig {
    static class Builder {}
}

class ClientEventListener {}

class Clock {}

class Clock2 {}

class ClockHolder {}

class CloseEmitter {}

class CloseListener {}

class CodecInfo {}

class CodecSelector {}

class CollectorRegistry {}

enum CollectorType {
    SIGNALS, RENDERER;
}

class Component {
    public DeviceInfo getDeviceInfo() { return null; }
    public AdServices<RenderedAd> getAdServices() { return null; }
    public SettingsHolder getSettingsHolder() { return null; }
    public AdTask createTask(TaskRequest request, TaskListener listener) { return null; }
    public AdScheduler getScheduler() { return null; }
}

class ComponentBase implements Session {
    public PlaybackState getPlaybackState() { return null; }
    public ImpressionEmitter getImpressionEmitter() { return null; }
    public AdEventEmitter getAdEventEmitter() { return null; }
    public ClickEmitter getClickEmitter() { return null; }
    public ReportEmitter getReportEmitter() { return null; }
    public AdRequestBuilder createAdRequestBuilder() { return null; }
    public AdRequestBuilderLegacy createLegacyAdRequestBuilder() { return null; }
    public AdPresenter getAdPresenter() { return null; }
    public AdsManager createAdsManager() { return null; }
    public OverlayEmitter getOverlayEmitter() { return null; }
    public OverlayPresenter getOverlayPresenter() { return null; }
    public ListenableFuture<LoadResult> getResult() { return null; }
}

interface ComponentBuilderBase extends DependencyBinder {
    Object build();
    DependencyBinder setRequest(RequestInfo request);
    DependencyBinder setOptions(RequestOptions options);
    ComponentBuilderBase setEventHandler(EventHandler eventHandler);
    ComponentBuilderBase setModule(ModuleDependency module);
    ComponentBuilderBase setAppDependency(AppDependency appDependency);
    Component createComponent();
    DependencyBinder setSettings(RequestSettings settings);
}

class ComponentBuilderToken {}

class ComponentMarker {}

class ComponentModule {}

class Config {}

class ConfigFlags {}

interface ConfigSource {
    AdsClientConfig getConfig();
    AdsClientConfig buildConfig(android.content.Context context) throws android.content.pm.PackageManager.NameNotFoundException;
}

class ConfigStore {}

class ConnectionSignalProducer extends SignalProducer {
    public ConnectionSignalProducer(Object... args) {
    }
}

class ConsentSignalProducer {}

class ConsentState {}

class ConstructorMarker {}

class ContentSettings {}

class ContentSource {
    public ContentSource(Object... args) {
    }
}

class ContentSupport {}

class ContentUrlOptOutSetting {}

class ContentUrlSource {
    public ContentUrlSource(Object... args) {
    }
}

class ContentVerticalSetting {
    public ContentVerticalSetting(Object... args) {
    }
}

class ContextBundle {}

class ContextModule {}

class ContextProviders {}

class ContextRenderer {
    public ContextRenderer(Object... args) {
    }
}

class ContextSource {}

class ControllerListener {}

class CookieSetting {
    public CookieSetting(Object... args) {
    }
}

class CookieSignal {}

class CustomRenderHost {}

class CustomRenderer<T> {}

class CustomRendererModule {}

class CustomRenderingListener {}

class CustomTabsRenderer {}

class DataSource {}

class DataStore {}

class DefaultModule {}

interface DependencyBinder {}

class DeviceSignalProducer {
    public DeviceSignalProducer(Object... args) {
    }
}

class DismissEmitter {}

class DismissListener {}

class Dispatcher {}

class DisplayHolder {}

class DisplaySignalProducer {}

class ErrorEmitter {}

class ErrorListener {}

class EventBundle {
    public EventBundle(Object... args) {
    }
}

class EventBusModule {}

class EventCallback {}

class EventDispatchModule {}

class EventHandler {
    public EventHandler(Object... args) {
    }
}

class EventHub {}

class EventModule {}

class EventRouter {}

class EventSignal {}

class EventTracker {}

class EventTrackerModule {
    public EventTrackerModule(Object... args) {
    }
}

class ExposureEmitter {}

class ExposureListener {}

class ExtrasHelper {
    public static <R> R toExtras(Object... args) { return null; }
}

class ExtrasSignalProducer extends SignalProducer {
    public ExtrasSignalProducer(Object... args) {
    }
}

class FailureEmitter {}

class FailureListener {}

class FeatureFlag {}

class FetchRequest {
    public FetchRequest(Object... args) {
    }
}

class FetchResult {}

interface Fetcher<T> {
    boolean canHandle(RequestInfo requestInfo, RequestParams params);
    ListenableFuture<FetchResult> fetch(RequestInfo requestInfo, RequestParams params);
}

class FetcherImpl {
    public FetcherImpl(Object... args) {
    }
}

class FileHandler {}

class FileStore {}

class FirstPartyRenderer {}

class FlagsSignalProducer {}

class FutureResult<T> {}

class FutureValue<T> {}

class Gate {}

class GateSet {}

class Gateway {}

class HttpClient {}

class HttpRequestConfig {
    public HttpRequestConfig(Object... args) {
    }
}

class HttpTaskRunner {
    public HttpTaskRunner(Object... args) {
    }
}

class IdGenerator {}

class IdentifierInfo {}

class IdentifierSource {}

class ImpressionCounter {}

class ImpressionEmitter {}

class ImpressionListener {}

class ImpressionReporter {}

class InAppSource {
    public InAppSource(Object... args) {
    }
}

class Interceptor {}

class InterstitialSource {}

class JsonSignal {}

class KeyStoreSignal {}

class LatencyMonitor {}

class LatencyRecorder {}

class Launcher {}

class LayoutRenderer {}

class LeaveEmitter {}

class LeaveListener {}

class LifecycleEmitter {}

class LifecycleListener {}

class LifecycleSignalProducer extends SignalProducer {
    public LifecycleSignalProducer(Object... args) {
    }
}

class Listener {}

class ListenerBinding<T> {}

class ListenerBindingModule {}

class ListenerModule {}

class ListenerPair<T> {}

class ListenerRegistry {}

class ListenerSignal {}

class ListenerSource {}

class LoadCoordinator {}

class LoadEmitter {}

class LoadListener {}

class LoadMonitor {}

class LoadResult {}

class LoadTracker {}

class Loader {}

class LoaderHolder {}

class LoaderListener {}

class LoaderState {}

class LocaleSignalProducer {
    public LocaleSignalProducer(Object... args) {
    }
}

class LocationSignalProducer extends SignalProducer {
    public LocationSignalProducer(Object... args) {
    }
}

class LocationSource {}

class LogSignal {}

class MeasureEmitter {}

class MeasureHolder {}

class MeasureListener {}

class MeasurementSession {}

class Media {}

class MediaBuilderSource extends SignalSource {
    public MediaBuilderSource(Object... args) {
    }
}

class MediaSource extends SignalSource {
    public MediaSource(Object... args) {
    }
}

class Mediation {}

class MediationConfig {}

class MediationEmitter {}

class MediationListener {}

class MediationManager {}

class MemorySignalProducer extends SignalProducer {
    public MemorySignalProducer(Object... args) {
    }
}

class MessengerSignal {}

class MetaData {}

class MetaProvider {}

class MetadataEmitter {}

class MetadataEvent {}

class MetadataListener {}

class MetadataMediator {}

class MetadataSource {}

class MobileAdsSignal {}

class ModuleDependency {
    static class Builder {
        public <R> R setRequestParams(Object... args) { return null; }
        public <R> R setExtras(Object... args) { return null; }
        public <R> R build(Object... args) { return null; }
        public <R> R setUserInfo(Object... args) { return null; }
    }
    static class Params {}
}

class NativeAd {}

class NativeAdEventHub {
    public NativeAdEventHub(Object... args) {
    }
}

class NativeAdLayout {}

class NativeAdManager {}

class NativeAdSource {}

class NativeAssetModule {}

class NativeAttributionDelegate {}

class NativeBridge {}

class NativeClickDelegate {}

class NativeEventBundle {
    public NativeEventBundle(Object... args) {
    }
}

class NativeImpressionDelegate {}

class NativeMediaDelegate {}

class NativeSlotModule {}

class NativeSource {}

class NativeViewController {}

class NativeViewDelegate {}

class Network {}

class NetworkClient {}

class NetworkInfo {
    public NetworkInfo(Object... args) {
    }
}

class NetworkInfoSignal {}

class NetworkListener {}

class NetworkLoader {
    public NetworkLoader(Object... args) {
    }
}

class NetworkModule {}

class NetworkRenderer {}

class NetworkRequestSource {}

class NetworkSettingsModule {}

class NetworkSignalProducer {
    public NetworkSignalProducer(Object... args) {
    }
}

class NetworkSource {}

class OpenEmitter {}

class OpenListener {}

class OptOutSetting {}

class OptionsSignalProducer {}

class OrderListener {}

class OverlayConfig {}

class OverlayController {}

class OverlayDispatcher {}

class OverlayEmitter {}

class OverlayListenerEmitter {}

class OverlayModule {}

class OverlayPresenter {}

class OverlayState {}

class PackageSignalProducer {}

class PageLoader {}

class Ping {}

class PingEmitter {}

class PingListener {}

class Pinger {}

class PlaybackEventEmitter {}

class PlaybackEventListener {}

class PlaybackListener {}

class PlaybackMonitor {}

class PlaybackState {}

class PlayerConfig {}

class PlayerModule {}

class Policy {}

class PrefsSignal {}

class Presenter {}

class PresenterMap {}

class PreviewHandler {}

class RecordingMonitor {}

class RecursiveRenderer {}

class RenderEmitter {}

class RenderInBrowserSetting {
    public RenderInBrowserSetting(Object... args) {
    }
}

class RenderListener {}

class RenderSettings {}

class RenderSignalProducer extends SignalProducer {
    public RenderSignalProducer(Object... args) {
    }
}

class RenderedAd {}

class Renderer<T> {}

class RendererHelper {
    public RendererHelper(Object... args) {
    }
}

class RendererHolder<T> {}

class RendererListener {}

class RendererLookup {}

class RendererSelector<T> {
    public RendererSelector(Object... args) {
    }
}

class RendererSet {}

class RendererSource<T> {}

enum RendererType {
    SIGNALS, RENDERER;
}

class RenderingSupport {}

class ReportEmitter {}

class ReportListener {}

class Reporting {}

class ReportingTracker {}

class Request {}

class RequestAssembler {
    public RequestAssembler(Object... args) {
    }
}

class RequestContext {}

class RequestDescriptor {
    public RequestDescriptor(Object... args) {
    }
}

class RequestEmitter {}

class RequestEnvironment {}

class RequestExecutor {}

class RequestFactoryBase<T> {
    public ListenableFuture<AdResult> createRequest(UserInfo userInfo, android.os.Bundle bundle) { return null; }
}

class RequestHelper {}

class RequestIdModule {
    public static RequestIdModule get(Object... args) { return new RequestIdModule(); }
}

class RequestInfoModule {
    public static <R> R provider(Object... args) { return null; }
    public static RequestInfoModule get(Object... args) { return new RequestInfoModule(); }
}

class RequestListener {}

class RequestModule {}

class RequestMonitor {}

class RequestOptions {}

class RequestParameters {}

class RequestPipeline {}

class RequestPlanner {}

class RequestRecorder {}

class RequestSettings {}

class RequestSignalProducer {
    public RequestSignalProducer(Object... args) {
    }
}

class RequestTracker {}

class RequestType {}

class RequestTypeSignalProducer extends SignalProducer {
    public RequestTypeSignalProducer(Object... args) {
    }
}

class ResultFuture<T> {}

class Reward {}

class RewardEmitter {}

class RewardListener {}

class RewardSource {}

class RtbInterstitialLoader {}

class RtbSignalCache {}

class ScheduledExecutor {}

class ScreenSignalProducer {}

class SdkBridge {}

class SdkComponent {
    public <R> R newViewComponentBuilder(Object... args) { return null; }
}

class SdkConfig {}

class SdkEnvironment {}

class SdkSignalProducer {}

class ServiceBridge {
    public ServiceBridge(Object... args) {
    }
}

class ServiceImpl {
    public ServiceImpl(Object... args) {
    }
}

interface Session {}

class SessionIdSignalProducer extends SignalProducer {
    public SessionIdSignalProducer(Object... args) {
    }
}

class SessionMapSource extends SignalSource {
    public SessionMapSource(Object... args) {
    }
}

class SessionOrderSource {}

class SessionPolicy {}

class SessionSetSource extends SignalSource {
    public SessionSetSource(Object... args) {
    }
}

class SessionSettings extends AdsModule {
    public SessionSettings(Object... args) {
    }
}

class SessionSource extends SignalSource {
    public SessionSource(Object... args) {
    }
}

class SessionStartSource {}

class SessionState {}

class SessionStore {}

class SessionTracker {}

class SessionWrapper {
    public SessionWrapper(Object... args) {
    }
}

class SetCookie {
    public SetCookie(Object... args) {
    }
}

class SetModule extends UrlProvider {}

class SetRender {
    public SetRender(Object... args) {
    }
}

class SettingHandlers {
    public SettingHandlers(Object... args) {
    }
}

class Settings {}

class SettingsHolder {}

class SettingsStore {}

class Signal<T> {}

class SignalAggregator<T> {}

class SignalCollector<T> {}

class SignalListener {}

class SignalProducer<T> {}

class SignalScheduler {}

class SignalSource<T> {
    public SignalSource(Object... args) {
    }
}

class Signals {}

class SignalsCollector {}

class SignalsConfig {}

class SignalsHandler {}

class SignalsModule {}

class SlotList {
    public SlotList(Object... args) {
    }
}

class SourceDispatcher {}

class SourceHandler {}

class SourceListener {}

class SourceRegistry {}

enum SourceType {
    RENDERER, SIGNALS;
}

class StateEmitter {}

class StateListener {}

class StatsEmitter {}

class StatsListener {}

class Storage {}

class StorageSignalProducer extends SignalProducer {
    public StorageSignalProducer(Object... args) {
    }
}

class StoreSetting {
    public StoreSetting(Object... args) {
    }
}

class Task {}

class TaskComponent extends AdTask {
    public TaskComponent(Object... args) {
    }
}

class TaskExecutor {}

class TaskModule {}

class TaskQueue {}

class TaskRequest {}

class TaskScheduler {}

class ThirdPartyAdapterHelper {}

class ThreadHandler {}

class TimeSignalProducer extends SignalProducer {
    public TimeSignalProducer(Object... args) {
    }
}

class TimeSource {}

class TimeoutMonitor {}

class TimeoutPolicy {}

class TimerScheduler {}

class TimerSignal {}

class Token {}

class TokenCallback {}

class TokenHolder {}

class TokenListener {}

class TokenProvider {}

class TokenSource {}

class TouchEmitter {}

class TouchListener {}

class TrackingClient {}

class TrackingMonitor {}

class TrackingState {}

class Transport {}

class UrlProvider {
    public static <R> R provideSet(Object... args) { return null; }
}

class UrlProviderImpl {
    public UrlProviderImpl(Object... args) {
    }
}

class UrlSetSource extends SignalSource {
    public UrlSetSource(Object... args) {
    }
}

class UrlSource extends SignalSource {
    public UrlSource(Object... args) {
    }
}

class UrlTemplateSource extends SignalSource {
    public UrlTemplateSource(Object... args) {
    }
}

class UserAgent {}

class UserInfo {}

class VersionHeader {
    public VersionHeader(Object... args) {
    }
}

class VerticalSetting {
    public VerticalSetting(Object... args) {
    }
}

class VideoCallbackEmitter {}

class VideoControllerHolder {}

class VideoEmitter {}

class VideoEventListener {}

class VideoLifecycleEmitter {}

class ViewCache {}

class ViewComponentBuilder {
    public <R> R appDependency(Object... args) { return null; }
    public <R> R viewOptions(Object... args) { return null; }
    public <R> R contextSource(Object... args) { return null; }
    public <R> R moduleDependency(Object... args) { return null; }
    public <R> R eventTrackerModule(Object... args) { return null; }
    public <R> R eventHandler(Object... args) { return null; }
    public AdsGraphChild build() { return new AdsGraphChild(); }
}

class ViewFactory {}

class ViewListener {}

class ViewMonitor {}

class ViewOptions {}

class ViewState {}

class ViewTracker {}

class ViewabilityTracker {}

class VisibilityMonitor {}

class VisibilityTracker {}

class WebContent {}

class WebViewBuilder {}

class WebViewBuilderSource {}

class WebViewClientSource extends SignalSource {
    public WebViewClientSource(Object... args) {
    }
}

class WebViewConfig {}

class WebViewFactorySignal {}

class WebViewInfo {}

class WebViewModule {}

class WebViewOptionsSource extends SignalSource {
    public WebViewOptionsSource(Object... args) {
    }
}

class WebViewRegistrySource extends SignalSource {
    public WebViewRegistrySource(Object... args) {
    }
}

class WebViewSetSource extends SignalSource {
    public WebViewSetSource(Object... args) {
    }
}

class WebViewSetupSignal {}

class WebViewSource extends SignalSource {
    public WebViewSource(Object... args) {
    }
}

class app {}
