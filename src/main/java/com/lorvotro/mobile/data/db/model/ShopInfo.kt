package com.lorvotro.mobile.data.db.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A shop as the older shop screens show it; the shop page hands it to its tabs through their
 * arguments.
 */
@Parcelize
data class ShopInfo(val tagLine: String? = null,
                    val description: String? = null,
                    val latitude: String? = null,
                    val longitude: String? = null,
                    val workingTime: String? = null,
                    val primaryPhone: String? = null,
                    val website: String? = null,
                    val email: String? = null,
                    val socialNetworks: List<ShopSocialNetwork>? = null) : Parcelable
