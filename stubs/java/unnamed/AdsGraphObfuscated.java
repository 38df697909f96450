/*
 * Supplies only the shapes the banner and graph code compiles against, with no behaviour of the
 * real types: every method and constructor ignores its arguments and nothing keeps state between
 * calls. Factories typed to their own class return a new instance of that class, and methods with
 * a generic result return null. Each provider method on cb1 and rb1 returns the shared
 * AdsGraphLeaf.ABSENT, except rb1.F, which returns a new AdsGraphModule. Nothing in this code sets
 * the fields iv2.b and rb1.v2, and ia2 only declares its two methods.
 */
package unnamed;

/*
 * Stand-in for the ads SDK's obfuscated internal types named by its banner and graph files; only
 * the members those files call.
 */

class ae1 {}

class ag1 extends AdsGraphNode {
    public ag1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class ah1 extends AdsGraphNode {
    public ah1(Object... args) {
    }
}

class aj1 extends AdsGraphNode {
    public static aj1 a(Object... args) { return new aj1(); }
}

class al1 {}

class an1 extends AdsGraphNode {
    public static an1 a(Object... args) { return new an1(); }
}

class ap1 extends AdsGraphNode {
    public static ap1 a(Object... args) { return new ap1(); }
}

class b22 extends AdsGraphNode {
    public static b22 a(Object... args) { return new b22(); }
}

class b23<T, U> {
    public <R> R apply(Object... args) { return null; }
}

class b33 {
    public <R> R b(Object... args) { return null; }
    public <R> R f(Object... args) { return null; }
    public <R> R c(Object... args) { return null; }
}

class bf2 {
    public bf2(Object... args) {
    }
}

class bg1 extends AdsGraphNode {
    public bg1(Object... args) {
    }
}

class bh1 {}

class bi1 extends AdsGraphNode {
    public static bi1 a(Object... args) { return new bi1(); }
    public static bi1 b(Object... args) { return new bi1(); }
}

class bj1 extends AdsGraphNode {
    public static bj1 a(Object... args) { return new bj1(); }
}

class c22 {}

class c33 {
    public static b33 s(int expectedSize) { return new b33(); }
}

class cb1 {
    public static AdsGraphProvider F(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider G(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider e0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider m0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider i0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider w(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider j0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider H(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider z(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider B(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider I(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider Q(Object... args) { return AdsGraphLeaf.ABSENT; }
}

class cg1 extends AdsGraphNode {
    public cg1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class ch1 extends AdsGraphNode {
    public static ch1 a(Object... args) { return new ch1(); }
}

class ci1 extends AdsGraphNode {
    public static ci1 a(Object... args) { return new ci1(); }
    public static ci1 b(Object... args) { return new ci1(); }
}

class cj1 extends AdsGraphNode {
    public static cj1 b(Object... args) { return new cj1(); }
    public static cj1 a(Object... args) { return new cj1(); }
}

class cl1 {}

class cn1 {}

class cp1 {}

class cy0 {}

class d22 extends AdsGraphNode {
    public static d22 a(Object... args) { return new d22(); }
}

class de1 {}

class dg1 extends AdsGraphNode {
    public dg1(Object... args) {
    }
}

class dh1 {}

class di1 {}

class dj1 extends AdsGraphNode {
    public static dj1 a(Object... args) { return new dj1(); }
}

class dl1 {}

class dp1 extends AdsGraphNode {
    public static dp1 a(Object... args) { return new dp1(); }
}

class e11 {}

class e22 {}

class ee1 extends AdsGraphNode {
    public static ee1 a(Object... args) { return new ee1(); }
}

class ef2 {}

class ei1 extends AdsGraphNode {
    public static ei1 a(Object... args) { return new ei1(); }
    public static ei1 b(Object... args) { return new ei1(); }
}

class ej1 {}

class el1 extends AdsGraphNode {
    public static el1 a(Object... args) { return new el1(); }
}

class em1 {}

class es1 extends AdsGraphNode {
    public static es1 a(Object... args) { return new es1(); }
}

class fg1 extends AdsGraphNode {
    public fg1(Object... args) {
    }
}

class fg2 {}

class fi1 extends AdsGraphNode {
    public static fi1 a(Object... args) { return new fi1(); }
}

class fj1 extends AdsGraphNode {
    public static fj1 a(Object... args) { return new fj1(); }
}

class fm1 extends AdsGraphNode {
    public static fm1 a(Object... args) { return new fm1(); }
}

class fn1 extends AdsGraphNode {
    public static fn1 a(Object... args) { return new fn1(); }
}

class fp1 {}

class ga1 {}

class gd1 {}

class ge1 extends AdsGraphNode {
    public static ge1 a(Object... args) { return new ge1(); }
}

class gg1 extends AdsGraphNode {
    public gg1(Object... args) {
    }
}

class gj1 {}

class gp1 {}

class gq1 extends AdsGraphNode {
    public static gq1 b(Object... args) { return new gq1(); }
}

class ha1 extends gd1 {}

class he1 extends AdsGraphNode {
    public static he1 a(Object... args) { return new he1(); }
}

class hg1 extends AdsGraphNode {
    public hg1(Object... args) {
    }
}

class hh1 extends AdsGraphNode {
    public hh1(Object... args) {
    }
}

class hi1 extends AdsGraphNode {
    public static hi1 a(Object... args) { return new hi1(); }
}

class hl1 {}

class hr1 {}

class hu1 extends AdsGraphNode {
    public static hu1 b(Object... args) { return new hu1(); }
}

interface ia2<T> {
    k53<mf1> a(       ev2 info, su2 params);
    boolean b(ev2 requestInfo, su2 adParams);
}

class ie1 extends AdsGraphNode {
    public static ie1 a(Object... args) { return new ie1(); }
}

class if2 extends AdsGraphNode {
    public static <R> R a(Object... args) { return null; }
}

class ih1 {}

class ij1 extends AdsGraphNode {
    public static ij1 a(Object... args) { return new ij1(); }
}

class in1 {}

class ir1<T> {}

class iv2 {
    public com.google.android.gms.internal.ads.zzaac b;
}

class je1 extends AdsGraphNode {
    public static je1 a(Object... args) { return new je1(); }
}

class jg1 {
    public <R> R a(Object... args) { return null; }
}

class jg2 extends AdsGraphNode {
    public jg2(Object... args) {
    }
}

class ji1 extends AdsGraphNode {
    public static ji1 a(Object... args) { return new ji1(); }
}

class jj1 extends AdsGraphNode {
    public static jj1 a(Object... args) { return new jj1(); }
}

class jk1 extends AdsGraphNode {
    public static jk1 a(Object... args) { return new jk1(); }
}

class jn1 {}

class jo0 {}

class jr1 extends AdsGraphNode {
    public static jr1 a(Object... args) { return new jr1(); }
}

class k12 {
    public <R> R c(Object... args) { return null; }
}

class ke1 extends AdsGraphNode {
    public static ke1 a(Object... args) { return new ke1(); }
}

class kh1 {}

class kj1 extends AdsGraphNode {
    public static kj1 a(Object... args) { return new kj1(); }
}

class kn1 extends AdsGraphNode {
    public static kn1 a(Object... args) { return new kn1(); }
}

class l81 {
    public <R> R V6(Object... args) { return null; }
}

class lb2 {
    public static <R> R c(Object... args) { return null; }
}

class le1 extends AdsGraphNode {
    public static le1 a(Object... args) { return new le1(); }
}

class lf1 {
    public <R> R h(Object... args) { return null; }
    public <R> R d(Object... args) { return null; }
    public yl1 a() { return null; }
    public em1 b() { return null; }
    public cl1 c() { return null; }
    public vl1 d() { return null; }
    public mr1 e() { return null; }
    public bf2 f() { return null; }
    public ve2 g() { return null; }
    public m12 h() { return null; }
    public mf1 i() { return null; }
    public hr1 j() { return null; }
    public ef2 k() { return null; }
}

class lj1 extends AdsGraphNode {
    public static lj1 a(Object... args) { return new lj1(); }
}

class ll1 {}

class m12 extends AdsGraphNode {
    public static <R> R b(Object... args) { return null; }
    public <R> R i(Object... args) { return null; }
}

class mh1 {
    public mh1(Object... args) {
    }
}

class mj1 extends AdsGraphNode {
    public static mj1 a(Object... args) { return new mj1(); }
}

class mr1 {}

class mv2 {
    public static <R> R b(Object... args) { return null; }
    public static <R> R c(Object... args) { return null; }
}

class nj1 extends AdsGraphNode {
    public static nj1 a(Object... args) { return new nj1(); }
}

class nr1 {}

class oj1 extends AdsGraphNode {
    public static oj1 a(Object... args) { return new oj1(); }
}

class om1 extends AdsGraphNode {
    public static om1 a(Object... args) { return new om1(); }
}

class or1 extends AdsGraphNode {
    public static or1 a(Object... args) { return new or1(); }
}

class pd1 {}

class pf1 {
    public <R> R b(Object... args) { return null; }
    public pf1(Object... args) {
    }
}

class pg1 extends AdsGraphNode {
    public static pg1 a(Object... args) { return new pg1(); }
}

class pj1 extends AdsGraphNode {
    public static pj1 a(Object... args) { return new pj1(); }
}

class pl1 {}

class pm1 {}

class pr1 extends AdsGraphNode {
    public static pr1 a(Object... args) { return new pr1(); }
}

class q14 {}

class qf1 extends AdsGraphNode {
    public qf1(Object... args) {
    }
    public static qf1 a(Object... args) { return new qf1(); }
}

class qj1 extends AdsGraphNode {
    public static qj1 a(Object... args) { return new qj1(); }
}

class ql1 extends AdsGraphNode {
    public static ql1 a(Object... args) { return new ql1(); }
}

class ra1 extends AdsGraphNode {
    public static ra1 a(Object... args) { return new ra1(); }
}

class rb1 {
    public static AdsGraphProvider g(Object... args) { return AdsGraphLeaf.ABSENT; }
    public Object v2;
    public static AdsGraphProvider L(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider N(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider M(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider O(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider P(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider S(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider R(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider Q(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider W(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider V(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider U(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider T(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider X(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider b0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider a0(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider Z(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider Y(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider h(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider i(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider j(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider k(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider l(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider p(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider J(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider I(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider H(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider u(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider t(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider s(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider E(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider v(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider w(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider x(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider y(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider z(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider A(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider B(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider C(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider K(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider G(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphProvider D(Object... args) { return AdsGraphLeaf.ABSENT; }
    public static AdsGraphModule F(Object... args) { return new AdsGraphModule(); }
}

class re1 extends AdsGraphNode {
    public static re1 a(Object... args) { return new re1(); }
}

class rj1 extends AdsGraphNode {
    public static rj1 a(Object... args) { return new rj1(); }
}

class rr1 {}

class ru2 {}

class rw3 {}

class s71 {
    public <R> R getView(Object... args) { return null; }
    public <R> R t0(Object... args) { return null; }
    public <R> R f(Object... args) { return null; }
    public <R> R A0(Object... args) { return null; }
}

class sa2 extends AdsGraphNode {
    public static sa2 a(Object... args) { return new sa2(); }
}

class sj1 extends AdsGraphNode {
    public static sj1 a(Object... args) { return new sj1(); }
}

class sl1 {}

class td1 {}

class tf1 extends AdsGraphNode {
    public tf1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class tj1 extends AdsGraphNode {
    public static tj1 a(Object... args) { return new tj1(); }
}

class tl1 extends AdsGraphNode {
    public static tl1 a(Object... args) { return new tl1(); }
}

class ua2 extends AdsGraphNode {
    public static <R> R a(Object... args) { return null; }
}

class ud1 extends AdsGraphNode {
    public static ud1 a(Object... args) { return new ud1(); }
}

class uf1 extends AdsGraphNode {
    public uf1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class uj1 extends AdsGraphNode {
    public static uj1 a(Object... args) { return new uj1(); }
}

class um1 {}

class un1 {}

class va2 {
    public va2(Object... args) {
    }
}

class ve2 {
    public ve2(Object... args) {
    }
}

class vf1 extends AdsGraphNode {
    public vf1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class vl1 {
    public <R> R w0(Object... args) { return null; }
}

class wf1 extends AdsGraphNode {
    public wf1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class wk1 extends AdsGraphNode {
    public static wk1 b(Object... args) { return new wk1(); }
}

class wl1 {}

class wo1 extends AdsGraphNode {
    public static wo1 a(Object... args) { return new wo1(); }
}

class x32 extends AdsGraphNode {
    public static x32 a(Object... args) { return new x32(); }
}

class xf1 extends AdsGraphNode {
    public xf1(Object... args) {
    }
    public static xf1 a(Object... args) { return new xf1(); }
}

class xk1 extends AdsGraphNode {
    public static xk1 a(Object... args) { return new xk1(); }
}

class xl1 extends AdsGraphNode {
    public static xl1 a(Object... args) { return new xl1(); }
}

class xw3 {}

class y32 {}

class yf1 extends AdsGraphNode {
    public yf1(Object... args) {
    }
    public static <R> R a(Object... args) { return null; }
}

class yi1 extends AdsGraphNode {
    public static yi1 a(Object... args) { return new yi1(); }
}

class yk1 {
    public yk1(Object... args) {
    }
}

class yl1 {}

class ym1 {}

class yo1 {}

class yp1 extends AdsGraphNode {
    public static yp1 b(Object... args) { return new yp1(); }
}

class yr1 {}

class yx0 {}

class z12 extends AdsGraphNode {
    public static z12 a(Object... args) { return new z12(); }
}

class zd1 extends AdsGraphNode {
    public static zd1 a(Object... args) { return new zd1(); }
}

class zf1 extends AdsGraphNode {
    public zf1(Object... args) {
    }
}

class zh1 {
    public zh1(Object... args) {
    }
}

class zi1 extends AdsGraphNode {
    public static zi1 a(Object... args) { return new zi1(); }
}

class zk1 extends AdsGraphNode {
    public static zk1 a(Object... args) { return new zk1(); }
}

class zl1 {}

class zm1 {}

class zo1 {}

class zx2 extends AdsGraphNode {
    public static zx2 a(Object... args) { return new zx2(); }
}
