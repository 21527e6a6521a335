package com.lorvotro.mobile.data.db.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The all-shops list's query: the typed search text, the page to load next, and the category and
 * place (city or province) picked. The shop rows carry it through a Parcel.
 */
@Parcelize
data class ShopFilter(val searchQuery: String? = null,
                      val page: Int = 1,
                      val category: ShopCategory? = null,
                      val city: ShopLocation? = null,
                      val region: ShopLocation? = null) : Parcelable {

    fun hasCategory(): Boolean = category != null && category.id != 0L

    fun hasCity(): Boolean = city != null

    fun hasRegion(): Boolean = region != null

    /** The same search, category and place, whatever page either is at. */
    fun sameAs(other: ShopFilter): Boolean =
            searchQuery == other.searchQuery && category == other.category && city == other.city && region == other.region
}

/** A place the all-shops list is narrowed to; [type] 1 for a city, 0 for a province. */
@Parcelize
data class ShopLocation(val id: Int, val name: String?, val type: Int = 0) : Parcelable

/** A category the all-shops list is narrowed to. */
@Parcelize
data class ShopCategory(val id: Long, val title: String?) : Parcelable
