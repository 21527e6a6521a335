/*
 * Supplies PromotionsPage content as a composable lambda that passes only the given ViewModel
 * factory and leaves every other argument at its default.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.promotion.api.PromotionsPage
import javax.inject.Inject

class PromotionPageImpl @Inject constructor() : PromotionsPage {

    override val content: @Composable (ViewModelProvider.Factory) -> Unit =
        { factory ->
            PromotionsPage(
                viewModelFactory = factory,
            )
        }
}
