package com.lorvotro.promotion.api

import androidx.compose.runtime.internal.ComposableLambda

interface BradaVelPage {
    /**
     * BradaVelChildFragment invokes this with factory, page args, current composer and a
     * changed mask.
     */
    fun content(): ComposableLambda
}
