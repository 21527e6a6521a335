/*
 * Exposes composable page content that builds from a supplied view-model factory.
 */
package com.lorvotro.promotion.api

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

interface PromotionsPage {
    val content: @Composable (ViewModelProvider.Factory) -> Unit
}
