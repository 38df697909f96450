/*
 * Starts an ad load by building a fresh view component from SdkComponent for each request.
 * createAd fills the stored module dependency builder with the request params and extras. It then
 * adds the stored app dependency, view options and context source, plus a new event tracker module
 * and a new event handler over the container, and returns the future from the built component's ad
 * loader.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class AdViewCreator extends AdViewCreatorBase<FetchResult> {
    public final SdkComponent sdkComponent;
    public final ModuleDependency.Builder listenerFactory;
    public final AppDependency trackingHelper;
    public final ViewGroup container;
    public final EventTracker eventTracker;
    public final ContextSource contextProvider;
    public final ViewOptions viewOptions;

    public AdViewCreator(SdkComponent sdkComponent, ModuleDependency.Builder listenerFactory, ViewOptions viewOptions, AppDependency trackingHelper,
                         ContextSource contextProvider, EventTracker eventTracker, ViewGroup container) {
        this.sdkComponent = sdkComponent;
        this.listenerFactory = listenerFactory;
        this.viewOptions = viewOptions;
        this.trackingHelper = trackingHelper;
        this.contextProvider = contextProvider;
        this.eventTracker = eventTracker;
        this.container = container;
    }

    @Override
    public final ResultFuture<FetchResult> createAd(RequestParams requestParams, Bundle extras) {
        ViewComponentBuilder builder = sdkComponent.newViewComponentBuilder();

        // The same ModuleDependency.Builder instance is reused on every call, so its params and
        // extras are overwritten each time before build().
        ModuleDependency.Builder dependencyBuilder = this.listenerFactory;
        dependencyBuilder.setRequestParams(requestParams);
        dependencyBuilder.setExtras(extras);
        builder.moduleDependency(dependencyBuilder.build());
        builder.appDependency(trackingHelper);
        builder.viewOptions(viewOptions);
        builder.contextSource(contextProvider);
        builder.eventTrackerModule(new EventTrackerModule(eventTracker));
        builder.eventHandler(new EventHandler(container));

        return builder.build().adLoader().load();
    }
}
