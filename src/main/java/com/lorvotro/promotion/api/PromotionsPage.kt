package com.lorvotro.promotion.api

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The fragment renders whatever composable content() returns, passing it a
 * ViewModelProvider.Factory.
 */
interface PromotionsPage {
    fun content(): ComposableLambda
}
