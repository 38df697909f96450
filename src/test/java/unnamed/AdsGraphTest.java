/*
 * Plain JUnit tests that build the ads dependency-graph classes directly and check a few
 * behaviours of their helpers. The first test makes sure each graph constructs and returns a
 * product. Others check that ComponentBuilder refuses a missing dependency, that Memoizer builds
 * once and that ProviderSetFactory merges single and collection providers. The last three check
 * that TimeoutFetcher accepts only slot requests with render data, that a failed banner load
 * reports to the fetcher's Scheduler, and that AdLoaderFactory picks an adapter call by version.
 * The request helper builds a RequestInfo whose config holds SlotSettings for a given slot id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzvc;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The ads SDK's dependency graphs and the loaders around them, built on the stand-ins. */
public class AdsGraphTest {

    @Test
    public void eachGraphConstructsAndHandsOutAProduct() {
        AdComponent ad = new AdComponent(new ApplicationContext(), new DefaultModule(), new ListenerBindingModule(),
                new TaskModule(), new EventModule(), new ListenerModule(), new ModuleDependency(), new ContextModule(),
                new CustomRendererModule(), new RequestEnvironment(), new ConsentState(), new RequestOptions());
        // A session is the child AdsComponent, wired through AdComponent's static accessors.
        AdsComponent session = (AdsComponent) ad.newSession(new FetchRequest(), new SessionSettings());
        // The static accessor must return the very provider instance held in the field.
        assertSame(ad.contextProvider, AdComponent.contextProvider(ad));
        assertNotNull(session.createAdRequestBuilder());

        assertNotNull(new AdComponentImpl(new ParentComponentImpl(), new RequestModule(), new OverlayModule(),
                new AdConfigModule()).eventBundle());
        assertNotNull(new BannerAdComponent(new rb1(), new zh1(), new pf1()).f());
        assertNotNull(new AdRequestComponent(new AdModuleComponent(), new FetchRequest(), new AppOptions())
                .createSession());
        assertNotNull(new AdsDependencyContainer(new AdsAppComponent(), new AdRequestModule(), new NativeSlotModule(),
                new NativeAssetModule()).createEventHub());

        ApplicationComponent app = new ApplicationComponent(new ApplicationContext(), new SignalsModule(),
                new DefaultModule(), new UrlProvider(), new ModuleDependency(), new ContextProviders(),
                new RequestSettings(), new RequestOptions());
        Map<RendererType, Renderer> renderers = app.rendererMapProvider.get();
        // Both renderer types are present, and their key order is checked as a list.
        assertEquals(Arrays.asList(RendererType.SIGNALS, RendererType.RENDERER), new ArrayList<>(renderers.keySet()));
    }

    @Test
    public void componentBuilderRefusesAMissingRequiredDependency() {
        ComponentBuilder builder = new ComponentBuilder(new ApplicationContext());
        builder.setModule(new ModuleDependency());
        try {
            // Only the module is set, so creation must fail before any component is built.
            builder.createComponent();
            fail("built without an app dependency");
        } catch (IllegalStateException e) {
            // The message names the missing type by its fully qualified name.
            assertEquals("unnamed.AppDependency must be set", e.getMessage());
        }
        builder.setAppDependency(new AppDependency());
        ComponentRoot root = (ComponentRoot) builder.createComponent();
        // Once the dependency is set, the component can create a task even for a callback that
        // does nothing.
        assertNotNull(root.createTask(new TaskRequest(), source -> { }));
    }

    @Test
    public void memoizedProviderBuildsOnceAndSetFactoryCollectsItsProviders() {
        AtomicInteger builds = new AtomicInteger();
        Provider<Object> memo = Memoizer.memoize(() -> "built " + builds.incrementAndGet());
        assertEquals("built 1", memo.get());
        assertEquals("built 1", memo.get());
        // The supplier ran once, and the second get returned the cached value.
        assertEquals(1, builds.get());

        Provider<Object> set = ProviderSetFactory.builder(1, 1)
                .addProvider(ProviderFactory.of("a"))
                .addCollectionProvider(ProviderFactory.of(Arrays.asList("b", "c")))
                .build();
        // The collection's elements are flattened into one set with the single value, giving {a,
        // b, c}.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), set.get());
    }

    @Test
    public void timeoutFetcherHandlesOnlySlotRequestsWithRenderData() {
        TimeoutFetcher fetcher = new TimeoutFetcher(new TaskRunner(), new BannerAdLoader(null, null, null, null, null, null),
                new Scheduler(), null, new ExecutorProvider());
        RequestParams params = new RequestParams();
        params.r = new wu2();
        params.r.a = "render data";
        // A slot id and non-null render data are both needed, and dropping either makes canHandle
        // false.
        assertTrue(fetcher.canHandle(request("slot-1"), params));
        assertFalse(fetcher.canHandle(request(null), params));
        params.r.a = null;
        assertFalse(fetcher.canHandle(request("slot-1"), params));
    }

    @Test
    public void aFailedBannerLoadReachesTheFetchersScheduler() throws Exception {
        Scheduler scheduler = new Scheduler();
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        // The banner load fails at once: its loader factory is missing.
        TimeoutFetcher fetcher = new TimeoutFetcher(new TaskRunner(),
                new BannerAdLoader(null, null, Runnable::run, null, null, null), scheduler, timer,
                new ExecutorProvider());
        RequestParams params = new RequestParams();
        params.timeout = 5;
        // The fetch's future is waited on for up to 5 s, and then lastError, which is set apart
        // from that future, is polled every 10 ms for up to another 5 s.
        fetcher.fetch(request("slot-1"), params).get(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 5000;
        while (scheduler.lastError == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The timer thread is shut down before the asserts so it does not outlive the test.
        timer.shutdownNow();
        assertNotNull(scheduler.lastError);
        assertEquals(0, scheduler.lastError.a);
    }

    @Test
    public void renderAdPicksTheAdapterCallByItsVersion() throws Exception {
        List<String> calls = new ArrayList<>();
        // The adapter records which of its two load methods ran and with what JSON.
        MediationAdapter adapter = new MediationAdapter() {
            @Override
            public void loadAd(Context context, zzvc parcel, String json, AdapterLoadListener listener) {
                calls.add("loadAd " + json);
            }

            @Override
            public void loadAdWithExtras(Context context, zzvc parcel, String json, Object extras,
                    AdapterLoadListener listener) {
                calls.add("loadAdWithExtras " + json);
            }
        };
        AdapterHolder holder = new AdapterHolder();
        holder.adapter = adapter;
        AdSettings settings = new AdSettings();
        settings.responseJson = new JSONObject().put("id", 7);
        RequestInfo info = request("slot-1");
        info.adTarget = new AdTarget();
        info.adTarget.requestData = new RequestData();

        zzbbg version = new zzbbg();
        AdLoaderFactory loader = new AdLoaderFactory(null, version, null, null);
        // At 4099999 renderAd calls loadAd, and at 4100000 it calls loadAdWithExtras, so the
        // switch happens at 4100000.
        version.c = 4099999;
        loader.renderAd(info, settings, holder);
        version.c = 4100000;
        loader.renderAd(info, settings, holder);
        // Both calls receive the response JSON in its string form.
        assertEquals(Arrays.asList("loadAd {\"id\":7}", "loadAdWithExtras {\"id\":7}"), calls);
    }

    private static RequestInfo request(String slotId) {
        // Only the slot id is set, which is all the fetcher and loader checks here read.
        RequestInfo info = new RequestInfo();
        info.config = new RequestConfig();
        info.config.settings = new SlotSettings(slotId);
        return info;
    }
}
