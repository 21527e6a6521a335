package com.lorvotro.mobile.data.db.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of a shop's social links: the icon shown on the contact tab and the address it opens. */
@Parcelize
data class ShopSocialNetwork(val icon: String? = null, val url: String? = null) : Parcelable
