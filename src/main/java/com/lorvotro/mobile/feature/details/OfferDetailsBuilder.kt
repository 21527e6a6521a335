package com.lorvotro.mobile.feature.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.lorvotro.mobile.feature.details.policy.OfferDetailsPolicy

/**
 * Opens the listing details screen (OfferDetailsActivity) from the older screens: the listing to
 * show, the policy (which actions the screen offers) and, when the screen pages through a list,
 * that list with its position, count and the search it came from. Each version of the callers names
 * the setters its own way (setOfferId / withOfferId / setListingId ...); all of them set the same
 * values. The list and the filter builder are no parcelable types in every version, so they are
 * handed over in memory ([takePendingItems], [takePendingFilterBuilder]) and read once by the screen.
 */
class OfferDetailsBuilder private constructor(private val context: Context?, private val fragment: Fragment?) {

    constructor(context: Context) : this(context, null)

    constructor(fragment: Fragment) : this(null, fragment)

    private val extras = Bundle()
    private var flags = 0
    private var items: List<*>? = null
    private var filterBuilder: Any? = null

    fun setPolicy(policy: OfferDetailsPolicy): OfferDetailsBuilder {
        extras.putParcelable(EXTRA_POLICY, policy)
        return this
    }

    fun withPolicy(policy: OfferDetailsPolicy): OfferDetailsBuilder = setPolicy(policy)

    fun setListingId(listingId: Long): OfferDetailsBuilder {
        extras.putLong(EXTRA_LISTING_ID, listingId)
        return this
    }

    fun setOfferId(offerId: Long): OfferDetailsBuilder = setListingId(offerId)

    fun withOfferId(offerId: Long): OfferDetailsBuilder = setListingId(offerId)

    fun setFlags(flags: Int): OfferDetailsBuilder {
        this.flags = flags
        return this
    }

    fun withFlags(flags: Int): OfferDetailsBuilder = setFlags(flags)

    fun setShopId(shopId: Long): OfferDetailsBuilder {
        extras.putLong(EXTRA_SHOP_ID, shopId)
        return this
    }

    fun setPosition(position: Int): OfferDetailsBuilder {
        extras.putInt(EXTRA_POSITION, position)
        return this
    }

    fun setSearchQuery(query: String?): OfferDetailsBuilder {
        extras.putString(EXTRA_SEARCH_QUERY, query)
        return this
    }

    fun setPageIndex(pageIndex: Int): OfferDetailsBuilder {
        extras.putInt(EXTRA_PAGE_INDEX, pageIndex)
        return this
    }

    /** The number of listings the list holds in all (the loaded ones and those still to load). */
    fun setTotalCount(count: Int): OfferDetailsBuilder {
        extras.putInt(EXTRA_TOTAL_COUNT, count)
        return this
    }

    fun setCount(count: Int): OfferDetailsBuilder = setTotalCount(count)

    /** The list the screen pages through (listings, favourites, the user's own offers ...). */
    fun setOffers(offers: List<*>?): OfferDetailsBuilder {
        items = offers
        if (offers != null && !extras.containsKey(EXTRA_TOTAL_COUNT)) {
            extras.putInt(EXTRA_TOTAL_COUNT, offers.size)
        }
        return this
    }

    fun setItems(items: List<*>?): OfferDetailsBuilder = setOffers(items)

    fun setListings(listings: List<*>?): OfferDetailsBuilder = setOffers(listings)

    /** The search the list came from, so the screen can load the next page of it. */
    fun setFilterBuilder(filterBuilder: Any?): OfferDetailsBuilder {
        this.filterBuilder = filterBuilder
        return this
    }

    /** The intent that opens the screen with the values set. */
    fun intent(): Intent {
        val base = context ?: fragment!!.requireContext()
        val intent = Intent(base, OfferDetailsActivity::class.java)
        intent.putExtras(extras)
        if (flags != 0) intent.addFlags(flags)
        pendingItems = items
        pendingFilterBuilder = filterBuilder
        return intent
    }

    /** Opens the screen, from the fragment when the builder was made with one. */
    fun start() {
        val intent = intent()
        if (fragment != null) {
            fragment.startActivity(intent)
        } else {
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }
    }

    fun show() = start()

    /** The favourites list's name for [start]. */
    fun build() = start()

    fun open() = start()

    companion object {
        const val EXTRA_POLICY = "policy"
        const val EXTRA_LISTING_ID = "listing_id"
        const val EXTRA_SHOP_ID = "shop_id"
        const val EXTRA_POSITION = "position"
        const val EXTRA_SEARCH_QUERY = "search_query"
        const val EXTRA_PAGE_INDEX = "page_index"
        const val EXTRA_TOTAL_COUNT = "total_count"

        private var pendingItems: List<*>? = null
        private var pendingFilterBuilder: Any? = null

        /** The list the last built intent pages through; null once taken. */
        @JvmStatic
        fun takePendingItems(): List<*>? {
            val items = pendingItems
            pendingItems = null
            return items
        }

        @JvmStatic
        fun takePendingFilterBuilder(): Any? {
            val builder = pendingFilterBuilder
            pendingFilterBuilder = null
            return builder
        }
    }
}
