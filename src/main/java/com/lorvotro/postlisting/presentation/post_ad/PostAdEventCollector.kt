/*
 * Turns each post-ad effect into a UI action: showing a snack bar, scrolling to the first field in
 * error, navigating to a route, or calling one of the host's callbacks. Snack bars and scrolling
 * are checked first. Every other effect goes through the route table, and it is tried against the
 * callbacks only when no route matches. Effects that match none of these are ignored.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.navigation.NavController
import com.google.gson.Gson
import com.lorvotro.core.common.general.extension.encodeUrl
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * positionMap shares its keys with the state's errorMap, so only fields whose layout coordinates
 * were recorded can be scrolled to.
 */
class PostAdEventCollector(
    val onShowSnackBar: (DsSnackBarData) -> Unit,
    val positionMap: SnapshotStateMap<String, LayoutCoordinates>,
    val navController: NavController,
    val onBack: () -> Unit,
    val onScrollToIndex: (Int) -> Unit,
    val onSubmit: () -> Unit,
    val onSubmitSuccess: (postAdResponse: PostAdResponse) -> Unit,
    val stateHolder: State<PostAdState?>?,
    val scope: CoroutineScope,
    val scrollState: ScrollState
) : FlowCollector<PostAdEffect> {
    override suspend fun emit(value: PostAdEffect) {
        if (value is SnackBarMessage) {
            onShowSnackBar(value.snackBarData)
        } else if (value is ScrollToFirstError) {
            // scroll to the topmost field that currently has an error
            val errorPositions = positionMap
                .filter { stateHolder?.value?.errorMap?.keys?.contains(it.key) ?: false }
                .map { (_, coordinates) -> coordinates.positionInParent().y.toInt() }
            // The smallest y is the topmost field; for example, errors laid out at y 640 and 120
            // scroll to 120. With no state or no matching field nothing happens, and the animation
            // runs in scope, so emit does not wait for it.
            errorPositions.minOrNull()?.let { position ->
                scope.launch { scrollState.animateScrollTo(position) }
            }
        } else {
            // The title and the JSON of the options go through encodeUrl before they are placed in
            // the route path, as does the uri. The index is added as it is.
            val route = when {
                // Singleton effects are matched by equality and data effects by type; for example,
                // ConfirmRemoveImage with index 2 gives "confirm_remove_image/2".
                value == OpenCategories -> "categories"
                value == OpenLocation -> "location"
                value is OpenOptionSelection ->
                    "option_selection/" + value.attributeId + "/" + value.title.encodeUrl() + "/" +
                        Gson().toJson(value.options).encodeUrl()
                value == OpenAddImage -> "add_image"
                value is EditImage -> "edit_image/" + value.index + "/" + value.uri.toString().encodeUrl()
                value == ConfirmRestoreDraft -> "confirm_restore_draft"
                value == ConfirmSubmitWithoutImage -> "confirm_submit_without_image"
                value is ConfirmRemoveImage -> "confirm_remove_image/" + value.index
                value == ConfirmResetForm -> "confirm_reset_form"
                else -> null
            }
            // A non-null route means a navigation effect, so the callback checks below are never
            // reached for it.
            if (route != null) {
                navController.navigate(route)
            } else if (value == NavigateBack) {
                onBack()
            } else if (value is ScrollToIndex) {
                onScrollToIndex(value.index)
            } else if (value is SubmitForm) {
                onSubmit()
            } else if (value is SubmitSucceeded) {
                onSubmitSuccess(value.response)
            }
        }
    }
}
