/*
 * Builds a preview of ZaldeFenOptionsBottomSheetContent from fixed sample data, laid out
 * right-to-left inside the design-system theme. A sample modal with four options is created once,
 * and the selected id lives in remembered Compose state. Each selection writes the chosen option's
 * uId back into that state, which triggers recomposition with the new selection. The back and
 * confirm callbacks are no-ops, so only selection is interactive here.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.modal.ZaldeFenModalViewItem
import app.modal.ZaldeFenSelectionOptionViewItem
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

private class ZaldeFenOptionsBottomSheetContentPreviewBody : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember hands the content the same modal instance on every recomposition instead of
        // rebuilding the list each time.
        val modal = remember {
            ZaldeFenModalViewItem(
                sheetTitle = "تابلو «نمایش تضمینی آگهی»",
                imageUrl = "https://staging.example/img/paid-features/bumps/impression/new-web-detail.png",
                description = "با «تابلو» مطمئن می\u200cشید که آگهی شما به تعداد انتخابی کاربران نمونه نمایش داده می\u200cشود و باعث دیده\u200cشدن بیشتر آن می\u200cگردد.",
                selectionTitle = "تعداد نمایش تضمینی مورد نظر را انتخاب کنید :",
                confirmActionText = "انتخاب و ادامه",
                options = listOf(
                    ZaldeFenSelectionOptionViewItem(
                        uId = "bump-10-26",
                        id = 26,
                        title = "۵۰,۰۰۰ نمایش",
                        description = "",
                        price = "۴۹۵,۰۰۰",
                        isDefault = true,
                    ),
                    ZaldeFenSelectionOptionViewItem(
                        uId = "bump-10-27",
                        id = 27,
                        title = "۱۰,۰۰۰ نمایش",
                        description = "",
                        price = "۴۹۵,۰۰۰",
                        isDefault = false,
                    ),
                    ZaldeFenSelectionOptionViewItem(
                        uId = "bump-10-28",
                        id = 28,
                        title = "۲۰,۰۰۰ نمایش",
                        description = "",
                        price = "۴۹۵,۰۰۰",
                        isDefault = false,
                    ),
                    ZaldeFenSelectionOptionViewItem(
                        uId = "bump-10-29",
                        id = 29,
                        title = "۵۰,۰۰۰ نمایش",
                        description = "",
                        price = "۴۹۵,۰۰۰",
                        isDefault = false,
                    ),
                ),
            )
        }
        // The starting value matches the uId of the only option with isDefault true; change both
        // together, or the initial selection will disagree with the default flag.
        var selectedOptionId by remember { mutableStateOf("bump-10-26") }
        // Overrides the layout direction for everything inside, so the Persian strings lay out
        // right-to-left whatever the device setting is.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            TrumpetDSTheme {
                // The selection callback receives a whole option but stores only its uId, which
                // keeps the state keyed the same way as the selectedOptionId parameter.
                ZaldeFenOptionsBottomSheetContent(
                    modal = modal,
                    selectedOptionId = selectedOptionId,
                    onOptionSelected = { selectedOptionId = it.uId },
                    onBack = {},
                    onConfirm = {},
                )
            }
        }
    }
}
