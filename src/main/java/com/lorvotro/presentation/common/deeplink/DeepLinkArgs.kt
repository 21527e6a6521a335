package com.lorvotro.presentation.common.deeplink

import android.os.Bundle
import androidx.core.os.bundleOf
import java.io.Serializable

/** Argument key under which a listing link's path reaches the listing screen. */
const val ARG_URL_AD = "urlAd"

/** "position" argument of the category screen when a deep link starts posting a listing. */
const val POSITION_POST_AD_DEEPLINK = 1

/** Outcome a payments deep link reports in its status query parameter. */
enum class PaymentStatuses(val status: String) {
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    CANCEL("CANCEL")
}

/** The paid feature a payment was made for; a deep link knows none, so it passes an empty one. */
class PurchasedFeature : Serializable

/** Arguments of the payment status screen. */
data class PaymentStatusFragmentArgs(
    val paymentStatus: PaymentStatuses,
    val feature: PurchasedFeature,
    val throwable: String? = null
) {
    fun toBundle(): Bundle = bundleOf(
        "paymentStatus" to paymentStatus,
        "feature" to feature,
        "throwable" to throwable
    )
}

/** Arguments of the paid-features screen. */
data class ZaldeFenArgs(val fromMyAds: Boolean = false) {
    fun toBundle(): Bundle = bundleOf("fromMyAds" to fromMyAds)
}
