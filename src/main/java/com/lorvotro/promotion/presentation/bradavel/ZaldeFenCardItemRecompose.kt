package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modal.ZaldeFenViewItem

/**
 * Restart callback that re-runs ZaldeFenCardItem with the feature, group, mandatory flag and
 * actions it captured.
 */
internal class ZaldeFenCardItemRecompose(
    private val feature: ZaldeFenViewItem,
    private val groupId: String,
    private val isMandatory: Boolean,
    private val actions: SubmitActionHolder,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ZaldeFenCardItem(feature, groupId, isMandatory, actions, composer, updateChangedFlags(changed or 1))
    }
}
