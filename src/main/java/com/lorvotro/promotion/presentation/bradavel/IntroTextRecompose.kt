/*
 * Restart callback that runs IntroText again with the captured flags, with the force bit set.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class IntroTextRecompose(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        IntroText(composer, updateChangedFlags(changed or 1))
    }
}
