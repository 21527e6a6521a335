package com.lorvotro.promotion.api

import java.io.Serializable

/**
 * Must stay Serializable, because BradaVelCheckoutSelection holds these and is itself
 * Serializable.
 */
data class BradaVelCheckoutLineItem(
    val id: Int,
    val title: String,
    val price: Long,
    val bumpType: String? = null
) : Serializable
