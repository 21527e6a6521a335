/*
 * Builds a bottom sheet for picking one option of a feature. The navigation entry reads the title,
 * feature id, JSON-encoded option modal and current selection from its arguments, URL-decodes
 * each, and passes them to the content. The content keeps the picked option id as local state,
 * renders under right-to-left layout, pops the back stack on close and reports picks through
 * onResult.
 */
package com.lorvotro.promotion.presentation.bradavel

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.core.common.general.extension.decodeUrl
import app.modal.ZaldeFenModalViewItem
import zaldefen.ZaldeFenResult

@Composable
internal fun ZaldeFenOptionPicker(
    arguments: Bundle,
    navController: NavHostController,
    onResult: (ZaldeFenResult) -> Unit,
) {
    // A missing argument becomes an empty string before decoding.
    val sheetTitle = arguments.getString("sheetTitle").orEmpty().decodeUrl()
    val featureUId = arguments.getString("featureUId").orEmpty().decodeUrl()
    val modal: ZaldeFenModalViewItem =
        Gson().fromJson(arguments.getString("modal").orEmpty().decodeUrl(), ZaldeFenModalViewItem::class.java)

    ZaldeFenOptionPickerContent(
        sheetTitle = sheetTitle,
        featureUId = featureUId,
        modal = modal,
        selectedOptionId = arguments.getString("selectedOptionId").orEmpty().decodeUrl(),
        onClose = { navController.popBackStack() },
        onResult = onResult,
    )
}

@Composable
fun ZaldeFenOptionPickerContent(
    sheetTitle: String,
    featureUId: String,
    modal: ZaldeFenModalViewItem,
    selectedOptionId: String,
    onClose: () -> Unit,
    onResult: (ZaldeFenResult) -> Unit,
) {
    val analytics = LocalAnalytics.current
    // Keying on both values resets the local pick when the sheet opens for another feature or with
    // a new incoming selection, while keeping it across recompositions.
    val selectedOptionIdState = remember(featureUId, selectedOptionId) {
        mutableStateOf(selectedOptionId)
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The body call returns a composable function, which the trailing () invokes at once.
        ZaldeFenOptionPickerContentBody(
            sheetTitle = sheetTitle,
            analytics = analytics,
            onClose = onClose,
            modal = modal,
            currentSelectedOptionId = selectedOptionIdState,
            onResult = onResult,
            featureUId = featureUId,
        )()
    }
}
