/*
 * Turns an incoming Uri into an in-app navigation: DeepLinkNavigation.resolve picks a route for
 * the Uri, then handleUri looks that route up in functionMap and runs its lambda. Each lambda
 * reads what it needs from the Uri, such as query parameters or the part after the site's base
 * URL. It then calls navigate, which passes both an action id and a destination id to
 * navigateWithFallback along with the possibly null NavController. The Boolean a lambda returns
 * tells the caller whether the link was consumed, and Listings, Home and Others answer false.
 * navigateToAdDetails is a separate entry point that opens an ad by id without any Uri.
 */
package com.lorvotro.presentation.common.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateWithFallback

class DeepLinkHandler(
    private val context: Context,
    private val navController: NavController?
) {

    companion object {
        private fun extractQueryParam(url: String, param: String): String? {
            val regex = Regex("""$param=([^&]+)""")
            return regex.find(url)?.groupValues?.getOrNull(1)
        }

        /**
         * Lives in the companion, so it takes the handler explicitly. It opens the ratings screen
         * for the user's own profile and passes selectCommentTab through in the bundle.
         */
        private fun navigateToProfileReviews(handler: DeepLinkHandler, selectCommentTab: Boolean) {
            handler.navigate(R.id.action_mainFragment_to_ratingsFragment, R.id.ratingsFragment,
                bundleOf(
                    "selectCommentTab" to selectCommentTab,
                    "isMyProfile" to true
                )
            )
        }

    }

    /**
     * Built once when the handler is constructed, and each lambda captures this instance, so it
     * uses this handler's context and navController. Every DeepLinkNavigation constant has an
     * entry here, and true means the link counts as handled even when no screen changes.
     */
    private val functionMap = mapOf<DeepLinkNavigation, (Uri) -> Boolean>(
        DeepLinkNavigation.EditProfile to {
            navigate(
                R.id.action_mainFragment_to_editProfileFragment,
                R.id.editProfileFragment
            )
            true
        },
        DeepLinkNavigation.ProfileDetails to {
            navigate(R.id.action_mainFragment_to_myProfileFragment, R.id.myProfileFragment)
            true
        },
        DeepLinkNavigation.ProfileRates to {
            navigateToProfileReviews(
                this@DeepLinkHandler,
                false
            )
            true
        },
        DeepLinkNavigation.Listings to { false },
        DeepLinkNavigation.ListingDetail to {
            // Keeps only what follows the base URL string resource, so "<base>/v/123" becomes
            // "/v/123". If the Uri does not contain that prefix, substringAfter returns the whole
            // Uri string unchanged.
            val uri = it.toString().substringAfter(context.getString(R.string.lorvotro_baseurl))
            navigate(
                R.id.action_mainFragment_to_adDetailsFragment,
                R.id.adDetailsFragment,
                bundleOf(ARG_URL_AD to uri)
            )
            true
        },
        DeepLinkNavigation.PostListing to {
            navigate(
                R.id.action_mainFragment_to_categoriesFragment,
                R.id.categoriesFragment,
                bundleOf("position" to POSITION_POST_AD_DEEPLINK)
            )
            true
        },
        DeepLinkNavigation.Favorites to {
            navigate(R.id.action_mainFragment_to_myFavoritesFragment, R.id.favorites)
            true
        },
        DeepLinkNavigation.SavedSearches to {
            navigate(
                R.id.action_mainFragment_to_mySavedSearchesFragment,
                R.id.fragment_saved_search_dest
            )
            true
        },
        DeepLinkNavigation.BuyLormeDor to {
            navigate(R.id.action_mainFragment_to_packagesFragment, R.id.packagesFragment)
            true
        },
        DeepLinkNavigation.MyListings to {
            // Any listingId value, numeric or not, takes the growth branch here, because only
            // navigateToViewGrowth parses it as a number.
            val listingId = extractQueryParam(it.toString(), "listingId")
            if (listingId != null) navigateToViewGrowth(it)
            else navigate(R.id.action_mainFragment_to_myListingsFragment, R.id.myListingsFragment)
            true
        },
        DeepLinkNavigation.MyPackages to {
            navigate(R.id.action_mainFragment_to_assetHubFragment, R.id.myPackagesFragment)
            true
        },
        DeepLinkNavigation.PackagesPurchase to {
            navigate(
                R.id.action_mainFragment_to_bradaVelMainFragment,
                R.id.bradaVelMainFragment
            )
            true
        },
        DeepLinkNavigation.ZaldeFenList to {
            navigate(
                R.id.action_mainFragment_to_bradaVelMainFragment,
                R.id.bradaVelMainFragment,
                ZaldeFenArgs(fromMyAds = true).toBundle()
            )
            true
        },
        DeepLinkNavigation.BradaVelFromPayment to {

            // Both values come back decoded, or null when absent, and message is only forwarded on
            // failure.
            val status: String? = it.getQueryParameter("status")
            val message: String? = it.getQueryParameter("message")

            // There is no else branch, so a missing or unrecognised status opens nothing while the
            // lambda still returns true.
            when (status) {

                PaymentStatuses.CANCEL.status -> {
                    navigate(
                        R.id.action_mainFragment_to_bradaVelMainFragment,
                        R.id.paymentStatusFragment,
                        PaymentStatusFragmentArgs(
                            paymentStatus = PaymentStatuses.CANCEL,
                            feature = PurchasedFeature()
                        ).toBundle()
                    )
                }

                PaymentStatuses.FAIL.status -> {
                    navigate(
                        R.id.action_mainFragment_to_bradaVelMainFragment,
                        R.id.paymentStatusFragment,
                        PaymentStatusFragmentArgs(
                            paymentStatus = PaymentStatuses.FAIL,
                            feature = PurchasedFeature(),
                            throwable = message
                        ).toBundle()
                    )
                }

                // Success skips the status screen and goes straight to the packages hub.
                PaymentStatuses.SUCCESS.status -> {
                    navigate(R.id.action_mainFragment_to_assetHubFragment, R.id.myPackagesFragment)
                }
            }
            true
        },
        DeepLinkNavigation.MyChats to {
            navigate(R.id.action_mainFragment_to_chatFragment, R.id.chatFragment)
            true
        },
        DeepLinkNavigation.RatingChat to {
            navigate(R.id.action_mainFragment_to_chatFragment, R.id.chatFragment)
            true
        },
        DeepLinkNavigation.BankGateWayPayment to { uri ->

            val status: String? = uri.getQueryParameter("status")
            val message: String? = uri.getQueryParameter("message")

            // Handles statuses the same way as BradaVelFromPayment, except that cancel and failure
            // use the direct paymentStatus action instead of the BradaVel main screen action.
            when (status) {
                PaymentStatuses.CANCEL.status -> {
                    navigate(
                        R.id.action_mainFragment_to_paymentStatusFragment,
                        R.id.paymentStatusFragment,
                        PaymentStatusFragmentArgs(
                            paymentStatus = PaymentStatuses.CANCEL,
                            feature = PurchasedFeature()
                        ).toBundle()
                    )
                }

                PaymentStatuses.FAIL.status -> {
                    navigate(
                        R.id.action_mainFragment_to_paymentStatusFragment,
                        R.id.paymentStatusFragment,
                        PaymentStatusFragmentArgs(
                            paymentStatus = PaymentStatuses.FAIL,
                            feature = PurchasedFeature(),
                            throwable = message
                        ).toBundle()
                    )
                }

                PaymentStatuses.SUCCESS.status -> {
                    navigate(R.id.action_mainFragment_to_assetHubFragment, R.id.myPackagesFragment)
                }
            }
            true
        },
        DeepLinkNavigation.WebView to { uri ->
            val url = uri.getQueryParameter("url")
            // Either value is null when the query lacks it, and it then goes into the bundle as
            // null.
            val title = uri.getQueryParameter("title")
            navigate(
                R.id.action_mainFragment_to_webContentFragment,
                R.id.webContentFragment,
                bundleOf("title" to title, "url" to url)
            )
            true
        },
        DeepLinkNavigation.Home to { false },
        DeepLinkNavigation.Others to { false }
    )

    /**
     * Every route in this class goes through here, and bundle defaults to null for screens that
     * take no arguments.
     */
    private fun navigate(action: Int, destination: Int, bundle: Bundle? = null) {
        navigateWithFallback(navController, context, action, destination, bundle)
    }

    fun handleUri(uri: Uri): Boolean {
        // resolve never returns null, since unmatched links become Others or Home, so the elvis
        // only matters if a constant had no entry in functionMap.
        val deepLinkOption = DeepLinkNavigation.resolve(uri)
        return functionMap[deepLinkOption]?.invoke(uri) ?: false
    }

    /**
     * Uses the single id twice: once as the AdObject, and once as the only element of the
     * SummaryObject array that carries hasLormeDor. The result is sent under the "adDetailsObject"
     * key.
     */
    fun navigateToAdDetails(id: Long, hasLormeDor: Boolean) {
        val adObjject = AdObject(id)
        val adObjjectDetail = SummaryObject(id, hasLormeDor)
        navigate(
            R.id.action_mainFragment_to_adDetailsFragment,
            R.id.adDetailsFragment,
            bundle = bundleOf("adDetailsObject" to AdDetailsInstanceObject(108, adObjject, arrayOf(adObjjectDetail)))
        )
    }

    private fun navigateToViewGrowth(uri: Uri) {
        // Reads the parameter again and parses it as a number. For listingId=42, a
        // ViewGrowthObject(42) with type "online_package" goes to the packages screen, while
        // listingId=abc fails toLongOrNull and opens the asset hub instead.
        val listingId = extractQueryParam(uri.toString(), "listingId")?.toLongOrNull()
        if (listingId != null) {
            val viewGrowth = ViewGrowthObject(listingId).apply {
                type = "online_package"
            }
            navigate(
                R.id.action_mainFragment_to_packagesFragment,
                R.id.packagesFragment,
                bundle = bundleOf("VIEW_GROWTH_OBJECT" to viewGrowth, "zaldeFenSource" to "IncreaseViewManageListing")
            )
        } else {
            navigate(R.id.action_mainFragment_to_assetHubFragment, R.id.assetHubFragment)
        }
    }


}
