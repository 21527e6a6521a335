package app.analytics2;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

/**
 * A fixed implementation of both analytics interfaces. It has no state, every getter returns the
 * same constant on each call, and most return null.
 */
public final class EmptyAnalyticsFields implements
        AnalyticsParams,
        ListingPriceInfo {

    /**
     * INSTANCE and EMPTY_INSTANCE are two distinct objects. equals is inherited identity, so they
     * never compare equal even though they behave alike.
     */
    public final static EmptyAnalyticsFields INSTANCE
            = new EmptyAnalyticsFields();
    public final static EmptyAnalyticsFields EMPTY_INSTANCE
            = new EmptyAnalyticsFields();

    /**
     * Returns the fixed text "price", never an amount.
     */
    @Override
    public String getPrice() {
        return "price";
    }

    /**
     * Returns null; consumers must treat null as "no value" throughout this class.
     */
    @Override
    public String getScreen() {
        return null;
    }

    /**
     * From here on a getter returns null unless it has its own comment.
     */
    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    @Override
    public String j() {
        return null;
    }

    @Override
    public String k() {
        return null;
    }

    @Override
    public String l() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public String n() {
        return null;
    }

    @Override
    public String o() {
        return null;
    }

    @Override
    public String p() {
        return null;
    }

    @Override
    public String q() {
        return null;
    }

    @Override
    public String r() {
        return null;
    }

    @Override
    public String s() {
        return null;
    }

    /**
     * Returns a fixed non-null string, one of the few values this object supplies.
     */
    @Override
    public String t() {
        return "n9fn4r";
    }

    @Override
    public String u() {
        return null;
    }

    @Override
    public String v() {
        return null;
    }

    @Override
    public String w() {
        return null;
    }

    @Override
    public String x() {
        return null;
    }

    @Override
    public String y() {
        return null;
    }

    @Override
    public String z() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String A() {
        return "luy4wh";
    }

    @Override
    public String B() {
        return null;
    }

    @Override
    public String C() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String D() {
        return "5zafgz";
    }

    @Override
    public String E() {
        return null;
    }

    @Override
    public String F() {
        return null;
    }

    @Override
    public String G() {
        return null;
    }

    @Override
    public String H() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String I() {
        return "v5ucsm";
    }

    @Override
    public String J() {
        return null;
    }

    @Override
    public String K() {
        return null;
    }

    @Override
    public String L() {
        return null;
    }

    @Override
    public String M() {
        return null;
    }

    @Override
    public String N() {
        return null;
    }

    @Override
    public String O() {
        return null;
    }

    @Override
    public String P() {
        return null;
    }

    @Override
    public String Q() {
        return null;
    }

    @Override
    public String R() {
        return null;
    }

    @Override
    public String S() {
        return null;
    }

    @Override
    public String T() {
        return null;
    }

    @Override
    public String U() {
        return null;
    }

    @Override
    public String V() {
        return null;
    }

    @Override
    public String W() {
        return null;
    }

    @Override
    public String X() {
        return null;
    }

    @Override
    public String Y() {
        return null;
    }

    @Override
    public String Z() {
        return null;
    }

    @Override
    public String a0() {
        return null;
    }

    @Override
    public String b0() {
        return null;
    }

    @Override
    public String c0() {
        return null;
    }

    @Override
    public String d0() {
        return null;
    }

    @Override
    public String e0() {
        return null;
    }

    @Override
    public String f0() {
        return null;
    }

    @Override
    public String g0() {
        return null;
    }

    @Override
    public String h0() {
        return null;
    }

    @Override
    public String i0() {
        return null;
    }

    @Override
    public String j0() {
        return null;
    }

    @Override
    public String k0() {
        return null;
    }

    @Override
    public String l0() {
        return null;
    }

    @Override
    public String m0() {
        return null;
    }

    @Override
    public String n0() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String o0() {
        return "rexn5x";
    }

    @Override
    public String p0() {
        return null;
    }

    @Override
    public String q0() {
        return null;
    }

    @Override
    public String r0() {
        return null;
    }

    @Override
    public String s0() {
        return null;
    }

    @Override
    public String t0() {
        return null;
    }

    @Override
    public String u0() {
        return null;
    }

    @Override
    public String v0() {
        return null;
    }

    @Override
    public String w0() {
        return null;
    }

    @Override
    public String x0() {
        return null;
    }

    @Override
    public String y0() {
        return null;
    }

    @Override
    public String z0() {
        return null;
    }

    @Override
    public String A0() {
        return null;
    }

    @Override
    public String B0() {
        return null;
    }

    @Override
    public String C0() {
        return null;
    }

    @Override
    public String D0() {
        return null;
    }

    @Override
    public String E0() {
        return null;
    }

    @Override
    public String F0() {
        return null;
    }

    @Override
    public String G0() {
        return null;
    }

    @Override
    public String H0() {
        return null;
    }

    @Override
    public String I0() {
        return null;
    }

    @Override
    public String J0() {
        return null;
    }

    @Override
    public String K0() {
        return null;
    }

    @Override
    public String L0() {
        return null;
    }

    @Override
    public String M0() {
        return null;
    }

    @Override
    public String N0() {
        return null;
    }

    @Override
    public String O0() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String P0() {

        return "r4g416";
    }

    @Override
    public String Q0() {
        return null;
    }

    @Override
    public String R0() {
        return null;
    }

    @Override
    public String S0() {
        return null;
    }

    @Override
    public String T0() {
        return null;
    }

    @Override
    public String U0() {
        return null;
    }

    @Override
    public String V0() {
        return null;
    }

    @Override
    public String W0() {
        return null;
    }

    @Override
    public String X0() {
        return null;
    }

    @Override
    public String Y0() {
        return null;
    }

    @Override
    public String Z0() {
        return null;
    }

    @Override
    public String a1() {
        return null;
    }

    @Override
    public String b1() {
        return null;
    }

    @Override
    public String c1() {
        return null;
    }

    @Override
    public String d1() {
        return null;
    }

    @Override
    public String e1() {
        return null;
    }

    @Override
    public String f1() {
        return null;
    }

    @Override
    public String g1() {
        return null;
    }

    @Override
    public String h1() {
        return null;
    }

    @Override
    public String i1() {
        return null;
    }

    @Override
    public String j1() {
        return null;
    }

    @Override
    public String k1() {
        return null;
    }

    @Override
    public String l1() {
        return null;
    }

    @Override
    public String m1() {
        return null;
    }

    @Override
    public String n1() {
        return null;
    }

    /**
     * Returns the literal text "imageCount", not a number of images.
     */
    @Override
    public String o1() {
        return "imageCount";
    }

    @Override
    public String p1() {
        return null;
    }

    @Override
    public String q1() {
        return null;
    }

    @Override
    public String r1() {
        return null;
    }

    @Override
    public String s1() {
        return null;
    }

    @Override
    public String t1() {
        return null;
    }

    @Override
    public String u1() {
        return null;
    }

    @Override
    public String v1() {
        return null;
    }

    @Override
    public String w1() {
        return null;
    }

    @Override
    public String x1() {
        return null;
    }

    @Override
    public String y1() {
        return null;
    }

    @Override
    public String z1() {
        return null;
    }

    @Override
    public String A1() {
        return null;
    }

    @Override
    public String B1() {
        return null;
    }

    @Override
    public String C1() {
        return null;
    }

    @Override
    public String D1() {
        return null;
    }

    @Override
    public String E1() {
        return null;
    }

    @Override
    public String F1() {
        return null;
    }

    @Override
    public String G1() {
        return null;
    }

    @Override
    public String H1() {
        return null;
    }

    @Override
    public String I1() {
        return null;
    }

    @Override
    public String J1() {
        return null;
    }

    @Override
    public String K1() {
        return null;
    }

    @Override
    public String L1() {
        return null;
    }

    @Override
    public String M1() {
        return null;
    }

    @Override
    public String N1() {
        return null;
    }

    @Override
    public String O1() {
        return null;
    }

    @Override
    public String P1() {
        return null;
    }

    @Override
    public String Q1() {
        return null;
    }

    @Override
    public String R1() {
        return null;
    }

    @Override
    public String S1() {
        return null;
    }

    @Override
    public String T1() {
        return null;
    }

    @Override
    public String U1() {
        return null;
    }

    @Override
    public String V1() {
        return null;
    }

    @Override
    public String W1() {
        return null;
    }

    @Override
    public String X1() {
        return null;
    }

    @Override
    public String Y1() {
        return null;
    }

    @Override
    public String Z1() {
        return null;
    }

    @Override
    public String a2() {
        return null;
    }

    @Override
    public String b2() {
        return null;
    }

    @Override
    public String c2() {
        return null;
    }

    @Override
    public String d2() {
        return null;
    }

    @Override
    public String e2() {
        return null;
    }

    @Override
    public String f2() {
        return null;
    }

    @Override
    public String g2() {
        return null;
    }

    @Override
    public String h2() {
        return null;
    }

    @Override
    public String i2() {
        return null;
    }

    @Override
    public String j2() {
        return null;
    }

    @Override
    public String k2() {
        return null;
    }

    @Override
    public String l2() {
        return null;
    }

    @Override
    public String m2() {
        return null;
    }

    @Override
    public String n2() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String o2() {
        return "onzvt4";
    }

    @Override
    public String p2() {
        return null;
    }

    @Override
    public String q2() {
        return null;
    }

    @Override
    public String r2() {
        return null;
    }

    @Override
    public String s2() {
        return null;
    }

    @Override
    public String t2() {
        return null;
    }

    @Override
    public String u2() {
        return null;
    }

    @Override
    public String v2() {
        return null;
    }

    @Override
    public String w2() {
        return null;
    }

    @Override
    public String x2() {
        return null;
    }

    @Override
    public String y2() {
        return null;
    }

    @Override
    public String z2() {
        return null;
    }

    @Override
    public String A2() {
        return null;
    }

    @Override
    public String B2() {
        return null;
    }

    @Override
    public String C2() {
        return null;
    }

    @Override
    public String D2() {
        return null;
    }

    @Override
    public String E2() {
        return null;
    }

    @Override
    public String F2() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String G2() {
        return "q21svh";
    }

    @Override
    public String H2() {
        return null;
    }

    @Override
    public String I2() {
        return null;
    }

    @Override
    public String J2() {
        return null;
    }

    @Override
    public String K2() {
        return null;
    }

    @Override
    public String L2() {
        return null;
    }

    @Override
    public String M2() {
        return null;
    }

    @Override
    public String N2() {
        return null;
    }

    @Override
    public String O2() {
        return null;
    }

    @Override
    public String P2() {
        return null;
    }

    @Override
    public String Q2() {
        return null;
    }

    @Override
    public String R2() {
        return null;
    }

    @Override
    public String S2() {
        return null;
    }

    @Override
    public String T2() {
        return null;
    }

    @Override
    public String U2() {
        return null;
    }

    @Override
    public String V2() {
        return null;
    }

    @Override
    public String W2() {
        return null;
    }

    @Override
    public String X2() {
        return null;
    }

    @Override
    public String Y2() {
        return null;
    }

    @Override
    public String Z2() {
        return null;
    }

    @Override
    public String a3() {
        return null;
    }

    @Override
    public String b3() {
        return null;
    }

    @Override
    public String c3() {
        return null;
    }

    @Override
    public String d3() {
        return null;
    }

    @Override
    public String e3() {
        return null;
    }

    @Override
    public String f3() {
        return null;
    }

    @Override
    public String g3() {
        return null;
    }

    @Override
    public String h3() {
        return null;
    }

    @Override
    public String i3() {
        return null;
    }

    @Override
    public String j3() {
        return null;
    }

    @Override
    public String k3() {
        return null;
    }

    @Override
    public String l3() {
        return null;
    }

    @Override
    public String m3() {
        return null;
    }

    @Override
    public String n3() {
        return null;
    }

    @Override
    public String o3() {
        return null;
    }

    @Override
    public String p3() {
        return null;
    }

    @Override
    public String q3() {
        return null;
    }

    @Override
    public String r3() {
        return null;
    }

    @Override
    public String s3() {
        return null;
    }

    @Override
    public String t3() {
        return null;
    }

    @Override
    public String u3() {
        return null;
    }

    @Override
    public String v3() {
        return null;
    }

    @Override
    public String w3() {
        return null;
    }

    @Override
    public String x3() {
        return null;
    }

    @Override
    public String y3() {
        return null;
    }

    @Override
    public String z3() {
        return null;
    }

    @Override
    public String A3() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String B3() {
        return "rk4518";
    }

    @Override
    public String C3() {
        return null;
    }

    @Override
    public String D3() {
        return null;
    }

    @Override
    public String E3() {
        return null;
    }

    @Override
    public String F3() {
        return null;
    }

    @Override
    public String G3() {
        return null;
    }

    @Override
    public String H3() {
        return null;
    }

    @Override
    public String I3() {
        return null;
    }

    @Override
    public String J3() {
        return null;
    }

    @Override
    public String K3() {
        return null;
    }

    @Override
    public String L3() {
        return null;
    }

    @Override
    public String M3() {
        return null;
    }

    @Override
    public String N3() {
        return null;
    }

    @Override
    public String O3() {
        return null;
    }

    @Override
    public String P3() {
        return null;
    }

    @Override
    public String Q3() {
        return null;
    }

    @Override
    public String R3() {
        return null;
    }

    @Override
    public String S3() {
        return null;
    }

    @Override
    public String T3() {
        return null;
    }

    @Override
    public String U3() {
        return null;
    }

    @Override
    public String V3() {
        return null;
    }

    @Override
    public String W3() {
        return null;
    }

    @Override
    public String X3() {
        return null;
    }

    @Override
    public String Y3() {
        return null;
    }

    @Override
    public String Z3() {
        return null;
    }

    @Override
    public String a4() {
        return null;
    }

    @Override
    public String b4() {
        return null;
    }

    @Override
    public String c4() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String d4() {
        return "6b7sma";
    }

    @Override
    public String e4() {
        return null;
    }

    @Override
    public String f4() {
        return null;
    }

    @Override
    public String g4() {
        return null;
    }

    @Override
    public String h4() {
        return null;
    }

    @Override
    public String i4() {
        return null;
    }

    @Override
    public String j4() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the same on every call.
     */
    @Override
    public String k4() {
        return "aohed9";
    }

    @Override
    public String l4() {
        return null;
    }

    @Override
    public String m4() {
        return null;
    }

    @Override
    public String n4() {
        return null;
    }

    @Override
    public String o4() {
        return null;
    }

    @Override
    public String p4() {
        return null;
    }

    @Override
    public String q4() {
        return null;
    }

    @Override
    public String r4() {
        return null;
    }

    @Override
    public String s4() {
        return null;
    }

    @Override
    public String t4() {
        return null;
    }

    @Override
    public String u4() {
        return null;
    }

    @Override
    public String v4() {
        return null;
    }

    @Override
    public String w4() {
        return null;
    }

    @Override
    public String x4() {
        return null;
    }

    @Override
    public String y4() {
        return null;
    }

    @Override
    public String z4() {
        return null;
    }

    @Override
    public String A4() {
        return null;
    }

    /**
     * Returns a fixed non-null string, the last non-null one in this class.
     */
    @Override
    public String B4() {
        return "47u2b0";
    }

    @Override
    public String C4() {
        return null;
    }

    @Override
    public String D4() {
        return null;
    }

    @Override
    public String E4() {
        return null;
    }

    @Override
    public String F4() {
        return null;
    }

    @Override
    public String G4() {
        return null;
    }
}
