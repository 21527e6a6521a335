package com.lorvotro.postlisting.presentation

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdPage
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.trumpetds.ui.modal.bottomSheet
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Host of the posting flow for adId (-1 for a new listing): the post-ad form, its category and
 * location pickers under one top bar that each page fills, and the form's sheets (option list,
 * image source and image options, confirmations), whose results go to the form's view model. The view models come from
 * viewModelFactory, scoped to the current owner; a progress indicator shows while it is busy.
 */
@Composable
fun PostListingScreen(
    viewModelFactory: ViewModelProvider.Factory,
    parentNavigator: ParentNavigator,
    imagesFlow: Flow<Any>,
    adId: Long,
    zaldeFenSource: String,
    analytics: EventDispatcher,
) {
    val viewModel = viewModel<PostListingViewModel>(factory = viewModelFactory)
    val postAdViewModel = viewModel<PostAdViewModel>(factory = viewModelFactory)
    val busy by viewModel.busyStateFlow.collectAsState()
    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val actions = remember { mutableStateOf<@Composable RowScope.() -> Unit>({}) }
    val navIcon = remember { mutableStateOf<@Composable () -> Unit>({}) }
    // Each page hands its title, actions and navigation icon to the one shared bar.
    val topBar: @Composable (String, @Composable RowScope.() -> Unit, @Composable () -> Unit) -> Unit =
        { pageTitle, pageActions, pageNavIcon ->
            LaunchedEffect(pageTitle, pageActions, pageNavIcon) {
                syncAppBarState(pageTitle, pageActions, pageNavIcon, title, actions, navIcon)
            }
        }
    // The provider hands out picked images as (name, path) pairs; the form adds them by their path.
    val pickedImages = remember(imagesFlow) {
        imagesFlow.map { images ->
            (images as? List<*>).orEmpty().mapNotNull { image ->
                ((image as? Pair<*, *>)?.second as? FilePath)?.let { Uri.fromFile(File(it.path)) }
            }
        }
    }
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalAnalytics provides analytics,
    ) {
        TrumpetDSTheme {
            Column(modifier = Modifier.fillMaxSize()) {
                PostListingTopBarContent(LocalDSColorScheme.current, navIcon, actions, title)()
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    NavHost(navController = navController, startDestination = "post_ad") {
                        composable(route = "post_ad") {
                            PostAdPage(
                                topBar = topBar,
                                onShowMessage = { message -> scope.launch { snackbarHostState.showSnackbar(message) } },
                                onBack = parentNavigator::popParentScreen,
                                onFinish = parentNavigator::closeParentFlow,
                                onPickImages = parentNavigator::navigateToParentStep,
                                onPreview = parentNavigator::openPreviewScreen,
                                onOpenCamera = parentNavigator::finishPosting,
                                onAdPosted = { response -> parentNavigator.showPostResult(response, zaldeFenSource) },
                                viewModel = postAdViewModel,
                                navController = navController,
                                imagesFlow = pickedImages,
                                draftId = adId
                            )
                        }
                        composable(route = "categories") { entry ->
                            PostListingCategoriesEntry(
                                viewModelFactory, navController, { navController.popBackStack() }, title, actions, navIcon,
                                parentNavigator, postAdViewModel
                            )(entry)
                        }
                        composable(route = "location") { entry ->
                            PostListingDestination(
                                viewModelFactory, navController, { navController.popBackStack() }, title, actions, navIcon,
                                parentNavigator, postAdViewModel
                            )(entry)
                        }
                        bottomSheet(
                            route = "option_selection/{attributeId}/{title}/{attributeOptions}",
                            navController = navController,
                            arguments = listOf(
                                navArgument("attributeId") { type = NavType.StringType },
                                navArgument("title") { type = NavType.StringType },
                                navArgument("attributeOptions") { type = NavType.StringType }
                            )
                        ) { entry ->
                            AttributeOptionPickerEntry(navController, postAdViewModel)(entry)
                        }
                        bottomSheet(route = "add_image", navController = navController) { entry ->
                            AddImageOptionEntry(navController, postAdViewModel)(entry)
                        }
                        bottomSheet(
                            route = "edit_image/{fileName}/{isError}",
                            navController = navController,
                            arguments = listOf(
                                navArgument("fileName") { type = NavType.LongType },
                                navArgument("isError") { type = NavType.BoolType }
                            )
                        ) { entry ->
                            EditImageOptionEntry(navController, postAdViewModel)(entry)
                        }
                        bottomSheet(
                            route = "confirm_remove_image/{fileName}",
                            navController = navController,
                            arguments = listOf(navArgument("fileName") { type = NavType.LongType })
                        ) { entry ->
                            RemoveImageEntry(navController, postAdViewModel)(entry)
                        }
                        bottomSheet(route = "confirm_restore_draft", navController = navController) { entry ->
                            RestoreDraftEntry(navController, postAdViewModel)(entry)
                        }
                        bottomSheet(route = "confirm_submit_without_image", navController = navController) { entry ->
                            SubmitWithoutImageEntry(navController, postAdViewModel)(entry)
                        }
                    }
                    if (busy) {
                        CircularProgressIndicator()
                    }
                    SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}
