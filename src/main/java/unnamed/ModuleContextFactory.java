/*
 * Supplier that defers AppSetup.createAppContext(module, appContext) until get() is called; each
 * get() calls it again with the same two stored values.
 */
package unnamed;

import android.content.Context;

public final class ModuleContextFactory implements Supplier {
    public final AppSetup module;

    public final Context appContext;

    public ModuleContextFactory(AppSetup module, Context appContext) {
        this.module = module;
        this.appContext = appContext;
    }

    @Override
    public Object get() {
        return AppSetup.createAppContext(module, appContext);
    }

    public static Supplier create(AppSetup module, Context appContext) {
        return new ModuleContextFactory(module, appContext);
    }
}
