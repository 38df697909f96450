/*
 * Wires a graph of il3 suppliers from three inputs: an rb1 root module, zh1 request parameters and
 * a pf1 factory. The graph's objects are then served through the lf1 accessors. The constructor
 * stores the inputs and runs initialize once, and initialize assigns the supplier fields in
 * dependency order, so each factory call receives suppliers built by earlier statements.
 * Contributors of one element type are merged through gl3 builders into set suppliers, and each
 * merged set feeds one consumer such as emSupplier, clSupplier or vlSupplier. Most accessors call
 * get on one consumer, while f, g, i and k assemble results from several consumers and from
 * buildDefaultListeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

// Dataflow to build the component instance after dependencies provided.
public final class BannerAdComponent extends lf1 {

	/**
	 * Assigned only inside initialize, as a side effect of building adLoaderSupplier, and read
	 * again when umSupplier is built. It is raw-typed and not final, unlike the three inputs
	 * below.
	 */
	public il3 bootstrapSupplier;

	/**
	 * These three inputs are fixed at construction and read both while wiring and on accessor
	 * calls; i and buildDefaultListeners pull values from them directly.
	 */
	public final zh1 requestParams;
    public final rb1 rootModule;
    public final pf1 adFactory;
    /**
     * Supplier of the su2 derived from requestParams through ci1.a. It is passed to more factories
     * than any other supplier field, so initialize assigns it first.
     */
    public il3<su2> requestSupplier;
    public il3<ir1<zl1>> adLoaderSupplier;
    public il3<jo0> jsonSupplier;
    public il3<JSONObject> jsonSetSupplier;
    public il3<rw3> networkSupplier;
    public il3<ae1> adStateSupplier;
    public il3<td1> tdSupplier;
    public il3<de1> deSupplier;
    public il3<Set<ir1<zl1>>> listenerSetSupplier;
    public il3<s71> sessionSupplier;
    public il3<c22> cacheSupplier;
    public il3<ir1<zl1>> listenerSupplier;
    public il3<Set<ir1<zl1>>> listenerSetSupplier2;
    /**
     * Built by fm1 over the merged listenerSetSupplier2. It is returned by a() and also fed to
     * mhSupplier, to m12Supplier and to the mh1 built in i().
     */
    public il3<yl1> adStateProvider;
    /**
     * Created by wo1.a() with no inputs. The same supplier object is handed to eventSupplier,
     * q14Supplier, wlSupplier3, jnSupplier, zmSupplier, slSupplier and mhSupplier.
     */
    public il3<un1> unSupplier;
    public il3<ir1<dl1>> eventSupplier;
    public il3<ev2> evSupplier;
    public il3<View> viewSupplier;
    /**
     * Feeds five contributors in different groups (dlSupplier, q14Supplier2, wlSupplier5,
     * slSupplier2, umSupplier4), and buildDefaultListeners reads it again through cj1.a.
     */
    public il3<pd1> pdSupplier;
    public il3<ir1<dl1>> dlSupplier;
    public il3<Set<ir1<dl1>>> dlSetSupplier;
    public il3<em1> emSupplier;
    public il3<ir1<q14>> q14Supplier;
    public il3<ir1<q14>> q14Supplier2;
    public il3<Set<ir1<q14>>> q14SetSupplier;
    public il3<cl1> clSupplier;
    public il3<bh1> bhSupplier;
    public il3<ir1<wl1>> wlSupplier;
    /**
     * Shared by wlSupplier2, gpSupplier and hlSupplier, and each of them pairs it with by2.a().
     */
    public il3<y32> y32Supplier;
    public il3<ir1<wl1>> wlSupplier2;
    public il3<ir1<wl1>> wlSupplier3;
    public il3<ir1<jn1>> jnSupplier;
    public il3<Set<ir1<jn1>>> jnSetSupplier;
    public il3<in1> inSupplier;

    public il3<ir1<wl1>> wlSupplier4;

    public il3<ir1<wl1>> wlSupplier5;

    public il3<Set<ir1<wl1>>> wlSetSupplier1;
    public il3<Set<ir1<wl1>>> wlSetSupplier2;
    public il3<vl1> vlSupplier;
    public il3<rr1> rrSupplier;
    public il3<ir1<nr1>> nrSupplier;
    public il3<Set<ir1<nr1>>> nrSetSupplier;
    public il3<mr1> mrSupplier;
    public il3<ir1<zm1>> zmSupplier;
    public il3<ir1<zm1>> zmSupplier2;
    public il3<Set<ir1<zm1>>> zmSetSupplier;
    public il3<ym1> ymSupplier;
    public il3<dh1> dhSupplier;
    public il3<ir1<um1>> umSupplier;
    public il3<di1> diSupplier;
    public il3<ir1<zzo>> zzoSupplier;
    public il3<Set<ir1<zzo>>> zzoSetSupplier;
    public il3<cn1> cnSupplier;
    public il3<Set<ir1<VideoController.VideoLifecycleCallbacks>>> videoCallbackSetSupplier;
    public il3<yr1> yrSupplier;
    public il3<ir1<gp1>> gpSupplier;
    public il3<Set<ir1<gp1>>> gpSetSupplier;
    public il3<cp1> cpSupplier;
    public il3<ir1<sl1>> slSupplier;
    public il3<ir1<sl1>> slSupplier2;
    public il3<Set<ir1<sl1>>> slSetSupplier;
    public il3<pl1> plSupplier;
    public il3<ir1<hl1>> hlSupplier;
    public il3<Set<ir1<hl1>>> hlSetSupplier;
    public il3<ll1> llSupplier;
    public il3<Set<ir1<um1>>> umSetSupplier;
    public il3<ir1<um1>> umSupplier2;
    public il3<ir1<um1>> umSupplier3;
    public il3<ir1<um1>> umSupplier4;
    public il3<Set<ir1<um1>>> umSetSupplier2;
    public il3<pm1> pmSupplier;

    /**
     * Holds the same bi1 object that ykSupplier is built from.
     */
    public il3<String> stringSupplier;
    public il3<yk1> ykSupplier;
    public il3<mh1> mhSupplier;
    public il3<ru2> ruSupplier;
    public il3<kh1> khSupplier;
    public il3<fg2> fgSupplier;
    /**
     * Raw-typed holder of a qf1; mfSupplier casts it back to qf1, so it must keep that type.
     */
    public il3 qfFactory;
    public il3<mf1> mfSupplier;
    /**
     * Set contribution built by bg1 from dhSupplier, merged into wlSetSupplier4 alongside the dg1
     * and ke1 contributions.
     */
    public il3<Set<ir1<xw3>>> dhSetSupplier;
    /**
     * Holds an fg1, which ihSupplier casts back to fg1 when constructing hh1.
     */
    public il3<cy0> cyFactory;
    public il3<ih1> ihSupplier;
    public il3<ir1<xw3>> wlSupplier6;
    public il3<Set<ir1<xw3>>> wlSetSupplier3;

    public il3<Set<ir1<xw3>>> wlSetSupplier4;
    public il3<hr1> hrSupplier;
    public il3<yx0> yxSupplier;
    public il3<zza> zzaSupplier;
    public il3<ir1<zo1>> zoSupplier;
    public il3<Set<ir1<zo1>>> zoSetSupplier;
    public il3<yo1> yoSupplier;
    public il3<m12> m12Supplier;

    /**
     * Field initializers run before the constructor body, so these exist by the time initialize
     * passes them to uj1, d22, tj1 and qj1.
     */
    public final gj1 signalCollector = new gj1();
    public final e22 pendingRegistry = new e22();
    /**
     * Set in the constructor before initialize, because zk1 and ij1 receive them as plain objects
     * rather than as suppliers.
     */
    public final ej1 ejProvider;
    public final al1 alProvider;

    public BannerAdComponent(rb1 rootModule, zh1 requestParams, pf1 adFactory) {
        this.rootModule = rootModule;
        this.adFactory = adFactory;
        this.requestParams = requestParams;
        this.ejProvider = new ej1();
        this.alProvider = new al1();
        // Must come after the assignments above: initialize reads rootModule, adFactory,
        // requestParams, ejProvider and alProvider, and any of these left unassigned would reach
        // the factories as null.
        initialize();
    }

    /**
     * Statement order is the contract here: each assignment reads only fields set earlier in this
     * method, and moving one above its inputs would pass null to a factory. For example,
     * dhSupplier needs vlSupplier and ymSupplier, and m12Supplier, built last, takes thirteen
     * inputs from across the graph.
     */
    private void initialize() {
        this.requestSupplier = ci1.a(requestParams);
        // One statement assigns two fields. The jk1 supplier is stored in bootstrapSupplier while
        // being passed to uj1, and umSupplier later reuses that same bootstrapSupplier together
        // with signalCollector.
        this.adLoaderSupplier =
                xk3.a(
                        uj1.a(
                                this.signalCollector,
                                bootstrapSupplier =
                                        xk3.a(
                                                jk1.a(
                                                        rb1.g(this.rootModule),
                                                        requestSupplier,
                                                        cb1.F(this.rootModule.v2)))));
        this.jsonSupplier = xk3.a(ie1.a(cb1.G(this.rootModule.v2)));
        this.jsonSetSupplier = xk3.a(re1.a(requestSupplier));
        // Needs requestSupplier and jsonSetSupplier from the lines above, plus pg1.a().
        // adStateSupplier and tdSupplier then both build on networkSupplier.
        this.networkSupplier =
                xk3.a(
                        je1.a(
                                requestSupplier,
                                cb1.e0(rootModule.v2),
                                jsonSetSupplier,
                                pg1.a()));
        this.adStateSupplier = xk3.a(zd1.a(rb1.L(rootModule), networkSupplier));
        this.tdSupplier = xk3.a(he1.a(networkSupplier, jsonSupplier, (il3) zx2.a()));
        // Joins jsonSupplier, adStateSupplier and tdSupplier with two cb1 values from
        // rootModule.v2. The result is reused by listenerSetSupplier, wlSetSupplier1,
        // wlSetSupplier3, m12Supplier and k().
        this.deSupplier =
                xk3.a(
                        ee1.a(
                                jsonSupplier,
                                adStateSupplier,
                                cb1.m0(rootModule.v2),
                                tdSupplier,
                                cb1.i0(rootModule.v2)));
        // le1, ge1 and ke1 take the same three inputs (deSupplier, by2.a(), jsonSetSupplier) but
        // contribute to different groups: zl1 here, wl1 in wlSetSupplier1 and xw3 in
        // wlSetSupplier3.
        this.listenerSetSupplier =
                xk3.a(le1.a(deSupplier, (il3) by2.a(), jsonSetSupplier));
        // sessionSupplier, cacheSupplier and listenerSupplier are assigned without the xk3.a
        // wrapper that most suppliers get. listenerSupplier also ties in pendingRegistry.
        this.sessionSupplier = new gg1(adFactory);
        this.cacheSupplier = b22.a(sessionSupplier);
        this.listenerSupplier = d22.a(pendingRegistry, cacheSupplier);

        // Each gl3 builder merges contributions of one element type. Judging by the field types
        // passed, a adds suppliers of a single ir1 and b adds suppliers of whole sets. The two
        // counts given to el3.a equal how many a and b calls follow, here 2 and 3, so keep them in
        // step when adding or removing a contributor.
        gl3 gl =
                el3.a(2, 3);
        gl.b(rb1.N(rootModule));
        gl.b(rb1.M(rootModule));
        gl.a(adLoaderSupplier);
        gl.b(listenerSetSupplier);
        gl.a(listenerSupplier);
        // c() yields the merged set supplier, and fm1 is its only consumer.
        this.listenerSetSupplier2 = gl.c();
        this.adStateProvider =
                xk3.a(
                        fm1.a(
                                this.listenerSetSupplier2));

        this.unSupplier = xk3.a(wo1.a());
        this.eventSupplier =
                xk3.a(jj1.a(unSupplier, cb1.m0(rootModule.v2)));
        // evSupplier, bi and requestSupplier each derive a supplier from requestParams, whereas
        // i() reads the values directly through ei1.b, bi1.b and ci1.b.
        this.evSupplier =
                ei1.a(requestParams);
        // tf1 over adFactory supplies the View to pdSupplier and qfFactory; i() calls
        // tf1.a(adFactory) for the value itself.
        this.viewSupplier =
                new tf1(adFactory);
        // Takes ten inputs, mixing rootModule values with evSupplier, requestSupplier and
        // viewSupplier, so it must follow all of them.
        this.pdSupplier =
                xk3.a(
                        ud1.a(
                                rb1.L(rootModule),
                                (il3) by2.a(),
                                cb1.w(rootModule.v2),
                                evSupplier,
                                requestSupplier,
                                rb1.O(rootModule),
                                viewSupplier,
                                cb1.j0(rootModule.v2),
                                rb1.P(rootModule),
                                cb1.H(rootModule.v2)));
        this.dlSupplier =
                bj1.a(pdSupplier, (il3) by2.a());

        // Same merge rule: 3 singles (rb1.S, eventSupplier, dlSupplier) and 2 sets. The emSupplier
        // built from the result is read by b(), diSupplier, m12Supplier, f() and g().
        gl3 gl7 =
                el3.a(3, 2);
        gl7.a(rb1.S(rootModule));
        gl7.b(rb1.R(rootModule));
        gl7.b(rb1.Q(rootModule));
        gl7.a(eventSupplier);
        gl7.a(dlSupplier);
        this.dlSetSupplier = gl7.c();
        this.emSupplier =
                xk3.a(
                        om1.a(
                                this.dlSetSupplier));
        this.q14Supplier =
                xk3.a(
                        kj1.a(
                                unSupplier,
                                cb1.m0(rootModule.v2)));
        this.q14Supplier2 =
                yi1.a(pdSupplier, (il3) by2.a());

        // 4 singles (rb1.W, rb1.V and the two q14 suppliers) and 2 sets feed clSupplier, which
        // c(), f(), g(), k() and m12Supplier read.
        gl3 gl13 =
                el3.a(4, 2);
        gl13.a(rb1.W(rootModule));
        gl13.a(rb1.V(rootModule));
        gl13.b(rb1.U(rootModule));
        gl13.b(rb1.T(rootModule));
        gl13.a(q14Supplier);
        gl13.a(q14Supplier2);
        this.q14SetSupplier = gl13.c();
        this.clSupplier =
                xk3.a(
                        el1.a(
                                this.q14SetSupplier));
        // Built with new ah1 rather than a static factory. It is shared by wlSupplier, umSupplier2
        // and the cg1.a call in buildDefaultListeners.
        this.bhSupplier =
                xk3.a(
                        new ah1(
                                rb1.L(rootModule), sessionSupplier, requestSupplier, cb1.e0(rootModule.v2)));
        this.wlSupplier = new zf1(adFactory, bhSupplier);
        this.y32Supplier =
                xk3.a(
                        x32.a(
                                rb1.L(rootModule),
                                cb1.z(rootModule.v2),
                                cb1.B(rootModule.v2),
                                evSupplier,
                                requestSupplier));
        this.wlSupplier2 =
                xk3.a(rj1.a(y32Supplier, (il3) by2.a()));
        this.wlSupplier3 =
                xk3.a(
                        oj1.a(
                                unSupplier,
                                cb1.m0(rootModule.v2)));
        // jnSupplier merges with rb1.X into inSupplier, which then contributes to two groups: wl1
        // through fi1 and zm1 through ji1.
        this.jnSupplier =
                xk3.a(pj1.a(unSupplier, cb1.m0(rootModule.v2)));

        gl3 gl20 = el3.a(1, 1);
        gl20.b(rb1.X(rootModule));
        gl20.a(jnSupplier);
        this.jnSetSupplier = gl20.c();
        this.inSupplier =
                xk3.a(kn1.a(jnSetSupplier, requestSupplier));
        this.wlSupplier4 =
                fi1.a(
                        inSupplier,
                        (il3) by2.a());
        this.wlSupplier5 =
                dj1.a(pdSupplier, (il3) by2.a());
        this.wlSetSupplier1 =
                xk3.a(
                        ge1.a(deSupplier, (il3) by2.a(), jsonSetSupplier));

        // Largest merge, with 7 singles (rb1.b0, rb1.a0, wlSupplier through wlSupplier5) and 3
        // sets (rb1.Z, rb1.Y, wlSetSupplier1). The vlSupplier built over it is returned by d() and
        // feeds dhSupplier.
        gl3 gl23 = el3.a(7, 3);
        gl23.a(rb1.b0(rootModule));
        gl23.a(rb1.a0(rootModule));
        gl23.b(rb1.Z(rootModule));
        gl23.b(rb1.Y(rootModule));
        gl23.a(wlSupplier);
        gl23.a(wlSupplier2);
        gl23.a(wlSupplier3);
        gl23.a(wlSupplier4);
        gl23.a(wlSupplier5);
        gl23.b(wlSetSupplier1);
        this.wlSetSupplier2 = gl23.c();
        this.vlSupplier =
                xk3.a(
                        xl1.a(
                                this.wlSetSupplier2));
        // rrSupplier feeds nrSupplier, which merges with rb1.h into mrSupplier; mrSupplier is read
        // by e(), qfFactory, i() and k().
        this.rrSupplier =
                xk3.a(pr1.a(requestSupplier, rb1.O(rootModule)));
        this.nrSupplier =
                zi1.a(rrSupplier, (il3) by2.a());

        gl3 gl34 = el3.a(1, 1);
        gl34.b(rb1.h(rootModule));
        gl34.a(nrSupplier);
        this.nrSetSupplier = gl34.c();
        this.mrSupplier =
                xk3.a(
                        or1.a(
                                this.nrSetSupplier));
        this.zmSupplier =
                xk3.a(
                        nj1.a(
                                unSupplier,
                                cb1.m0(rootModule.v2)));
        this.zmSupplier2 =
                ji1.a(inSupplier, (il3) by2.a());

        gl3 gl37 = el3.a(2, 1);
        gl37.b(rb1.i(rootModule));
        gl37.a(zmSupplier);
        gl37.a(zmSupplier2);
        this.zmSetSupplier = gl37.c();
        this.ymSupplier =
                xk3.a(
                        an1.a(
                                this.zmSetSupplier));
        // Combines the request with two merged consumers, so it must follow both vlSupplier and
        // ymSupplier. dhSupplier then feeds umSetSupplier, dhSetSupplier and
        // buildDefaultListeners.
        this.dhSupplier =
                xk3.a(
                        ch1.a(
                                requestSupplier, vlSupplier, ymSupplier));
        this.umSupplier =
                xk3.a(tj1.a(signalCollector, bootstrapSupplier));
        // diSupplier wraps emSupplier, and zzoSupplier pairs it with signalCollector before
        // merging with rb1.j into cnSupplier.
        this.diSupplier = xk3.a(hi1.a(emSupplier));
        this.zzoSupplier = qj1.a(signalCollector, diSupplier);

        gl3 gl41 = el3.a(1, 1);
        gl41.b(rb1.j(rootModule));
        gl41.a(zzoSupplier);
        this.zzoSetSupplier = gl41.c();
        this.cnSupplier =
                xk3.a(
                        fn1.a(
                                this.zzoSetSupplier));
        // el3.a(0, 1) means no single contributors, only the rb1.k set, which es1 consumes.
        gl3 gl44 =
                el3.a(0, 1);
        gl44.b(rb1.k(rootModule));
        this.videoCallbackSetSupplier = gl44.c();
        this.yrSupplier =
                xk3.a(
                        es1.a(
                                this.videoCallbackSetSupplier));
        this.gpSupplier =
                xk3.a(sj1.a(y32Supplier, (il3) by2.a()));

        // el3.a(1, 0) is the reverse case, with one single and no sets; hlSetSupplier below has
        // the same shape.
        gl3 gl46 = el3.a(1, 0);
        gl46.a(gpSupplier);
        this.gpSetSupplier = gl46.c();
        this.cpSupplier =
                xk3.a(
                        dp1.a(
                                this.gpSetSupplier));
        this.slSupplier =
                xk3.a(
                        lj1.a(
                                unSupplier,
                                cb1.m0(rootModule.v2)));
        this.slSupplier2 =
                aj1.a(pdSupplier, (il3) by2.a());

        gl3 gl48 = el3.a(2, 1);
        gl48.b(rb1.l(rootModule));
        gl48.a(slSupplier);
        gl48.a(slSupplier2);
        this.slSetSupplier = gl48.c();
        // Unlike the other merged consumers, plSupplier is not wrapped in xk3.a, and llSupplier
        // takes it directly.
        this.plSupplier =
                ql1.a(
                        this.slSetSupplier);
        this.hlSupplier =
                xk3.a(
                        mj1.a(y32Supplier, (il3) by2.a()));

        gl3 gl52 = el3.a(1, 0);
        gl52.a(hlSupplier);
        this.hlSetSupplier = gl52.c();
        // The cast to el3 holds only if gl52.c() returned an el3; any other supplier type would
        // throw ClassCastException during wiring.
        this.llSupplier =
                xk3.a(
                        tl1.a(
                                plSupplier, (el3) hlSetSupplier, (il3) by2.a()));
        // Four um1 contributors built from adFactory and shared suppliers. buildDefaultListeners
        // builds counterparts of these through ag1.a, cg1.a, xf1.a and cj1.a from resolved values.
        this.umSetSupplier =
                new ag1(adFactory, dhSupplier);
        this.umSupplier2 =
                new cg1(adFactory, bhSupplier);
        this.umSupplier3 =
                new xf1(
                        adFactory,
                        rb1.g(rootModule),
                        cb1.e0(rootModule.v2),
                        requestSupplier,
                        rb1.p(rootModule));
        this.umSupplier4 =
                cj1.b(pdSupplier, (il3) by2.a());

        // 8 singles (rb1.J, I, H, E, umSupplier, umSupplier2 to umSupplier4) and 4 sets (rb1.u, t,
        // s, umSetSupplier) merge into umSetSupplier2.
        gl3 gl54 = el3.a(8, 4);
        gl54.a(rb1.J(rootModule));
        gl54.a(rb1.I(rootModule));
        gl54.a(rb1.H(rootModule));
        gl54.b(rb1.u(rootModule));
        gl54.b(rb1.t(rootModule));
        gl54.b(rb1.s(rootModule));
        gl54.a(rb1.E(rootModule));
        gl54.b(umSetSupplier);
        gl54.a(umSupplier2);
        gl54.a(umSupplier3);
        gl54.a(umSupplier);
        gl54.a(umSupplier4);
        this.umSetSupplier2 = gl54.c();
        // Same el3 cast as for llSupplier; this is the pm1 supplier that mhSupplier receives.
        this.pmSupplier =
                new uf1(adFactory, (el3) umSetSupplier2);

        bi1 bi = bi1.a(requestParams);
        this.stringSupplier = bi;
        this.ykSupplier =
                xk1.a(requestSupplier, bi);
        // Needs adStateProvider, pmSupplier and ykSupplier, so it comes after all three; i()
        // builds a comparable mh1 by hand.
        this.mhSupplier =
                fj1.a(
                        evSupplier,
                        requestSupplier,
                        adStateProvider,
                        pmSupplier,
                        rb1.v(rootModule),
                        ykSupplier,
                        unSupplier);
        this.ruSupplier =
                new wf1(adFactory);
        this.khSupplier =
                new vf1(adFactory);
        // Starts as an empty yk3 because of a dependency loop: qfFactory takes fgSupplier,
        // mfSupplier takes qfFactory, and the jg2 bound below takes mfSupplier.
        this.fgSupplier = new yk3<>();
        this.qfFactory =
                new qf1(
                        mhSupplier,
                        rb1.g(rootModule),
                        ruSupplier,
                        viewSupplier,
                        sessionSupplier,
                        khSupplier,
                        rb1.w(rootModule),
                        mrSupplier,
                        fgSupplier,
                        cb1.m0(rootModule.v2));
        this.mfSupplier =
                new yf1(adFactory, (qf1) qfFactory);
        // Closes the loop through yk3.a; this binding must stay after mfSupplier is assigned.
        yk3.a(fgSupplier, new jg2(rb1.g(rootModule),
                rb1.x(rootModule),
                rb1.p(rootModule), mfSupplier));
        this.dhSetSupplier =
                new bg1(adFactory, dhSupplier);
        this.cyFactory =
                new fg1(
                        adFactory,
                        rb1.L(rootModule),
                        rb1.p(rootModule));
        // hh1 is constructed directly with the fg1 held in cyFactory, hence the cast.
        this.ihSupplier =
                xk3.a(new hh1((fg1) cyFactory));
        this.wlSupplier6 =
                new dg1(adFactory, ihSupplier, (il3) by2.a());
        this.wlSetSupplier3 =
                xk3.a(ke1.a(deSupplier, (il3) by2.a(), jsonSetSupplier));

        // One single (wlSupplier6) and three sets (rb1.y, dhSetSupplier, wlSetSupplier3) feed
        // hrSupplier, which is returned by j() and used by k() and m12Supplier.
        gl3 gl67 = el3.a(1, 3);
        gl67.b(rb1.y(rootModule));
        gl67.b(dhSetSupplier);
        gl67.a(wlSupplier6);
        gl67.b(wlSetSupplier3);
        this.wlSetSupplier4 = gl67.c();
        this.hrSupplier =
                xk3.a(
                        jr1.a(
                                rb1.g(rootModule),
                                wlSetSupplier4,
                                requestSupplier));
        // yxSupplier and zzaSupplier are the only users of alProvider and ejProvider. zzaSupplier
        // also wraps yxSupplier, and both go into m12Supplier.
        this.yxSupplier =
                xk3.a(
                        zk1.a(
                                alProvider,
                                rb1.g(rootModule),
                                cb1.e0(rootModule.v2),
                                requestSupplier,
                                cb1.I(rootModule.v2)));
        this.zzaSupplier =
                xk3.a(
                        ij1.a(
                                ejProvider,
                                rb1.g(rootModule),
                                yxSupplier));
        // hg1 over adFactory and rb1.z merges with rb1.A into yoSupplier, the last input
        // m12Supplier needs.
        this.zoSupplier =
                new hg1(adFactory, rb1.z(rootModule));

        gl3 gl72 = el3.a(1, 1);
        gl72.b(rb1.A(rootModule));
        gl72.a(zoSupplier);
        this.zoSetSupplier = gl72.c();
        this.yoSupplier =
                xk3.a(ap1.a(zoSetSupplier));
        this.m12Supplier =
                xk3.a(
                        z12.a(
                                clSupplier,
                                emSupplier,
                                rb1.B(rootModule),
                                cnSupplier,
                                rb1.C(rootModule),
                                cb1.m0(rootModule.v2),
                                hrSupplier,
                                deSupplier,
                                zzaSupplier,
                                adStateProvider,
                                yxSupplier,
                                cb1.j0(rootModule.v2),
                                yoSupplier));
    }

    /**
     * a() to e(), h() and j() each return get() on one stored supplier and build nothing
     * themselves.
     */
    @Override
    public final yl1 a() {
        return adStateProvider.get();
    }

    @Override
    public final em1 b() {
        return emSupplier.get();
    }

    @Override
    public final cl1 c() {
        return clSupplier.get();
    }

    @Override
    public final vl1 d() {
        return vlSupplier.get();
    }

    @Override
    public final mr1 e() {
        return mrSupplier.get();
    }

    /**
     * f() and g() pass the same nine arguments to bf2 and ve2. Each call runs
     * buildDefaultListeners again and casts the rb1.C value to fp1.
     */
    @Override
    public final bf2 f() {
        return new bf2(
                clSupplier.get(),
                vlSupplier.get(),
                emSupplier.get(),
                buildDefaultListeners(),
                (fp1) rb1.C(rootModule).get(),
                cnSupplier.get(),
                yrSupplier.get(),
                cpSupplier.get(),
                llSupplier.get());
    }

    @Override
    public final ve2 g() {
        return new ve2(
                clSupplier.get(),
                vlSupplier.get(),
                emSupplier.get(),
                buildDefaultListeners(),
                (fp1) rb1.C(rootModule).get(),
                cnSupplier.get(),
                yrSupplier.get(),
                cpSupplier.get(),
                llSupplier.get());
    }

    @Override
    public final m12 h() {
        return m12Supplier.get();
    }

    /**
     * Builds the mf1 without mfSupplier: its arguments line up with the qf1 wiring of qfFactory,
     * but each is resolved now. The mh1 gets buildDefaultListeners() where mhSupplier got
     * pmSupplier, and fgSupplier is passed through xk3.b.
     */
    @Override
    public final mf1 i() {
        return
                yf1.a(
                        adFactory,
                        qf1.a(
                                new mh1(
                                        ei1.b(requestParams),
                                        ci1.b(requestParams),
                                        adStateProvider.get(),
                                        buildDefaultListeners(),
                                        rb1.F(rootModule).l(),
                                        new yk1(
                                                ci1.b(requestParams),
                                                bi1.b(requestParams)),
                                        unSupplier.get()),
                                (Context) rb1.g(rootModule).get(),
                                wf1.a(adFactory),
                                tf1.a(adFactory),
                                adFactory.b(),
                                vf1.a(adFactory),
                                hu1.b(rb1.K(rootModule)),
                                mrSupplier.get(),
                                xk3.b(fgSupplier),
                                (Executor) cb1.m0(rootModule.v2).get()));
    }

    @Override
    public final hr1 j() {
        return hrSupplier.get();
    }

    /**
     * Combines the current cl1, vl1, mr1, hr1 and de1 values through if2.a.
     */
    @Override
    public final ef2 k() {
        return if2.a(
                clSupplier.get(),
                vlSupplier.get(),
                mrSupplier.get(),
                hrSupplier.get(),
                deSupplier.get());
    }

    /**
     * On every call, resolves the pieces that umSetSupplier2 merges and wraps them through uf1.a,
     * as pmSupplier does with new uf1. It reuses rb1.J, I, H and E, but takes rb1.G and two values
     * derived from rb1.F in place of rb1.u, t and s.
     */
    public final pm1 buildDefaultListeners() {
        // 12 equals the 8 b calls plus the 4 c calls below. b receives single ir1 values, and c
        // receives set-valued pieces, matching how ag1 is a set contribution in umSetSupplier.
        b33 builder = c33.s(12);

        builder.b((ir1) rb1.J(rootModule).get());
        builder.b((ir1) rb1.I(rootModule).get());
        builder.b((ir1) rb1.H(rootModule).get());

        builder.c(rb1.G(rootModule));
        builder.c(gq1.b(rb1.F(rootModule)));
        builder.c(yp1.b(rb1.F(rootModule)));

        builder.b((ir1) rb1.E(rootModule).get());
        builder.c(
                ag1.a(adFactory, dhSupplier.get()));

        builder.b(cg1.a(
                adFactory, bhSupplier.get()));
        builder.b(
                xf1.a(
                        adFactory,
                        (Context) rb1.g(rootModule).get(),
                        ra1.a(cb1.Q(rootModule.v2)),
                        ci1.b(requestParams),
                        wk1.b(rb1.D(rootModule))));
        builder.b(
                umSupplier.get());
        // Uses by2.b() directly, where the supplier wiring passes by2.a().
        builder.b(cj1.a(pdSupplier.get(), by2.b()));
        return uf1.a(
                adFactory, builder.f());
    }
}
