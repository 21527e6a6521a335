/*
 * Turns each UiAction from a flow into one side effect: an in-app route on the NavHostController,
 * a call on the optional BradaVelNavigator, or a new value in the shared snackbar MutableState
 * that PromotionsPage watches. Option-picker arguments become URL-encoded path segments, with the
 * modal sent as Gson JSON. Actions without a branch are dropped silently.
 */
package com.lorvotro.promotion.presentation

import zaldefen.NavigateToDeepLink
import zaldefen.NavigateToPaymentCheckout
import zaldefen.OpenListingInfo
import zaldefen.OpenOptionPicker
import zaldefen.ShowOrderDetailModal
import zaldefen.ShowSnackBarMessage
import zaldefen.UiAction
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.lorvotro.core.common.general.extension.encodeUrl
import com.lorvotro.promotion.api.BradaVelNavigator
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [UiAction] events and maps them to NavController navigation, snackbar display,
 * and [BradaVelNavigator] calls.
 */
class NavigationEventCollector(
    private val navController: NavHostController,
    private val navigator: BradaVelNavigator?,
    private val state: MutableState<snackbar.SnackBarData?>,
) : FlowCollector<UiAction> {
    /**
     * Flow collection calls emit sequentially, so actions are handled one at a time in emission
     * order.
     */
    override suspend fun emit(value: UiAction) {
        when (value) {
            is OpenOptionPicker -> {
                // Encoding keeps slashes or spaces in ids and titles from splitting the route into
                // extra segments; the four values must stay in this order to match the route's
                // arguments.
                val encodedUid = value.featureUId.encodeUrl()
                val encodedTitle = value.sheetTitle.encodeUrl()
                val encodedModel = Gson().toJson(value.modal).encodeUrl()
                val encodedOption = value.selectedOptionId.encodeUrl()
                navController.navigate("options/$encodedUid/$encodedTitle/$encodedModel/$encodedOption")
            }
            is ShowOrderDetailModal -> navigator?.navigateToPayment(value.modal)
            is ShowSnackBarMessage -> {
                val snackBar = snackbar.SnackBarData(
                    message = value.message.toPersianDigits().toAnnotatedString(),
                    mode = value.mode,
                )
                // Replacing the value restarts the page's LaunchedEffect keyed on it, which is
                // what shows the snackbar.
                state.value = snackBar
            }
            is NavigateToPaymentCheckout -> navigator?.navigateToCheckout(value.selection)
            is OpenListingInfo -> navigator?.navigateToListing(value.listingId)
            is NavigateToDeepLink -> {
                // Like every navigator branch here, this does nothing when navigator is null.
                navigator?.openPaymentUrl(value.deeplink)
            }
            else -> {}
        }
    }
}
