package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable

import com.lorvotro.promotion.api.BradaVelPage

import javax.inject.Inject

class BradaVelPageImpl @Inject constructor() : BradaVelPage {
    /**
     * Built once per instance; every call renders BradaVelScreen.
     */
    override val content: @Composable () -> Unit = {
        BradaVelScreen()
    }
}
