package com.lorvotro.mobile.log.analytics;

/**
 * The offer events {@link OfferItemLogEventModel} tags, numbered from 1; a parcel carries a code
 * as its index in {@link #values()}.
 */
final class OfferLogEventType {

    static final int VIEW = 1;
    static final int SORTED_TOGGLE_ON = 2;
    static final int SORTED_TOGGLE_OFF = 3;
    static final int SORTED_VIEW = 4;
    static final int TOGGLE_ON = 5;
    static final int TOGGLE_OFF = 6;
    static final int OFFER_ACTION = 7;
    static final int VIEW_AT_OFFSET = 8;
    static final int SORTED_ACTION = 9;

    private OfferLogEventType() {
    }

    static int[] values() {
        return new int[]{VIEW, SORTED_TOGGLE_ON, SORTED_TOGGLE_OFF, SORTED_VIEW, TOGGLE_ON, TOGGLE_OFF,
                OFFER_ACTION, VIEW_AT_OFFSET, SORTED_ACTION};
    }
}
