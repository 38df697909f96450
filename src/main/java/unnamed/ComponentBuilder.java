/*
 * Collects the inputs for one component graph and assembles them when built. Each setter stores
 * its value and returns the builder so calls can be chained. createComponent first checks that the
 * app dependency and the module dependency have been set, then passes them into a ComponentRoot
 * along with the base context, the request, the settings and the options. build simply delegates
 * to createComponent. Request, settings and options are passed through without any check, so they
 * are still null if their setters were never called.
 */
package unnamed;

public final class ComponentBuilder implements ComponentBuilderBase {
    public final ApplicationContext baseContext;

    public RequestOptions options;
    public RequestSettings settings;
    public ModuleDependency moduleDependency;
    public AppDependency appDependency;
    public RequestInfo request;


    public ComponentBuilder(final ApplicationContext baseContext) {
        this.baseContext = baseContext;
    }

    @Override
    public final Object build() {
        return createComponent();
    }

    @Override
    public final DependencyBinder setRequest(final RequestInfo request) {
        this.request = request;
        return this;
    }

    @Override
    public final DependencyBinder setOptions(final RequestOptions options) {
        this.options = options;
        return this;
    }

    @Override
    @Deprecated
    public final ComponentBuilderBase setEventHandler(final EventHandler eventHandler) {
        BuilderPreconditions.checkNotNull(eventHandler);
        return this;
    }

    @Override
    public final ComponentBuilderBase setModule(ModuleDependency module) {
        BuilderPreconditions.checkNotNull(module);
        this.moduleDependency = module;
        return this;
    }

    @Override
    public final ComponentBuilderBase setAppDependency(AppDependency appDependency) {
        BuilderPreconditions.checkNotNull(appDependency);
        this.appDependency = appDependency;
        return this;
    }

    @Override
    public final Component createComponent() {
        // Both dependencies must have been given through their setters before building, and these
        // checks run before any module is constructed.
        BuilderPreconditions.checkBuilderRequirement(appDependency, AppDependency.class);
        BuilderPreconditions.checkBuilderRequirement(moduleDependency, ModuleDependency.class);
        // Every call constructs fresh default, time, network, set, network-module and id-generator
        // instances instead of reusing earlier ones, and the last argument is always null.
        return new ComponentRoot(baseContext, new DefaultModule(), new TimeProvider(), new NetworkModule(), new SetModule(), appDependency, moduleDependency, new IdGenerator(), request, settings, options, null);
    }

    @Override
    public final DependencyBinder setSettings(final RequestSettings settings) {
        this.settings = settings;
        return this;
    }

}
