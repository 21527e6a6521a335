/*
 * Maps a deep-link Uri to exactly one route. Each constant lists substrings that identify it, and
 * resolve first normalises the Uri, then returns the first constant in declaration order with a
 * matching substring. Declaration order therefore settles overlaps. Home and Others have no paths,
 * so they are only reached through resolve's explicit branches.
 */
package com.lorvotro.presentation.common.deeplink

import android.net.Uri

enum class DeepLinkNavigation(private val paths: Array<String>) {
    ProfileDetails(arrayOf("/session/my-profile", "lorvotro://my-profile")),
    ProfileRates(arrayOf("/session/my-reviews", "lorvotro://my-reviews")),
    Listings(arrayOf("lorvotro://listings", "/listings")),
    ListingDetail(arrayOf("/v")),
    PostListing(arrayOf("lorvotro://listing/new", "/listing/new")),
    Favorites(arrayOf("/session/favourites")),
    SavedSearches(arrayOf("/session/mySavedSearches")),
    BuyLormeDor(arrayOf("lorvotro://buy-package")),
    MyListings(arrayOf("/session/myListings", "/session/myAccount/myListings", "lorvotro://my-listing", "/session/my-listing")),
    MyPackages(arrayOf("/session/myPackages", "lorvotro://my-packages")),
    BradaVelFromPayment(arrayOf("lorvotro://paid-features")),
    MyChats(arrayOf("/session/myChats")),
    RatingChat(arrayOf("lorvotro://rating-chat", "lorvotro://chat")),
    PackagesPurchase(arrayOf("/session/paid-features/packages-purchase")),
    ZaldeFenList(arrayOf("/session/paid-features")),
    EditProfile(arrayOf("/session/profile", "lorvotro://edit-profile")),
    BankGateWayPayment(arrayOf("/session/payments/deep-link")),
    WebView(arrayOf("lorvotro://webview", "/webview")),
    Home(arrayOf()),
    Others(arrayOf());

    /**
     * Plain substring test anywhere in the string, not a path-prefix check.
     */
    fun matches(url: String): Boolean = paths.any { url.contains(it) }

    companion object {

        fun resolve(uri: Uri): DeepLinkNavigation {
            // Web links are matched on path, query and fragment only; other schemes on the whole string
            val uri = if ((uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty())
                buildString {
                    append(uri.path ?: "")
                    if (!uri.query.isNullOrEmpty()) append("?${uri.query}")
                    if (!uri.fragment.isNullOrEmpty()) append("#${uri.fragment}")
                }.ifEmpty { "/" }.toString()
            else uri.toString()

            return when {
                uri.removeSuffix("/").isEmpty() -> {
                    Home
                }

                else -> {
                    // For example, the path /session/paid-features/packages-purchase also contains
                    // ZaldeFenList's path, but PackagesPurchase is declared earlier and wins.
                    DeepLinkNavigation.values().firstOrNull { it.matches(uri) }
                        ?: Others
                }
            }
        }
    }
}
