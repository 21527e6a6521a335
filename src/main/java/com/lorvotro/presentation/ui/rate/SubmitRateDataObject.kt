/*
 * Describes a rating to submit: listing id, rate type, optional invoice number and dialog event
 * params, and fullscreen defaulting to true.
 */
package com.lorvotro.presentation.ui.rate

import com.lorvotro.domain.entity.rate.RateType
import java.io.Serializable

data class SubmitRateDataObject(
    val listingId: String,
    val invoiceNumber: String? = null,
    val fullscreen: Boolean = true,
    val rateDialogEventParams: RateDialogEventParams? = null,
    val rateType: RateType
) : Serializable
