/*
 * Builds the post listing screen as composable content. PostListingContent is a function object:
 * invoking it sets right-to-left layout, applies TrumpetDSTheme and renders
 * PostListingScaffoldContent with every constructor value passed through unchanged.
 * postListingPageContent adapts looser inputs to it by wrapping the top bar content in a
 * remembered actions state, casting the images flow and requiring a factory, then builds and
 * invokes PostListingContent in the same composition. expireSnackbar runs SnackbarEffect inside a
 * child coroutine scope, so it suspends until that work ends.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme
import com.lorvotro.domain.entity.FileName as ImageItem
import com.lorvotro.domain.entity.FilePath as ImageItemState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class PostListingContent(
    private val scaffoldState: ScaffoldState,
    private val navIconComposable: MutableState<@Composable () -> Unit>,
    private val actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    private val appBarTitle: MutableState<String>,
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
    private val navController: NavHostController,
    private val postAdViewModel: PostAdViewModel,
    private val imagesFlow: Flow<List<Pair<ImageItem, ImageItemState>>>,
    private val adId: Long,
    private val analytics: EventDispatcher,
    private val onBack: () -> Unit,
    private val parentNavigator: ParentNavigator,
    private val zaldeFenSource: String,
    private val viewModelFactory: ViewModelProvider.Factory,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The whole post listing flow is laid out right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The theme sits inside the direction provider, so every themed component below it
            // also lays out right-to-left.
            TrumpetDSTheme {
                // The trailing () calls the built scaffold object at once, so it renders as part
                // of this invoke.
                PostListingScaffoldContent(
                    scaffoldState = scaffoldState,
                    navIconComposable = navIconComposable,
                    actionComposable = actionComposable,
                    appBarTitle = appBarTitle,
                    dsSnackBarData = dsSnackBarData,
                    navController = navController,
                    postAdViewModel = postAdViewModel,
                    imagesFlow = imagesFlow,
                    adId = adId,
                    analytics = analytics,
                    onBack = onBack,
                    parentNavigator = parentNavigator,
                    zaldeFenSource = zaldeFenSource,
                    viewModelFactory = viewModelFactory,
                )()
            }
        }
    }
}

/**
 * The page's content: its shared bar, snackbar and inner navigation over the posting flow. [topBar] is the
 * bar's first actions content, kept until a destination hands its own; picked images come on [imagesFlow] as
 * (name, path) pairs.
 */
@Suppress("LongParameterList", "UNCHECKED_CAST")
@Composable
internal fun postListingPageContent(
    scaffoldState: ScaffoldState,
    navIcon: MutableState<@Composable () -> Unit>,
    topBar: MutableState<@Composable () -> Unit>,
    title: MutableState<String>,
    snackBarState: MutableState<DsSnackBarData?>,
    navHostController: NavHostController,
    model: PostAdViewModel,
    imagesFlow: Flow<Any?>,
    adId: Long,
    analytics: EventDispatcher,
    onBack: () -> Unit,
    parentNavigator: ParentNavigator,
    zaldeFenSource: String,
    factory: ViewModelProvider.Factory?,
) {
    // remember keeps one holder across recompositions, so actions a destination stores in it are
    // kept. The seed lambda reads topBar.value each time it draws, so changes to topBar still show
    // while the seed is in place. It also adapts plain content to the RowScope receiver form.
    val actions = remember { mutableStateOf<@Composable RowScope.() -> Unit>({ topBar.value() }) }
    // The unchecked cast does no runtime check of the flow's element type, and factory!! throws
    // NullPointerException when no factory is given. The new object is invoked right away, so it
    // composes here rather than being kept.
    PostListingContent(
        scaffoldState, navIcon, actions, title, snackBarState, navHostController, model,
        imagesFlow as Flow<List<Pair<ImageItem, ImageItemState>>>, adId, analytics, onBack, parentNavigator,
        zaldeFenSource, factory!!,
    )()
}

/** Shows the pending snackbar until it is dismissed or times out, then clears it. */
internal suspend fun expireSnackbar(scaffoldState: ScaffoldState, snackBarState: MutableState<DsSnackBarData?>) =
    coroutineScope { SnackbarEffect(snackBarState, scaffoldState)(this) }
