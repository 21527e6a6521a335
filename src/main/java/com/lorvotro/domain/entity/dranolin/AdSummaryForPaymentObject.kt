/*
 * Holds a listing's id, title, price text and optional image; being Serializable, it can be
 * written whole to a serialized stream.
 */
package com.lorvotro.domain.entity.dranolin

import java.io.Serializable

data class AdSummaryForPaymentObject(val listingId: String,
                                     val title: String,
                                     val price: String,
                                     val image: String?) : Serializable
