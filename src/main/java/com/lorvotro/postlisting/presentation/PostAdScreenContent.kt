/*
 * Draws the post-ad page for a navigation destination. It turns the screen's shared state and
 * parent navigator into the callbacks PostAdPage expects. The app bar, snackbar dismissal, exit
 * and parent-navigation actions each come from a small handler object built from the constructor
 * values. The view model, nav controller, image flow and ad id go to the page unchanged. The
 * MutableState holders are passed on as holders rather than as their current values, so the
 * handlers work on the same state objects the caller keeps.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdPage
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import com.lorvotro.postlisting.presentation.ImageFile
import com.lorvotro.postlisting.presentation.ImageStatus
import kotlinx.coroutines.flow.Flow

internal class PostAdScreenContent(
    private val postAdViewModel: PostAdViewModel,
    private val navController: NavHostController,
    private val imagesFlow: Flow<List<Pair<ImageFile, ImageStatus>>>,
    private val adId: Long,
    private val appBarTitle: MutableState<String?>,
    private val actionComposable: MutableState<(@Composable RowScope.() -> Unit)?>,
    private val navIconComposable: MutableState<(@Composable () -> Unit)?>,
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
    private val analytics: EventDispatcher,
    private val onBack: () -> Unit,
    private val parentNavigator: ParentNavigator,
    private val zaldeFenSource: String?,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        PostAdPage(
            appBarContent = PostAdAppBar(appBarTitle, actionComposable, navIconComposable),
            dismissSnackbar = remember { dsSnackBarData.let { DismissSnackBarHandler(it) } },
            closePosting = PostAdExitHandler(analytics, adId, onBack),
            returnToParent = parentNavigator.let(::PopParentHandler),
            openPreview = parentNavigator.let { OpenPreviewHandler(it) },
            finishPosting = parentNavigator.let(::FinishPostingHandler),
            closeFlow = parentNavigator.let(::ClosePostingHandler),
            openBradaVel = parentNavigator.let {
                // This is the only handler that also gets zaldeFenSource, and that value may be
                // null.
                BradaVelHandler(it, zaldeFenSource)
            },
            postAdViewModel = postAdViewModel,
            navController = navController,
            imagesFlow = imagesFlow,
            adId = adId
        )
    }
}
