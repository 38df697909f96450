package unnamed;

/**
 * Models an ad loading configuration, comprising an AdLoaderTask and AdRequestConfig.
 */
public final class AdLoadConfig<AdT extends LoadedAd> {

  /**
   * Both fields are fixed at construction, and the pair never changes afterwards.
   */
  public final AdLoaderTask<AdT> loader;
  public final AdRequestConfig request;

  public AdLoadConfig(AdLoaderTask<AdT> loader, AdRequestConfig request) {
    this.loader = loader;
    this.request = request;
  }
}
