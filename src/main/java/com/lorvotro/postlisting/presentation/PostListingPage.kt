/*
 * Hosts the post-listing screen in Compose. PostListingPage gets a PostAdViewModel from the
 * current ViewModelStoreOwner and sets up inner navigation, scaffold state and snackbar state. It
 * passes these, along with the caller's inputs, to postListingPageContent under a provided
 * analytics local. Back presses go through the inner nav controller before they reach the parent
 * navigator, and PostListingNavIcon draws the clickable icon that triggers that back action. When
 * the page leaves composition, it clears the parent navigator and the view model's reference.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.compose.CompositionLocals
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import kotlinx.coroutines.flow.Flow
import dimens.Dimens

/**
 * Draws the back icon as a rounded, grey-backed, padded box. Because clickable comes before
 * padding, the padding is part of the tap area.
 */
@Composable
fun PostListingNavIcon(onBack: () -> Unit) {
    Box(
        modifier =
            Modifier
                .clickable(onClick = onBack)
                .background(LocalDSColorScheme.current.greyLightScheme.background, RoundedCornerShape(Dimens.cornerRadius))
                .padding(Dimens.padding),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(
            icon = FontIcons.rightArrowIcon,
            size = Dimens.iconSize,
        )
    }
}

@Suppress("LongParameterList", "LongMethod")
@Composable
fun PostListingPage(
    factory: ViewModelProvider.Factory? = null,
    parentNavigator: ParentNavigator,
    imagesFlow: Flow<Any?>,
    adId: Long,
    zaldeFenSource: String,
    analytics: EventDispatcher,
) {
    // Fails fast when no owner is in the composition, because the view model below must be scoped
    // to one.
    val viewModelStoreOwner: ViewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
        )
    // Holds the owner's default creation extras when the owner supplies a default factory,
    // otherwise empty extras. The value is passed as extras, not as a factory.
    val defaultFactory = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    // With a null factory, viewModel falls back to the owner's default factory.
    val model =
        viewModel<PostAdViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = defaultFactory,
        )

    // Because both objects are keys, cleanup runs when the page leaves composition and also
    // whenever either key changes.
    DisposableEffect(parentNavigator, model) {
        onDispose {
            parentNavigator.clearNavigator()
            model.clearReference()
        }
    }

    val navHostController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    // Pops the inner navigation first and falls back to the parent navigator
    val onBack: () -> Unit = {
        if (navHostController.previousBackStackEntry == null || !navHostController.popBackStack()) {
            // For example, on the start destination previousBackStackEntry is null, so the press
            // goes to the parent instead of the inner graph.
            parentNavigator.onBack()
        }
    }

    // Null means no snackbar is pending. The state is shared with postListingPageContent, which
    // can read and change it.
    val snackBarState = remember { mutableStateOf<DsSnackBarData?>(null) }
    val navIconComposableDefault: @Composable () -> Unit = {
        PostListingNavIcon(onBack)
    }
    val title = remember { mutableStateOf("") }
    val topBar = remember { mutableStateOf<(@Composable () -> Unit)>({ PostListingPageLambdas.composableLambda(currentComposer, 0) }) }
    // remember keeps the default icon from the first composition, so later recompositions do not
    // overwrite a replacement set through this state.
    val navigationIcon = remember { mutableStateOf<(@Composable () -> Unit)>(navIconComposableDefault) }
    // Keyed on the snackbar value, so the effect restarts on every change. A non-null value hands
    // off to expireSnackbar, and null does nothing.
    LaunchedEffect(snackBarState.value) {
        snackBarState.value?.let {
            expireSnackbar(scaffoldState, snackBarState)
        }
    }
    // Makes analytics available to every composable below through
    // CompositionLocals.LocalAnalytics, in addition to the explicit argument.
    CompositionLocalProvider(
        CompositionLocals.LocalAnalytics provides analytics,
    ) {
        postListingPageContent(
            scaffoldState,
            navIcon = navigationIcon,
            topBar = topBar,
            title = title,
            snackBarState = snackBarState,
            navHostController = navHostController,
            model = model,
            imagesFlow = imagesFlow,
            adId = adId,
            analytics = analytics,
            onBack = onBack,
            parentNavigator = parentNavigator,
            zaldeFenSource = zaldeFenSource,
            factory = factory,
        )
    }
}
