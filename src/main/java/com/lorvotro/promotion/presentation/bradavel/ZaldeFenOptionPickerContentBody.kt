/*
 * Shows a titled bottom sheet of the modal's options and turns user actions into analytics events
 * and a result callback. The selected id lives in the MutableState passed in, so tapping an option
 * only rewrites that state and the sheet redraws with the new selection. The header close button
 * and the back action both dispatch the same EventProperty and then call onClose. Confirming looks
 * up the chosen option, reports its title, emits OptionSelected with the feature id, and then
 * closes.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.modal.ZaldeFenModalViewItem
import zaldefen.OptionSelected
import zaldefen.ZaldeFenResult
import app.analytics.events.TwoFieldEvent
import analytics.event.EventProperty
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.trumpetds.ui.modal.BottomSheetContent

class ZaldeFenOptionPickerContentBody(
    private val sheetTitle: String,
    private val analytics: EventDispatcher?,
    private val onClose: () -> Unit,
    private val modal: ZaldeFenModalViewItem,
    private val currentSelectedOptionId: MutableState<String>,
    private val onResult: (ZaldeFenResult) -> Unit,
    private val featureUId: String
) {

    @Composable
    operator fun invoke() {
        // On confirm, onResult runs before onClose, and both still run when analytics is null. If
        // the stored id matches no option, the event reports "N/A" while OptionSelected still
        // carries that unmatched id.
        BottomSheetContent(
            title = sheetTitle,
            onCloseClick = {
                analytics?.dispatch(
                    EventProperty(
                        sheetTitle,
                        5
                    )
                )
                onClose()
            },
            content = {
                ZaldeFenOptionsBottomSheetContent(
                    modal = modal,
                    selectedOptionId = currentSelectedOptionId.value,
                    onOptionSelected = { currentSelectedOptionId.value = it.uId },
                    onBack = {
                        analytics?.dispatch(
                            EventProperty(
                                sheetTitle,
                                5
                            )
                        )
                        onClose()
                    },
                    onConfirm = {
                        val selected =
                            modal.options.firstOrNull { it.uId == currentSelectedOptionId.value }
                        analytics?.dispatch(
                            TwoFieldEvent(
                                sheetTitle,
                                selected?.title ?: "N/A",
                                2
                            )
                        )
                        onResult(OptionSelected(featureUId, currentSelectedOptionId.value))
                        onClose()
                    },
                )
            },
        )
    }
}
