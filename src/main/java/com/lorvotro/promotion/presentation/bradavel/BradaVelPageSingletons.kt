package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable

/**
 * The page's shared composable lambdas under the names its preview restart classes read; each is
 * the built BradaVelPageComposables lambda of the same role: the light preview's right-to-left
 * content (lambda-4) and the dark one's (lambda-6).
 */
internal object BradaVelPageSingletons {
    @JvmField
    val previewContent: @Composable () -> Unit = BradaVelPageComposables.`bradaVelPageLambda-4`

    @JvmField
    val previewDarkContent: @Composable () -> Unit = BradaVelPageComposables.`bradaVelPageLambda-6`
}
