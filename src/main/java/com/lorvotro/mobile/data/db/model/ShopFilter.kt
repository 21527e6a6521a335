package com.lorvotro.mobile.data.db.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The all-shops list's query: the typed search text and the page to load next. The shop rows carry
 * it through a Parcel.
 */
@Parcelize
data class ShopFilter(val searchQuery: String? = null,
                      val page: Int = 1) : Parcelable
