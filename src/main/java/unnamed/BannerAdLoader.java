/*
 * Turns an ev2/su2 pair into a pending mf1 for banners whose su2 carries wu2 render data. b()
 * accepts only params that have that data. a() creates an s71, wraps it in pf1 and zh1 to build an
 * lf1 through creator, and starts m12.b on the s71 with the render data. It then maps the finished
 * future through wa2 to the component's result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaac;
import com.google.android.gms.internal.ads.zzciy;
import com.google.android.gms.internal.ads.zzvj;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Loads banner ads whose response carries render data.
 */
public final class BannerAdLoader implements ia2<mf1> {

    public final Context context;
    public final jg1 creator;
    public final Executor executor;
    public final k12 adLoaderFactory;
    public final iv2 adTracker;
    public final b23<su2, e11> adViewFactory;

    public BannerAdLoader(
            jg1 creator,
            Context context,
            Executor executor,
            k12 adLoaderFactory,
            iv2 adTracker,
            b23<su2, e11> adViewFactory) {
        this.context = context;
        this.creator = creator;
        this.executor = executor;
        this.adLoaderFactory = adLoaderFactory;
        this.adTracker = adTracker;
        this.adViewFactory = adViewFactory;
    }

    @Override
    public final k53<mf1> a(
            ev2 info, su2 params) {
        // The lambda ignores the seed from c53.g(null); all construction happens inside it, with
        // executor handed to c53.j.
        return c53.j(
                c53.g(null),
                ignored -> {
                    // The zzvj size from params.t drives both the s71 from adLoaderFactory and the
                    // mv2.c value passed to pf1.
                    zzvj size =
                            mv2.b(context, params.t);
                    s71 sessionData = adLoaderFactory.c(size);
                    sessionData.A0(params.P);

                    lf1 component =
                            creator.a(
                                    new zh1(
                                            info, params, null),
                                    new pf1(
                                            new zzciy(
                                                    context,
                                                    sessionData.getView(),
                                                    adViewFactory.apply(params)),
                                            Objects.requireNonNull(sessionData),
                                            sa2.a(sessionData),
                                            mv2.c(size)));
                    component.h().i(sessionData, false);

                    component.d().w0(new va2(sessionData), l31.f);

                    component.h();
                    wu2 renderData = params.r;
                    k53 bannerFuture =
                            m12.b(sessionData, renderData.b, renderData.a);

                    if (params.G) {
                        bannerFuture.b(ua2.a(sessionData), executor);
                    }
                    // Once bannerFuture completes, t0() runs, and adTracker.b reaches the s71's
                    // l81 only when both are non-null.
                    bannerFuture.b(
                            () -> {
                                sessionData.t0();
                                l81 overlay = sessionData.f();
                                zzaac trackerParams = adTracker.b;

                                if (trackerParams != null && overlay != null) {
                                    overlay.V6(trackerParams);
                                }
                            },
                            executor);
                    return c53.i(
                            bannerFuture,
                            new wa2(component),
                            l31.f);
                },
                executor);
    }

    /**
     * a() reads params.r.a and params.r.b without null checks, so it depends on this test: a null
     * r or a null r.a rejects the params.
     */
    @Override
    public final boolean b(ev2 requestInfo, su2 adParams) {
        wu2 renderData = adParams.r;
        return renderData != null
                && renderData.a != null;
    }
}
