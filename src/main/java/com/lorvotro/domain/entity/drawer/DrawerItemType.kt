/*
 * Lists the drawer entries; declaration order fixes each constant's ordinal and the order that
 * values() returns.
 */
package com.lorvotro.domain.entity.drawer

enum class DrawerItemType {
    Header, EditProfile, AllAds, NewAd, MyAds, FavoriteAds, SavedSearches, MyChats, MyPayments, PaymentWays, DranoLin, Notifications,
    AllShops, DarkMode, Settings, CallSupport, Logout
}
