/*
 * Turns a UserInfo and a Bundle of extras into a ListenableFuture<AdResult>. It assembles a fresh
 * ad builder from adsComponent with the stored module builder, network helper and listener, then
 * starts its loader.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRequestFactory extends RequestFactoryBase<AdResult> {
    public final AdsComponent adsComponent;
    public final ModuleDependency.Builder builderFactory;
    public final NetworkListener listener;
    public final AppDependency networkHelper;

    public BundleRequestFactory(AdsComponent adsComponent, ModuleDependency.Builder builderFactory, NetworkListener listener, AppDependency networkHelper) {
        this.adsComponent = adsComponent;
        this.builderFactory = builderFactory;
        this.listener = listener;
        this.networkHelper = networkHelper;
    }

    @Override
    public final ListenableFuture<AdResult> createRequest(UserInfo userInfo, Bundle bundle) {
        AdBuilder adBuilder = this.adsComponent.newAdBuilder();
        // The same ModuleDependency.Builder from the constructor is reused on every call and
        // overwritten each time, so user info and extras must be set before build() is called.
        ModuleDependency.Builder moduleBuilder = this.builderFactory;
        moduleBuilder.setUserInfo(userInfo);
        moduleBuilder.setExtras(bundle);
        adBuilder.setModuleDependency(moduleBuilder.build());
        adBuilder.setAppDependency(this.networkHelper);
        adBuilder.setNetworkListener(this.listener);
        return adBuilder.build().adResultLoader().load();
    }
}
