/*
 * Builds the posting flow's screen: a Material Scaffold whose top bar, snackbar host and body all
 * read the same MutableState holders that every destination is also given. That sharing lets
 * whichever screen is showing set the app bar title, navigation icon, actions and snackbar
 * message. The body is a NavHost with three full-screen routes and seven bottom-sheet routes. All
 * of them share one NavHostController and one PostAdViewModel, so a sheet's choice is written into
 * the same view model the post_ad screen reads.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import com.lorvotro.trumpetds.ui.modal.bottomSheet
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

import com.lorvotro.domain.entity.FileName as ImageFile
import com.lorvotro.domain.entity.FilePath as ImageStatus

import kotlinx.coroutines.flow.Flow

/**
 * Takes every dependency through the constructor so that invoke() needs no arguments. The
 * MutableState parameters are shared writable slots: the Scaffold reads them and the destinations
 * write them, so one holder must be passed to both sides rather than a copy.
 */
internal class PostListingScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val navIconComposable: MutableState<@Composable () -> Unit>,
    private val actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    private val appBarTitle: MutableState<String>,
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel,
    private val imagesFlow: Flow<List<Pair<ImageFile, ImageStatus>>>,
    private val adId: Long,
    private val analytics: EventDispatcher,
    private val onBack: () -> Unit,
    private val parentNavigator: ParentNavigator,
    private val zaldeFenSource: String,
    private val viewModelFactory: ViewModelProvider.Factory
) {
    /**
     * Declared as an operator so a built instance is called as PostListingScaffoldContent(...)(),
     * the same pattern used for the top bar, the snackbar host and most destination entries below.
     */
    @Composable
    operator fun invoke() {
        // Reads the CompositionLocal here, inside composition, and hands the value to the top bar.
        // It must therefore be called where LocalDSColorScheme has been provided.
        val colorScheme = LocalDSColorScheme.current
        // Handing scaffoldState to the Scaffold and to SnackBarHostLambda means the snackbar host
        // shown is the one that state controls, alongside the dsSnackBarData message slot.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                PostListingTopBarContent(
                    colorScheme = colorScheme,
                    navIconComposable = navIconComposable,
                    actionComposable = actionComposable,
                    appBarTitle = appBarTitle
                )()
            },
            snackbarHost = { snackbarHostState ->
                SnackBarHostLambda(
                    dsSnackBarData = dsSnackBarData,
                    scaffoldState = scaffoldState
                )(snackbarHostState)
            },
            content = { paddingValues ->
                    Box(modifier = Modifier.padding(paddingValues = paddingValues)) {
                        // startDestination must equal one of the routes registered below, or
                        // NavHost cannot build its graph. Here it is "post_ad", so the form screen
                        // opens first.
                        NavHost(
                            navController = navController,
                            startDestination = "post_ad"
                        ) {
                            // The main form screen. It is the only destination given imagesFlow,
                            // adId and zaldeFenSource, and the only one that gets dsSnackBarData,
                            // so it alone can post snackbar messages.
                            composable(route = "post_ad") {
                                PostAdDestination(
                                    postAdViewModel = postAdViewModel,
                                    navController = navController,
                                    imagesFlow = imagesFlow,
                                    adId = adId,
                                    appBarTitle = appBarTitle,
                                    actionComposable = actionComposable,
                                    navIconComposable = navIconComposable,
                                    dsSnackBarData = dsSnackBarData,
                                    analytics = analytics,
                                    onBack = onBack,
                                    parentNavigator = parentNavigator,
                                    zaldeFenSource = zaldeFenSource
                                )
                            }

                            // Built with viewModelFactory, and handed the NavBackStackEntry
                            // through (it), so its own view model can be scoped to this back stack
                            // entry while picks still go to the shared postAdViewModel.
                            composable(route = "categories") {
                                PostListingCategoriesEntry(
                                    viewModelFactory = viewModelFactory,
                                    navController = navController,
                                    onBack = onBack,
                                    appBarTitle = appBarTitle,
                                    actionComposable = actionComposable,
                                    navIconComposable = navIconComposable,
                                    parentNavigator = parentNavigator,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            // Takes the same parameters as the categories route, with its own view
                            // model built through viewModelFactory.
                            composable(route = "location") {
                                PostListingDestination(
                                    viewModelFactory = viewModelFactory,
                                    navController = navController,
                                    onBack = onBack,
                                    appBarTitle = appBarTitle,
                                    actionComposable = actionComposable,
                                    navIconComposable = navIconComposable,
                                    parentNavigator = parentNavigator,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            // The three path arguments are all strings, so navigation must fill
                            // every segment, for example option_selection/12/Size/a,b. A value
                            // containing '/' would split into extra segments and fail to match, so
                            // such values must be encoded.
                            bottomSheet(
                                route = "option_selection/{attributeId}/{title}/{attributeOptions}",
                                navController = navController,
                                arguments = listOf(
                                    navArgument("attributeId") { type = NavType.StringType },
                                    navArgument("title") { type = NavType.StringType },
                                    navArgument("attributeOptions") { type = NavType.StringType }
                                )
                            ) {
                                // Reads attributeId, title and attributeOptions from the back
                                // stack entry passed in (it) and reports the pick to
                                // postAdViewModel.
                                AttributeOptionPickerEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            bottomSheet(
                                route = "add_image",
                                navController = navController
                            ) {
                                // Has no route arguments; it still receives the back stack entry
                                // like the other entries.
                                AddImageOptionEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            // isError is declared BoolType, so its segment is parsed as true or
                            // false. For example edit_image/photo1.jpg/true gives fileName
                            // "photo1.jpg" and isError true.
                            bottomSheet(
                                route = "edit_image/{fileName}/{isError}",
                                navController = navController,
                                arguments = listOf(
                                    navArgument("fileName") { type = NavType.StringType },
                                    navArgument("isError") { type = NavType.BoolType }
                                )
                            ) {
                                EditImageOptionEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            bottomSheet(
                                route = "confirm_restore_draft",
                                navController = navController
                            ) {
                                // Confirmation sheet; its result reaches the form through the
                                // shared postAdViewModel, not through a navigation result.
                                RestoreDraftEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            bottomSheet(
                                route = "confirm_submit_without_image",
                                navController = navController
                            ) {
                                SubmitWithoutImageEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }


                            // fileName is carried in the path here too, so it obeys the same '/'
                            // rule as option_selection.
                            bottomSheet(
                                route = "confirm_remove_image/{fileName}",
                                navController = navController,
                                arguments = listOf(
                                    navArgument("fileName") { type = NavType.StringType }
                                )
                            ) {
                                RemoveImageEntry(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )(it)
                            }

                            bottomSheet(
                                route = "confirm_reset_form",
                                navController = navController
                            ) {
                                // Unlike the other entries, it is called directly and is not given
                                // the back stack entry. The route has no arguments for it to read.
                                ConfirmResetFormSheet(
                                    navController = navController,
                                    postAdViewModel = postAdViewModel
                                )
                            }
                        }
                    }
            }
        )
    }
}
