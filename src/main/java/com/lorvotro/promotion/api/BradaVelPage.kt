package com.lorvotro.promotion.api

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

interface BradaVelPage {
    /**
     * BradaVelChildFragment invokes this with its factory and page args.
     */
    val content: @Composable (ViewModelProvider.Factory, BradaVelPageArgs) -> Unit
}
