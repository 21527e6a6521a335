package analytics;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

// Event and parameter names for analytics; null means the key is not reported.
public final class AnalyticsEvents implements AnalyticsParams, ListingPriceInfo {

    /**
     * DEFAULT and ALTERNATE are two separate instances of a class with no fields, so every method
     * returns the same value through either one. They differ only in identity: DEFAULT ==
     * ALTERNATE is false, and so is DEFAULT.equals(ALTERNATE), because equals is not overridden.
     * The class keeps Java's implicit public constructor, so more instances can be created, and
     * they behave the same.
     */
    public static final AnalyticsEvents DEFAULT = new AnalyticsEvents();
    public static final AnalyticsEvents ALTERNATE = new AnalyticsEvents();

    /**
     * Paired with d4, which returns "logged_out". Both are lowercase snake_case, as is k4's
     * "registered". Renaming one side of the pair alone leaves the two values out of step.
     */
    @Override
    public String A() {
        return "logged_in";
    }

    /**
     * Most methods return null. A caller that calls a method on the result without checking for
     * null will throw NullPointerException. No two methods return the same non-null string, so
     * each non-null value points back to exactly one method. Giving a method a new value should
     * keep that true, or two names become indistinguishable.
     */
    @Override
    public String A0() {
        return null;
    }

    @Override
    public String A1() {
        return null;
    }

    @Override
    public String A2() {
        return null;
    }

    @Override
    public String A3() {
        return null;
    }

    @Override
    public String A4() {
        return null;
    }

    @Override
    public String B() {
        return null;
    }

    @Override
    public String B0() {
        return null;
    }

    @Override
    public String B1() {
        return null;
    }

    @Override
    public String B2() {
        return null;
    }

    /**
     * Values mix formats. Some are words with spaces and capitals, as here. A, K and g use
     * snake_case, W2 and Z use hyphens, and U3, l2, m4, n3 and q4 run words together with
     * capitals. Each string is returned exactly as written, so changing its case or separators
     * changes the name every caller receives.
     */
    @Override
    public String B3() {
        return "Open App";
    }

    @Override
    public String B4() {
        return "View Listing";
    }

    @Override
    public String C() {
        return null;
    }

    @Override
    public String C0() {
        return null;
    }

    @Override
    public String C1() {
        return null;
    }

    @Override
    public String C2() {
        return null;
    }

    @Override
    public String C3() {
        return null;
    }

    @Override
    public String C4() {
        return null;
    }

    @Override
    public String D() {
        return null;
    }

    @Override
    public String D0() {
        return null;
    }

    @Override
    public String D1() {
        return null;
    }

    @Override
    public String D2() {
        return "secure_vitrin";
    }

    @Override
    public String D3() {
        return null;
    }

    @Override
    public String D4() {
        return null;
    }

    @Override
    public String E() {
        return null;
    }

    @Override
    public String E0() {
        return null;
    }

    @Override
    public String E1() {
        return null;
    }

    @Override
    public String E2() {
        return null;
    }

    @Override
    public String E3() {
        return null;
    }

    @Override
    public String E4() {
        return null;
    }

    @Override
    public String F() {
        return null;
    }

    @Override
    public String F0() {
        return null;
    }

    @Override
    public String F1() {
        return null;
    }

    @Override
    public String F2() {
        return null;
    }

    @Override
    public String F3() {
        return null;
    }

    @Override
    public String F4() {
        return null;
    }

    /**
     * G, O, P3, U and e1 share the "secure_" prefix with D2. G, O and P3 also share the
     * "_checkout" suffix, and only the middle word tells them apart.
     */
    @Override
    public String G() {
        return "secure_purchase_checkout";
    }

    @Override
    public String G0() {
        return null;
    }

    @Override
    public String G1() {
        return null;
    }

    @Override
    public String G2() {
        return null;
    }

    @Override
    public String G3() {
        return null;
    }

    @Override
    public String G4() {
        return null;
    }

    @Override
    public String H() {
        return null;
    }

    @Override
    public String H0() {
        return null;
    }

    @Override
    public String H1() {
        return null;
    }

    /**
     * H2, R0 and W1 each start with the value g1 returns, "Package_Usage", followed by an
     * underscore and a suffix. Renaming g1 alone leaves these three on the old prefix. b3 and k
     * share a separate prefix, "Package_Feature".
     */
    @Override
    public String H2() {
        return "Package_Usage_Active_Success";
    }

    /**
     * Forms a pair with Q2, "Marketing NativeAd View". Q and j follow the same pattern for
     * banners, with "View" and "Click" as the last word.
     */
    @Override
    public String H3() {
        return "Marketing NativeAd Open";
    }

    @Override
    public String I() {
        return "Serp";
    }

    @Override
    public String I0() {
        return null;
    }

    @Override
    public String I1() {
        return "Install App";
    }

    @Override
    public String I2() {
        return "Paid Feature";
    }

    @Override
    public String I3() {
        return null;
    }

    @Override
    public String J() {
        return null;
    }

    @Override
    public String J0() {
        return null;
    }

    @Override
    public String J1() {
        return "serp_category_click";
    }

    @Override
    public String J2() {
        return null;
    }

    @Override
    public String J3() {
        return null;
    }

    @Override
    public String K() {
        return "show_number";
    }

    @Override
    public String K0() {
        return null;
    }

    @Override
    public String K1() {
        return null;
    }

    @Override
    public String K2() {
        return null;
    }

    @Override
    public String K3() {
        return "shared";
    }

    @Override
    public String L() {
        return null;
    }

    @Override
    public String L0() {
        return "Filter Region";
    }

    @Override
    public String L1() {
        return null;
    }

    @Override
    public String L2() {
        return null;
    }

    @Override
    public String L3() {
        return null;
    }

    @Override
    public String M() {
        return "category_select_home";
    }

    @Override
    public String M0() {
        return null;
    }

    @Override
    public String M1() {
        return null;
    }

    @Override
    public String M2() {
        return null;
    }

    @Override
    public String M3() {
        return null;
    }

    @Override
    public String N() {
        return null;
    }

    @Override
    public String N0() {
        return null;
    }

    @Override
    public String N1() {
        return "Shop Other Ad";
    }

    @Override
    public String N2() {
        return null;
    }

    @Override
    public String N3() {
        return null;
    }

    @Override
    public String O() {
        return "secure_c2c_checkout";
    }

    @Override
    public String O0() {
        return null;
    }

    @Override
    public String O1() {
        return null;
    }

    @Override
    public String O2() {
        return null;
    }

    @Override
    public String O3() {
        return null;
    }

    @Override
    public String P() {
        return null;
    }

    @Override
    public String P0() {
        return "post";
    }

    @Override
    public String P1() {
        return null;
    }

    @Override
    public String P2() {
        return null;
    }

    @Override
    public String P3() {
        return "secure_delivery_checkout";
    }

    @Override
    public String Q() {
        return "Marketing Banner View";
    }

    @Override
    public String Q0() {
        return null;
    }

    @Override
    public String Q1() {
        return "Report Listing";
    }

    @Override
    public String Q2() {
        return "Marketing NativeAd View";
    }

    @Override
    public String Q3() {
        return null;
    }

    @Override
    public String R() {
        return "Deep Link";
    }

    @Override
    public String R0() {
        return "Package_Usage_Failed_TryAgain";
    }

    @Override
    public String R1() {
        return null;
    }

    @Override
    public String R2() {
        return null;
    }

    @Override
    public String R3() {
        return null;
    }

    @Override
    public String S() {
        return null;
    }

    @Override
    public String S0() {
        return null;
    }

    @Override
    public String S1() {
        return null;
    }

    @Override
    public String S2() {
        return null;
    }

    @Override
    public String S3() {
        return null;
    }

    @Override
    public String T() {
        return null;
    }

    @Override
    public String T0() {
        return null;
    }

    /**
     * Paired with j1, which returns "Unfavorite Listing". Only the prefix "Un" separates the two
     * values.
     */
    @Override
    public String T1() {
        return "Favorite Listing";
    }

    @Override
    public String T2() {
        return null;
    }

    @Override
    public String T3() {
        return null;
    }

    @Override
    public String U() {
        return "secure_purchase_description_call";
    }

    @Override
    public String U0() {
        return null;
    }

    @Override
    public String U1() {
        return null;
    }

    @Override
    public String U2() {
        return null;
    }

    @Override
    public String U3() {
        return "SearchSuggestion";
    }

    @Override
    public String V() {
        return "Error happened";
    }

    @Override
    public String V0() {
        return null;
    }

    /**
     * Shares the "Chat" prefix and "Error" suffix with i2, "Chat Connection Error". Only the
     * middle word tells them apart.
     */
    @Override
    public String V1() {
        return "Chat Authentication Error";
    }

    @Override
    public String V2() {
        return null;
    }

    @Override
    public String V3() {
        return null;
    }

    @Override
    public String W() {
        return null;
    }

    @Override
    public String W0() {
        return null;
    }

    @Override
    public String W1() {
        return "Package_Usage_Select_Post";
    }

    /**
     * Paired with Z, which returns "fail-payment". These two are the only values that use a
     * hyphen.
     */
    @Override
    public String W2() {
        return "success-payment";
    }

    @Override
    public String W3() {
        return null;
    }

    @Override
    public String X() {
        return null;
    }

    @Override
    public String X0() {
        return null;
    }

    @Override
    public String X1() {
        return null;
    }

    @Override
    public String X2() {
        return null;
    }

    @Override
    public String X3() {
        return null;
    }

    @Override
    public String Y() {
        return null;
    }

    @Override
    public String Y0() {
        return null;
    }

    @Override
    public String Y1() {
        return null;
    }

    @Override
    public String Y2() {
        return null;
    }

    @Override
    public String Y3() {
        return null;
    }

    @Override
    public String Z() {
        return "fail-payment";
    }

    @Override
    public String Z0() {
        return null;
    }

    @Override
    public String Z1() {
        return null;
    }

    @Override
    public String Z2() {
        return null;
    }

    @Override
    public String Z3() {
        return null;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String a0() {
        return null;
    }

    @Override
    public String a1() {
        return null;
    }

    @Override
    public String a2() {
        return "Contact Seller";
    }

    @Override
    public String a3() {
        return null;
    }

    @Override
    public String a4() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String b0() {
        return null;
    }

    @Override
    public String b1() {
        return null;
    }

    @Override
    public String b2() {
        return null;
    }

    @Override
    public String b3() {
        return "Package_Feature_Active";
    }

    @Override
    public String b4() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String c0() {
        return null;
    }

    @Override
    public String c1() {
        return null;
    }

    @Override
    public String c2() {
        return null;
    }

    @Override
    public String c3() {
        return null;
    }

    @Override
    public String c4() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String d0() {
        return null;
    }

    @Override
    public String d1() {
        return null;
    }

    @Override
    public String d2() {
        return null;
    }

    @Override
    public String d3() {
        return null;
    }

    @Override
    public String d4() {
        return "logged_out";
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String e0() {
        return null;
    }

    @Override
    public String e1() {
        return "secure_purchase_chat";
    }

    @Override
    public String e2() {
        return null;
    }

    @Override
    public String e3() {
        return null;
    }

    @Override
    public String e4() {
        return "category_select_serp";
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String f0() {
        return null;
    }

    @Override
    public String f1() {
        return null;
    }

    @Override
    public String f2() {
        return null;
    }

    @Override
    public String f3() {
        return null;
    }

    @Override
    public String f4() {
        return null;
    }

    @Override
    public String g() {
        return "serp_item_view";
    }

    @Override
    public String g0() {
        return null;
    }

    @Override
    public String g1() {
        return "Package_Usage";
    }

    @Override
    public String g2() {
        return null;
    }

    @Override
    public String g3() {
        return null;
    }

    @Override
    public String g4() {
        return null;
    }

    /**
     * getPrice and getScreen are the only accessors here with descriptive names. Their values
     * differ in case: "price" is all lowercase, while "Screen" starts with a capital. Both are
     * returned exactly as written.
     */
    @Override
    public String getPrice() {
        return "price";
    }

    @Override
    public String getScreen() {
        return "Screen";
    }

    @Override
    public String h() {
        return "Related Shop";
    }

    /**
     * Shares the "online_package_" prefix with j4, which returns "online_package_open".
     */
    @Override
    public String h0() {
        return "online_package_payment";
    }

    @Override
    public String h1() {
        return null;
    }

    @Override
    public String h2() {
        return "Edit Listing";
    }

    @Override
    public String h3() {
        return null;
    }

    @Override
    public String h4() {
        return null;
    }

    @Override
    public String i() {
        return null;
    }

    @Override
    public String i0() {
        return null;
    }

    @Override
    public String i1() {
        return "searched";
    }

    @Override
    public String i2() {
        return "Chat Connection Error";
    }

    @Override
    public String i3() {
        return null;
    }

    @Override
    public String i4() {
        return null;
    }

    @Override
    public String j() {
        return "Marketing Banner Click";
    }

    @Override
    public String j0() {
        return null;
    }

    @Override
    public String j1() {
        return "Unfavorite Listing";
    }

    @Override
    public String j2() {
        return null;
    }

    @Override
    public String j3() {
        return null;
    }

    @Override
    public String j4() {
        return "online_package_open";
    }

    @Override
    public String k() {
        return "Package_Feature_Details";
    }

    @Override
    public String k0() {
        return null;
    }

    @Override
    public String k1() {
        return null;
    }

    @Override
    public String k2() {
        return null;
    }

    @Override
    public String k3() {
        return null;
    }

    @Override
    public String k4() {
        return "registered";
    }

    @Override
    public String l() {
        return null;
    }

    @Override
    public String l0() {
        return null;
    }

    @Override
    public String l1() {
        return null;
    }

    /**
     * Paired with m4, which returns "NotificationReceive". Both join their words with no
     * separator.
     */
    @Override
    public String l2() {
        return "NotificationOpen";
    }

    @Override
    public String l3() {
        return null;
    }

    @Override
    public String l4() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public String m0() {
        return null;
    }

    @Override
    public String m1() {
        return null;
    }

    @Override
    public String m2() {
        return null;
    }

    @Override
    public String m3() {
        return null;
    }

    @Override
    public String m4() {
        return "NotificationReceive";
    }

    @Override
    public String n() {
        return null;
    }

    @Override
    public String n0() {
        return null;
    }

    @Override
    public String n1() {
        return null;
    }

    @Override
    public String n2() {
        return null;
    }

    /**
     * Paired with q4, which returns "NPSScore". Both start with the same capitalised prefix and
     * have no separator.
     */
    @Override
    public String n3() {
        return "NPSView";
    }

    @Override
    public String n4() {
        return null;
    }

    @Override
    public String o() {
        return null;
    }

    @Override
    public String o0() {
        return null;
    }

    /**
     * The only value written with a lowercase first letter followed by a capital, as one joined
     * word.
     */
    @Override
    public String o1() {
        return "imageCount";
    }

    @Override
    public String o2() {
        return null;
    }

    @Override
    public String o3() {
        return null;
    }

    @Override
    public String o4() {
        return null;
    }

    @Override
    public String p() {
        return null;
    }

    @Override
    public String p0() {
        return null;
    }

    @Override
    public String p1() {
        return null;
    }

    @Override
    public String p2() {
        return null;
    }

    @Override
    public String p3() {
        return "filter_apply_click";
    }

    @Override
    public String p4() {
        return null;
    }

    @Override
    public String q() {
        return null;
    }

    @Override
    public String q0() {
        return null;
    }

    @Override
    public String q1() {
        return null;
    }

    @Override
    public String q2() {
        return null;
    }

    @Override
    public String q3() {
        return null;
    }

    @Override
    public String q4() {
        return "NPSScore";
    }

    @Override
    public String r() {
        return null;
    }

    @Override
    public String r0() {
        return null;
    }

    @Override
    public String r1() {
        return null;
    }

    @Override
    public String r2() {
        return null;
    }

    @Override
    public String r3() {
        return null;
    }

    @Override
    public String r4() {
        return null;
    }

    @Override
    public String s() {
        return null;
    }

    @Override
    public String s0() {
        return null;
    }

    @Override
    public String s1() {
        return null;
    }

    @Override
    public String s2() {
        return null;
    }

    @Override
    public String s3() {
        return null;
    }

    @Override
    public String s4() {
        return null;
    }

    @Override
    public String t() {
        return null;
    }

    @Override
    public String t0() {
        return null;
    }

    @Override
    public String t1() {
        return null;
    }

    @Override
    public String t2() {
        return null;
    }

    @Override
    public String t3() {
        return null;
    }

    @Override
    public String t4() {
        return null;
    }

    @Override
    public String u() {
        return null;
    }

    @Override
    public String u0() {
        return null;
    }

    @Override
    public String u1() {
        return null;
    }

    @Override
    public String u2() {
        return null;
    }

    @Override
    public String u3() {
        return null;
    }

    @Override
    public String u4() {
        return null;
    }

    @Override
    public String v() {
        return null;
    }

    @Override
    public String v0() {
        return null;
    }

    @Override
    public String v1() {
        return null;
    }

    @Override
    public String v2() {
        return null;
    }

    @Override
    public String v3() {
        return null;
    }

    @Override
    public String v4() {
        return null;
    }

    @Override
    public String w() {
        return null;
    }

    @Override
    public String w0() {
        return null;
    }

    @Override
    public String w1() {
        return null;
    }

    @Override
    public String w2() {
        return null;
    }

    @Override
    public String w3() {
        return null;
    }

    @Override
    public String w4() {
        return null;
    }

    @Override
    public String x() {
        return null;
    }

    @Override
    public String x0() {
        return null;
    }

    @Override
    public String x1() {
        return null;
    }

    @Override
    public String x2() {
        return null;
    }

    @Override
    public String x3() {
        return null;
    }

    @Override
    public String x4() {
        return null;
    }

    @Override
    public String y() {
        return null;
    }

    @Override
    public String y0() {
        return null;
    }

    @Override
    public String y1() {
        return null;
    }

    @Override
    public String y2() {
        return "Chat Messages";
    }

    @Override
    public String y3() {
        return null;
    }

    @Override
    public String y4() {
        return null;
    }

    @Override
    public String z() {
        return null;
    }

    @Override
    public String z0() {
        return null;
    }

    @Override
    public String z1() {
        return null;
    }

    @Override
    public String z2() {
        return null;
    }

    @Override
    public String z3() {
        return null;
    }

    @Override
    public String z4() {
        return null;
    }
}
