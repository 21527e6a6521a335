package com.lorvotro.mobile.feature.details.actions;

/** Kinds of {@link Action} the older list and details screens emit. */
public enum ActionType {
    CALL,
    CATEGORY_CLICKED,
    CHAT,
    EMAIL,
    FILTER,
    SAVED_SEARCH,
    SERP_ALL_SHOP_CLICKED,
    SERP_ITEM_CALL,
    SERP_ITEM_CHAT,
    SERP_ITEM_CLICKED,
    SERP_ITEM_EMAIL,
    SERP_ITEM_SMS,
    SERP_LISTING_CLICKED,
    SERP_MESSAGE_CLICKED,
    SERP_SHOP_CLICKED,
    SMS,
    SUBMIT_NEW_OFFER_CLICKED
}
