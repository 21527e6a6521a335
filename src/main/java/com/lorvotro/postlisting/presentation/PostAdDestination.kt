/*
 * Connects the post-ad page to the posting scaffold. The page's top-bar callback copies its title,
 * actions and navigation icon into the shared states, and its messages go into the snackbar state.
 * Its other callbacks are action objects built from parentNavigator, with analytics and adId added
 * for back. ConfirmResetFormSheet gives the sheet a ResetFormResultHandler around the same view
 * model.
 */
package com.lorvotro.postlisting.presentation

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdPage
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.post_ad.ConfirmResetFormPicker
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The scaffold's start destination: the post-ad form, which fills the shared top bar, shows its messages in the
 * scaffold's snackbar and hands the parent steps to [parentNavigator]. Picked images arrive as (name, path) pairs; the
 * form adds them by their path.
 */
@Composable
internal fun PostAdDestination(
    postAdViewModel: PostAdViewModel,
    navController: NavHostController,
    imagesFlow: Flow<List<Pair<FileName, FilePath>>>,
    adId: Long,
    appBarTitle: MutableState<String>,
    actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    navIconComposable: MutableState<@Composable () -> Unit>,
    dsSnackBarData: MutableState<DsSnackBarData?>,
    analytics: EventDispatcher,
    onBack: () -> Unit,
    parentNavigator: ParentNavigator,
    zaldeFenSource: String,
) {
    // Keyed on imagesFlow, so the mapped flow is built once per source flow and not on each
    // recomposition. Each pair's name is dropped, and its path becomes a file Uri.
    val pickedImages = remember(imagesFlow) {
        imagesFlow.map { images -> images.map { Uri.fromFile(File(it.second.path)) } }
    }
    PostAdPage(
        topBar = { title, actions, navIcon ->
            LaunchedEffect(title, actions, navIcon) {
                // Keyed on the three values, so the effect runs again only when the page reports a
                // different title, action or icon. The shared bar then follows the page, and equal
                // values across recompositions leave it untouched.
                syncAppBarState(title, actions, navIcon, appBarTitle, actionComposable, navIconComposable)
            }
        },
        onShowMessage = { message -> SnackBarDataSetter(dsSnackBarData)(DsSnackBarData(message)) },
        onBack = BackClickAction(analytics, adId, onBack),
        onFinish = CloseFlowAction(parentNavigator),
        onPickImages = NavigateToStepAction(parentNavigator),
        onPreview = parentNavigator::openPreviewScreen,
        onOpenCamera = FinishPostingAction(parentNavigator),
        onAdPosted = ShowPostResultAction(parentNavigator, zaldeFenSource),
        viewModel = postAdViewModel,
        navController = navController,
        imagesFlow = pickedImages,
        draftId = adId
    )
}

/** The reset-form confirmation sheet; its answer goes to the form's view model. */
@Composable
internal fun ConfirmResetFormSheet(navController: NavHostController, postAdViewModel: PostAdViewModel) {
    ConfirmResetFormPicker(navController, ResetFormResultHandler(postAdViewModel))
}
