/*
 * Loads and renders ads through a mediation adapter held in an AdapterHolder. loadAd builds an
 * AdapterComponent from the injected BaseComponent, wires that component's event and listener
 * objects to the holder's adapter and listener, and then returns the component's ad. renderAd
 * skips the component and calls the adapter directly. It picks the plain load call or the call
 * that carries extras by comparing field c of adConfig with 4100000.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzcuh;
import com.google.android.gms.internal.ads.zzdlr;
import com.google.android.gms.internal.ads.zzvc;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.concurrent.Executor;

import org.json.JSONObject;

@Instrumented
public final class AdLoaderFactory implements AdapterLoader {
    public final Context appContext;
    public final zzbbg adConfig;
    public final BaseComponent loaderFactory;
    public final Executor executor;

    public AdLoaderFactory(Context appContext, zzbbg adConfig, BaseComponent loaderFactory, Executor executor) {
        this.appContext = appContext;
        this.adConfig = adConfig;
        this.loaderFactory = loaderFactory;
        this.executor = executor;
    }

    @Override
    public final Object loadAd(RequestInfo requestInfo, AdSettings adSettings, AdapterHolder loadHelper)
            throws zzdlr, zzcuh {
        // The FetchRequest carries the request, the settings and the holder's adapterConfig, and
        // the listener module wraps the holder so load events reach it.
        AdapterComponent fetch = loaderFactory.createAdapterComponent(
            new FetchRequest(requestInfo, adSettings, loadHelper.adapterConfig),
            new AdListenerModule(new AdapterAdListener(loadHelper))
        );

        // The adapter event listener runs on the injected executor, and the holder's listener gets
        // the component's adapter listener; both links are made before fetch.ad() is returned.
        fetch.adEvents().addListener(new AdapterEventListener((MediationAdapter) loadHelper.adapter), executor);
        ((AdapterCallback) loadHelper.listener).setAdapterListener(fetch.adapterListener());
        return fetch.ad();
    }

    @Override
    public final void renderAd(RequestInfo requestInfo, AdSettings adSettings, AdapterHolder renderHelper)
            throws zzdlr {
        // Values of c below 4100000 take the older loadAd path, which passes no extras. For
        // example, 4099999 lands here, while 4100000 falls through to loadAdWithExtras with extras
        // converted by ExtrasHelper.toExtras.
        if (adConfig.c < 4100000) {
            MediationAdapter adapter = (MediationAdapter) renderHelper.adapter;
            Context context = this.appContext;
            zzvc requestParcel = requestInfo.adTarget.requestData.requestParcel;
            JSONObject responseJson = adSettings.responseJson;
            // The response JSON is passed as a string, and the adapter reports through the
            // holder's listener cast to AdapterLoadListener.
            adapter.loadAd(context, requestParcel, !(responseJson instanceof JSONObject) ? responseJson.toString() : JSONObjectInstrumentation.toString(responseJson),
                                      (AdapterLoadListener) renderHelper.listener
            );
            return;
        }
        MediationAdapter adapter = (MediationAdapter) renderHelper.adapter;
        Context context = this.appContext;
        zzvc requestParcel = requestInfo.adTarget.requestData.requestParcel;
        JSONObject responseJson = adSettings.responseJson;
        adapter.loadAdWithExtras(
            context,
            requestParcel,
            !(responseJson instanceof JSONObject) ? responseJson.toString() : JSONObjectInstrumentation.toString(responseJson),
            ExtrasHelper.toExtras(adSettings.extrasData),
            (AdapterLoadListener) renderHelper.listener
        );
    }
}
