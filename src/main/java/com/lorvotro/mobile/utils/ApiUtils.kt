package com.lorvotro.mobile.utils

import javax.inject.Inject

/**
 * The older screens' web addresses (for the shop page, which shares a shop as this base
 * followed by the shop's slug).
 */
class ApiUtils @Inject constructor() {

    fun getBaseUrl(): String = "https://www.marketplace.example/"
}
