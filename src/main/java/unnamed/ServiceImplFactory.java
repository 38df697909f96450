/*
 * Creates ServiceImpl objects from nine injected providers. Construction only stores the
 * providers. Every get call pulls a value from each provider and passes all nine, in constructor
 * order, to a new ServiceImpl, so whether dependencies are shared between services depends only on
 * what each provider hands back.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

/**
 * Factory that creates an instance of ServiceImpl.
 */
public final class ServiceImplFactory implements InstanceFactory {

  /**
   * These three listener-set providers, for events, state and loading, supply the first three
   * ServiceImpl arguments.
   */
  public final InstanceProvider<AdEventListeners> eventListenersProvider;
  public final InstanceProvider<AdStateListeners> stateListenersProvider;
  public final InstanceProvider<AdLoadListeners> loadListenersProvider;
  public final InstanceProvider<RenderingSupport> renderingSupportProvider;
  public final InstanceProvider<ContentSupport> contentSupportProvider;
  public final InstanceProvider<Context> contextProvider;
  public final InstanceProvider<AdSettings> adSettingsProvider;
  public final InstanceProvider<zzbbg> adConfigProvider;
  public final InstanceProvider<RequestContext> requestContextProvider;

  /**
   * Creates a factory from providers of all the dependencies required to create the service.
   */
  public ServiceImplFactory(
      InstanceProvider<AdEventListeners> eventListenersProvider,
      InstanceProvider<AdStateListeners> stateListenersProvider,
      InstanceProvider<AdLoadListeners> loadListenersProvider,
      InstanceProvider<RenderingSupport> renderingSupportProvider,
      InstanceProvider<ContentSupport> contentSupportProvider,
      InstanceProvider<Context> contextProvider,
      InstanceProvider<AdSettings> adSettingsProvider,
      InstanceProvider<zzbbg> adConfigProvider,
      InstanceProvider<RequestContext> requestContextProvider) {
    // All nine providers are stored without checks, so a null provider only fails later, when get
    // calls it.
    this.eventListenersProvider = eventListenersProvider;
    this.stateListenersProvider = stateListenersProvider;
    this.loadListenersProvider = loadListenersProvider;
    this.renderingSupportProvider = renderingSupportProvider;
    this.contentSupportProvider = contentSupportProvider;
    this.contextProvider = contextProvider;
    this.adSettingsProvider = adSettingsProvider;
    this.adConfigProvider = adConfigProvider;
    this.requestContextProvider = requestContextProvider;
  }

  /**
   * Constructs a new ServiceImpl from the provided dependencies.
   */
  @Override
  public final Object get() {
    // Providers are called in declaration order, so any side effects of one provider happen before
    // the next is queried.
    AdEventListeners eventListeners = eventListenersProvider.get();
    AdStateListeners stateListeners = stateListenersProvider.get();
    AdLoadListeners loadListeners = loadListenersProvider.get();
    RenderingSupport renderingSupport = renderingSupportProvider.get();
    ContentSupport contentSupport = contentSupportProvider.get();
    Context context = contextProvider.get();
    AdSettings adSettings = adSettingsProvider.get();
    zzbbg config = adConfigProvider.get();
    RequestContext requestContext = requestContextProvider.get();
    // Returns a new ServiceImpl per call, typed as Object for InstanceFactory; the arguments
    // follow ServiceImpl's parameter order.
    return new ServiceImpl(eventListeners, stateListeners, loadListeners, renderingSupport, contentSupport, context, adSettings, config, requestContext);
  }
}
