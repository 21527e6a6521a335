package analytics4;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

// Event and property names for this provider; null where it has no name for one.
public final class AnalyticsLabels implements AnalyticsParams, ListingPriceInfo {
    /**
     * Two separate stateless instances that return identical names, so either serves any caller;
     * they are distinct objects, and primary.equals(secondary) is false because equals is not
     * overridden.
     */
    public static final AnalyticsLabels primary = new AnalyticsLabels();
    public static final AnalyticsLabels secondary = new AnalyticsLabels();
    /**
     * Paired with loggedOutLabel; the two strings must stay different or the logged-in and
     * logged-out states would report under one name.
     */
    @Override
    public String loggedInLabel() {
        return "logged_in";
    }

    /**
     * Contains "View Listing" as its suffix, so a caller matching event names by suffix would
     * catch both this and viewListingEvent.
     */
    @Override
    public String shopViewListingEvent() {
        return "Shop View Listing";
    }

    /**
     * Methods returning null have no name here, and callers get null rather than an empty string.
     * Concatenating it, or passing it to a %s format, yields the text "null" instead of failing.
     */
    @Override
    public String labelA1() {
        return null;
    }

    @Override
    public String labelA2() {
        return null;
    }

    @Override
    public String labelA3() {
        return null;
    }

    @Override
    public String labelA4() {
        return null;
    }

    @Override
    public String labelB() {
        return null;
    }

    @Override
    public String labelB0() {
        return null;
    }

    @Override
    public String labelB1() {
        return null;
    }

    @Override
    public String labelB2() {
        return null;
    }

    /**
     * Event names here use title case with spaces, while property labels such as logged_in use
     * lowercase with underscores. A new name should follow the style of its group, since callers
     * receive the exact string.
     */
    @Override
    public String openAppEvent() {
        return "Open App";
    }

    /**
     * Kept distinct from shopViewListingEvent; editing either string reports that event under a
     * new name.
     */
    @Override
    public String viewListingEvent() {
        return "View Listing";
    }

    @Override
    public String labelC() {
        return null;
    }

    @Override
    public String labelC0() {
        return null;
    }

    @Override
    public String labelC1() {
        return null;
    }

    @Override
    public String labelC2() {
        return null;
    }

    @Override
    public String labelC3() {
        return null;
    }

    @Override
    public String labelC4() {
        return null;
    }

    @Override
    public String labelD() {
        return null;
    }

    @Override
    public String labelD0() {
        return null;
    }

    @Override
    public String labelD1() {
        return null;
    }

    @Override
    public String labelD2() {
        return null;
    }

    @Override
    public String labelD3() {
        return null;
    }

    @Override
    public String labelD4() {
        return null;
    }

    @Override
    public String labelE() {
        return null;
    }

    @Override
    public String labelE0() {
        return null;
    }

    @Override
    public String labelE1() {
        return null;
    }

    @Override
    public String labelE2() {
        return null;
    }

    @Override
    public String labelE3() {
        return null;
    }

    @Override
    public String labelE4() {
        return null;
    }

    @Override
    public String labelF() {
        return null;
    }

    @Override
    public String labelF0() {
        return null;
    }

    @Override
    public String labelF1() {
        return null;
    }

    @Override
    public String labelF2() {
        return null;
    }

    @Override
    public String labelF3() {
        return null;
    }

    @Override
    public String labelF4() {
        return null;
    }

    @Override
    public String labelG() {
        return null;
    }

    @Override
    public String labelG0() {
        return null;
    }

    @Override
    public String labelG1() {
        return null;
    }

    @Override
    public String labelG2() {
        return null;
    }

    @Override
    public String labelG3() {
        return null;
    }

    @Override
    public String labelG4() {
        return null;
    }

    @Override
    public String labelH() {
        return null;
    }

    @Override
    public String labelH0() {
        return null;
    }

    @Override
    public String labelH1() {
        return null;
    }

    @Override
    public String labelH2() {
        return null;
    }

    @Override
    public String labelH3() {
        return null;
    }

    /**
     * A single word in title case, in the same style as the spaced event names.
     */
    @Override
    public String serpEvent() {
        return "Serp";
    }

    @Override
    public String labelI0() {
        return null;
    }

    @Override
    public String installAppEvent() {
        return "Install App";
    }

    @Override
    public String zaldeFenEvent() {
        return "Paid Feature";
    }

    @Override
    public String labelI3() {
        return null;
    }

    @Override
    public String labelJ() {
        return null;
    }

    @Override
    public String labelJ0() {
        return null;
    }

    @Override
    public String labelJ1() {
        return null;
    }

    @Override
    public String labelJ2() {
        return null;
    }

    @Override
    public String labelJ3() {
        return null;
    }

    @Override
    public String labelK() {
        return null;
    }

    @Override
    public String labelK0() {
        return null;
    }

    @Override
    public String labelK1() {
        return null;
    }

    @Override
    public String labelK2() {
        return null;
    }

    @Override
    public String labelK3() {
        return null;
    }

    @Override
    public String labelL() {
        return null;
    }

    @Override
    public String labelL0() {
        return null;
    }

    @Override
    public String labelL1() {
        return null;
    }

    @Override
    public String labelL2() {
        return null;
    }

    @Override
    public String labelL3() {
        return null;
    }

    @Override
    public String labelM() {
        return null;
    }

    @Override
    public String labelM0() {
        return null;
    }

    @Override
    public String labelM1() {
        return null;
    }

    @Override
    public String labelM2() {
        return null;
    }

    @Override
    public String labelM3() {
        return null;
    }

    @Override
    public String labelN() {
        return null;
    }

    @Override
    public String labelN0() {
        return null;
    }

    @Override
    public String labelN1() {
        return null;
    }

    @Override
    public String labelN2() {
        return null;
    }

    @Override
    public String labelN3() {
        return null;
    }

    @Override
    public String labelO() {
        return null;
    }

    @Override
    public String labelO0() {
        return null;
    }

    @Override
    public String labelO1() {
        return null;
    }

    @Override
    public String labelO2() {
        return null;
    }

    @Override
    public String labelO3() {
        return null;
    }

    @Override
    public String labelP() {
        return null;
    }

    /**
     * Lowercase and hyphenated, unlike the spaced event names; postListingErrorEvent shares the
     * post-listing- prefix.
     */
    @Override
    public String postListingOpenEvent() {
        return "post-listing-open";
    }

    @Override
    public String labelP1() {
        return null;
    }

    @Override
    public String labelP2() {
        return null;
    }

    @Override
    public String labelP3() {
        return null;
    }

    @Override
    public String labelQ() {
        return null;
    }

    @Override
    public String labelQ0() {
        return null;
    }

    @Override
    public String labelQ1() {
        return null;
    }

    @Override
    public String labelQ2() {
        return null;
    }

    @Override
    public String labelQ3() {
        return null;
    }

    @Override
    public String deepLinkEvent() {
        return "Deep Link";
    }

    @Override
    public String labelR0() {
        return null;
    }

    @Override
    public String labelR1() {
        return null;
    }

    @Override
    public String labelR2() {
        return null;
    }

    @Override
    public String labelR3() {
        return null;
    }

    @Override
    public String labelS() {
        return null;
    }

    @Override
    public String labelS0() {
        return null;
    }

    @Override
    public String labelS1() {
        return null;
    }

    @Override
    public String labelS2() {
        return null;
    }

    @Override
    public String labelS3() {
        return null;
    }

    @Override
    public String labelT() {
        return null;
    }

    @Override
    public String labelT0() {
        return null;
    }

    /**
     * Mirrored by unfavoriteListingEvent; the two differ only by the leading "Un", so both must
     * change together to stay paired.
     */
    @Override
    public String favoriteListingEvent() {
        return "Favorite Listing";
    }

    @Override
    public String labelT2() {
        return null;
    }

    @Override
    public String labelT3() {
        return null;
    }

    @Override
    public String labelU() {
        return null;
    }

    @Override
    public String labelU0() {
        return null;
    }

    @Override
    public String labelU1() {
        return null;
    }

    @Override
    public String labelU2() {
        return null;
    }

    @Override
    public String labelU3() {
        return null;
    }

    @Override
    public String labelV() {
        return null;
    }

    @Override
    public String labelV0() {
        return null;
    }

    @Override
    public String labelV1() {
        return null;
    }

    @Override
    public String labelV2() {
        return null;
    }

    @Override
    public String labelV3() {
        return null;
    }

    @Override
    public String labelW() {
        return null;
    }

    @Override
    public String labelW0() {
        return null;
    }

    @Override
    public String labelW1() {
        return null;
    }

    @Override
    public String labelW2() {
        return null;
    }

    @Override
    public String labelW3() {
        return null;
    }

    @Override
    public String labelX() {
        return null;
    }

    @Override
    public String labelX0() {
        return null;
    }

    @Override
    public String labelX1() {
        return null;
    }

    @Override
    public String labelX2() {
        return null;
    }

    @Override
    public String labelX3() {
        return null;
    }

    @Override
    public String labelY() {
        return null;
    }

    @Override
    public String labelY0() {
        return null;
    }

    @Override
    public String labelY1() {
        return null;
    }

    @Override
    public String labelY2() {
        return null;
    }

    @Override
    public String labelY3() {
        return null;
    }

    @Override
    public String labelZ() {
        return null;
    }

    @Override
    public String labelZ0() {
        return null;
    }

    /**
     * Shares the "Related" prefix with relatedShopEvent.
     */
    @Override
    public String relatedOfferEvent() {
        return "Related Offer";
    }

    @Override
    public String labelZ2() {
        return null;
    }

    @Override
    public String labelZ3() {
        return null;
    }

    @Override
    public String labela() {
        return null;
    }

    @Override
    public String labela0() {
        return null;
    }

    @Override
    public String labela1() {
        return null;
    }

    @Override
    public String labela2() {
        return null;
    }

    @Override
    public String labela3() {
        return null;
    }

    @Override
    public String labela4() {
        return null;
    }

    @Override
    public String labelb() {
        return null;
    }

    @Override
    public String labelb0() {
        return null;
    }

    @Override
    public String labelb1() {
        return null;
    }

    @Override
    public String labelb2() {
        return null;
    }

    @Override
    public String labelb3() {
        return null;
    }

    @Override
    public String labelb4() {
        return null;
    }

    @Override
    public String labelc() {
        return null;
    }

    @Override
    public String labelc0() {
        return null;
    }

    @Override
    public String labelc1() {
        return null;
    }

    @Override
    public String labelc2() {
        return null;
    }

    @Override
    public String labelc3() {
        return null;
    }

    @Override
    public String labelc4() {
        return null;
    }

    @Override
    public String labeld() {
        return null;
    }

    @Override
    public String labeld0() {
        return null;
    }

    @Override
    public String labeld1() {
        return null;
    }

    @Override
    public String labeld2() {
        return null;
    }

    @Override
    public String labeld3() {
        return null;
    }

    /**
     * The counterpart of loggedInLabel; only the suffix after logged_ differs.
     */
    @Override
    public String loggedOutLabel() {
        return "logged_out";
    }

    @Override
    public String labele() {
        return null;
    }

    @Override
    public String labele0() {
        return null;
    }

    @Override
    public String labele1() {
        return null;
    }

    @Override
    public String labele2() {
        return null;
    }

    @Override
    public String labele3() {
        return null;
    }

    @Override
    public String labele4() {
        return null;
    }

    @Override
    public String labelf() {
        return null;
    }

    @Override
    public String labelf0() {
        return null;
    }

    @Override
    public String labelf1() {
        return null;
    }

    @Override
    public String labelf2() {
        return null;
    }

    @Override
    public String labelf3() {
        return null;
    }

    @Override
    public String labelf4() {
        return null;
    }

    @Override
    public String labelg() {
        return null;
    }

    @Override
    public String labelg0() {
        return null;
    }

    @Override
    public String labelg1() {
        return null;
    }

    @Override
    public String labelg2() {
        return null;
    }

    @Override
    public String labelg3() {
        return null;
    }

    @Override
    public String labelg4() {
        return null;
    }

    /**
     * The _n suffix is part of the key, as in imageCountParam, and dropping it produces a
     * different key.
     */
    @Override
    public String getPrice() {
        return "price_n";
    }

    /**
     * Returns null, unlike getPrice beside it, so a caller reading both gets a key for price but
     * none for screen.
     */
    @Override
    public String getScreen() {
        return null;
    }

    @Override
    public String relatedShopEvent() {
        return "Related Shop";
    }

    @Override
    public String labelh0() {
        return null;
    }

    @Override
    public String labelh1() {
        return null;
    }

    @Override
    public String editListingEvent() {
        return "Edit Listing";
    }

    @Override
    public String labelh3() {
        return null;
    }

    @Override
    public String labelh4() {
        return null;
    }

    @Override
    public String labeli() {
        return null;
    }

    @Override
    public String labeli0() {
        return null;
    }

    /**
     * Lowercase single word, in the same form as registeredLabel.
     */
    @Override
    public String searchedLabel() {
        return "searched";
    }

    @Override
    public String labeli2() {
        return null;
    }

    @Override
    public String labeli3() {
        return null;
    }

    @Override
    public String labeli4() {
        return null;
    }

    @Override
    public String labelj() {
        return null;
    }

    @Override
    public String labelj0() {
        return null;
    }

    /**
     * Must remain the exact counterpart of favoriteListingEvent: "Favorite Listing" with "Un" in
     * front.
     */
    @Override
    public String unfavoriteListingEvent() {
        return "Unfavorite Listing";
    }

    @Override
    public String labelj2() {
        return null;
    }

    @Override
    public String labelj3() {
        return null;
    }

    @Override
    public String labelj4() {
        return null;
    }

    @Override
    public String labelk() {
        return null;
    }

    @Override
    public String labelk0() {
        return null;
    }

    @Override
    public String labelk1() {
        return null;
    }

    @Override
    public String labelk2() {
        return null;
    }

    @Override
    public String labelk3() {
        return null;
    }

    /**
     * Lowercase single word, matching searchedLabel.
     */
    @Override
    public String registeredLabel() {
        return "registered";
    }

    @Override
    public String labell() {
        return null;
    }

    @Override
    public String labell0() {
        return null;
    }

    @Override
    public String labell1() {
        return null;
    }

    /**
     * Format string with exactly one %s. String.format with "chat" gives notification_chat_open. A
     * second %s filled from a single argument throws MissingFormatArgumentException.
     */
    @Override
    public String notificationOpenEventFormat() {
        return "notification_%s_open";
    }

    @Override
    public String labell3() {
        return null;
    }

    @Override
    public String labell4() {
        return null;
    }

    @Override
    public String labelm() {
        return null;
    }

    @Override
    public String labelm0() {
        return null;
    }

    @Override
    public String labelm1() {
        return null;
    }

    @Override
    public String labelm2() {
        return null;
    }

    @Override
    public String labelm3() {
        return null;
    }

    /**
     * Has the same single %s slot as the open format. "chat" gives notification_chat_receive, so
     * the open and receive names for one kind differ only in the last segment.
     */
    @Override
    public String notificationReceiveEventFormat() {
        return "notification_%s_receive";
    }

    @Override
    public String labeln() {
        return null;
    }

    @Override
    public String labeln0() {
        return null;
    }

    @Override
    public String labeln1() {
        return null;
    }

    @Override
    public String labeln2() {
        return null;
    }

    @Override
    public String labeln3() {
        return null;
    }

    @Override
    public String labeln4() {
        return null;
    }

    @Override
    public String labelo() {
        return null;
    }

    /**
     * Shares the post-listing- prefix and hyphenated form with postListingOpenEvent.
     */
    @Override
    public String postListingErrorEvent() {
        return "post-listing-error";
    }

    /**
     * Carries the same _n suffix as the price key; the suffix is part of the name.
     */
    @Override
    public String imageCountParam() {
        return "image_count_n";
    }

    @Override
    public String labelo2() {
        return null;
    }

    @Override
    public String labelo3() {
        return null;
    }

    @Override
    public String labelo4() {
        return null;
    }

    @Override
    public String labelp() {
        return null;
    }

    @Override
    public String labelp0() {
        return null;
    }

    @Override
    public String labelp1() {
        return null;
    }

    @Override
    public String labelp2() {
        return null;
    }

    @Override
    public String labelp3() {
        return null;
    }

    @Override
    public String labelp4() {
        return null;
    }

    @Override
    public String labelq() {
        return null;
    }

    @Override
    public String labelq0() {
        return null;
    }

    @Override
    public String labelq1() {
        return null;
    }

    @Override
    public String labelq2() {
        return null;
    }

    @Override
    public String labelq3() {
        return null;
    }

    @Override
    public String labelq4() {
        return null;
    }

    @Override
    public String labelr() {
        return null;
    }

    @Override
    public String labelr0() {
        return null;
    }

    @Override
    public String labelr1() {
        return null;
    }

    @Override
    public String labelr2() {
        return null;
    }

    @Override
    public String labelr3() {
        return null;
    }

    @Override
    public String labelr4() {
        return null;
    }

    @Override
    public String labels() {
        return null;
    }

    @Override
    public String labels0() {
        return null;
    }

    @Override
    public String labels1() {
        return null;
    }

    @Override
    public String labels2() {
        return null;
    }

    @Override
    public String labels3() {
        return null;
    }

    @Override
    public String labels4() {
        return null;
    }

    @Override
    public String labelt() {
        return null;
    }

    @Override
    public String labelt0() {
        return null;
    }

    @Override
    public String labelt1() {
        return null;
    }

    @Override
    public String labelt2() {
        return null;
    }

    @Override
    public String labelt3() {
        return null;
    }

    @Override
    public String labelt4() {
        return null;
    }

    @Override
    public String labelu() {
        return null;
    }

    @Override
    public String labelu0() {
        return null;
    }

    @Override
    public String labelu1() {
        return null;
    }

    @Override
    public String labelu2() {
        return null;
    }

    @Override
    public String labelu3() {
        return null;
    }

    @Override
    public String labelu4() {
        return null;
    }

    @Override
    public String labelv() {
        return null;
    }

    @Override
    public String labelv0() {
        return null;
    }

    @Override
    public String labelv1() {
        return null;
    }

    @Override
    public String labelv2() {
        return null;
    }

    @Override
    public String labelv3() {
        return null;
    }

    @Override
    public String labelv4() {
        return null;
    }

    @Override
    public String labelw() {
        return null;
    }

    @Override
    public String labelw0() {
        return null;
    }

    @Override
    public String labelw1() {
        return null;
    }

    @Override
    public String labelw2() {
        return null;
    }

    @Override
    public String labelw3() {
        return null;
    }

    @Override
    public String labelw4() {
        return null;
    }

    @Override
    public String labelx() {
        return null;
    }

    @Override
    public String labelx0() {
        return null;
    }

    @Override
    public String labelx1() {
        return null;
    }

    @Override
    public String labelx2() {
        return null;
    }

    @Override
    public String labelx3() {
        return null;
    }

    @Override
    public String labelx4() {
        return null;
    }

    @Override
    public String labely() {
        return null;
    }

    @Override
    public String labely0() {
        return null;
    }

    @Override
    public String labely1() {
        return null;
    }

    @Override
    public String labely2() {
        return null;
    }

    @Override
    public String labely3() {
        return null;
    }

    @Override
    public String labely4() {
        return null;
    }

    @Override
    public String labelz() {
        return null;
    }

    @Override
    public String labelz0() {
        return null;
    }

    @Override
    public String labelz1() {
        return null;
    }

    @Override
    public String labelz2() {
        return null;
    }

    @Override
    public String labelz3() {
        return null;
    }

    @Override
    public String labelz4() {
        return null;
    }
}
