/*
 * Restart callback for PayFooterContent that calls it again on the captured ColumnScope. It passes
 * the stored total, the submitting and selection flags and the actions, taking its flags from the
 * captured value with the force bit set.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PayFooterContentRecompose(
    private val columnScope: ColumnScope,
    private val totalAmount: Int,
    private val isSubmitting: Boolean,
    private val hasSelectedFeatures: Boolean,
    private val actions: SubmitActionHolder,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        columnScope.PayFooterContent(totalAmount, isSubmitting, hasSelectedFeatures, actions, composer, updateChangedFlags(changed or 1))
    }
}
