/*
 * Draws the body of a bottom sheet for one ZaldeFenModalViewItem: a centred image, the
 * description, an optional selection heading, one card per option, and confirm and back buttons.
 * The composable keeps no selection state of its own. It highlights whichever option matches
 * selectedOptionId and reports taps through onOptionSelected, so the caller must pass the new id
 * back before the highlight moves. Confirm and back are handed unchanged to ConfirmationButtons.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.core.common.presentation.util.toAnnotatedString
import com.lorvotro.core.common.presentation.util.toStyledAnnotatedString
import com.lorvotro.trumpetds.ui.card.ZaldeFenSubItemCard
import com.lorvotro.trumpetds.ui.image.SquareImage
import com.lorvotro.trumpetds.ui.modal.ConfirmationButtons
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalThemeColors
import dimens.Dimens
import app.modal.ZaldeFenModalViewItem
import app.modal.ZaldeFenSelectionOptionViewItem

@Composable
internal fun ZaldeFenOptionsBottomSheetContent(
    modal: ZaldeFenModalViewItem,
    selectedOptionId: String,
    onOptionSelected: (ZaldeFenSelectionOptionViewItem) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
) {
    // verticalScroll is applied after both paddings, so the padding stays outside the scrolling
    // area and tall content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.padding)
            .padding(bottom = Dimens.padding)
            .verticalScroll(rememberScrollState()),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.padding),
            contentAlignment = Alignment.Center,
        ) {
            // CornerSize(50) is a percentage, so the 120dp square image is drawn as a circle.
            SquareImage(
                imageUrl = modal.imageUrl,
                size = 120.dp,
                corner = CornerSize(50),
            )
        }
        Text(
            text = modal.description.toAnnotatedString(),
            style = AppTypography.body,
            color = LocalThemeColors.current.greyDarkScheme.primary,
        )
        Spacer(modifier = Modifier.height(Dimens.padding))
        // With a single option the heading is left out, but that option's card is still drawn
        // below.
        if (modal.options.size > 1) {
            Text(
                text = modal.selectionTitle,
                style = AppTypography.subtitle,
                color = LocalThemeColors.current.greyDarkScheme.primary,
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        // Options are stacked in a non-lazy Column, so every card is composed at once; this suits
        // only short option lists.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            // A card is highlighted only when its uId equals selectedOptionId; if no uId matches,
            // no card is highlighted.
            modal.options.forEach { option ->
                ZaldeFenSubItemCard(
                    // Options without their own description fall back to the modal's title
                    title = option.description.toAnnotatedString().ifEmpty {
                        // The fallback is built only when the description converts to empty text,
                        // and it uses the styled conversion rather than the plain one.
                        modal.sheetTitle.toStyledAnnotatedString()
                    },
                    price = option.price.toAnnotatedString(),
                    selected = option.uId == selectedOptionId,
                    clickable = remember(onOptionSelected, option) { { onOptionSelected(option) } },
                )
            }
        }
        // Remembering the click lambda per option gives each card the same instance across
        // recompositions until the callback or the option changes.
        Spacer(modifier = Modifier.height(Dimens.padding))
        // The cancel label is a fixed string rather than coming from the modal, while the confirm
        // label comes from confirmActionText.
        ConfirmationButtons(
            onConfirmText = modal.confirmActionText,
            onConfirm = onConfirm,
            onCancelText = "بازگشت",
            onCancel = onBack,
            values = PaddingValues(Dimens.spacingMedium),
        )
    }
}
