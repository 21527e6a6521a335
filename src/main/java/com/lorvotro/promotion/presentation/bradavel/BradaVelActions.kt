package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberBradaVelActions(
    onCardClick: (String, String) -> Unit,
): BradaVelActions {
    // Handlers not supplied by the caller are no-ops
    val onOptionSelect: (String, String) -> Unit = { _, _ -> }
    val onInfoClick: (String) -> Unit = {}
    val onDismiss: () -> Unit = {}
    return remember(onCardClick, onOptionSelect, onInfoClick, onDismiss) {
        // Only the card-click handler reaches BradaVelActions. The no-op handlers serve only
        // as remember keys.
        BradaVelActions { groupId: String, featureUId: String ->
            onCardClick(groupId, featureUId)
        }
    }
}
