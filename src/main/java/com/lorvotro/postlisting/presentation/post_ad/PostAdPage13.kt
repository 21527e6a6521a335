/*
 * Wraps the PostAdPage composable as a callable object. Every argument is captured at construction
 * and passed unchanged on each invocation, so PostAdPage re-renders with the same callbacks, view
 * model, navigation controller, image flow and ad id.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.lorvotro.postlisting.api.PostAdResponse
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import app.location.model.FileName2
import app.location.model.FilePath2
import kotlinx.coroutines.flow.Flow

internal class PostAdPage13(
    private val renderTopAppBar: @Composable (String, @Composable (RowScope.() -> Unit), @Composable () -> Unit) -> Unit,
    private val showSnackBar: (DsSnackBarData) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigateToLegal: () -> Unit,
    private val onNavigateToCamera: () -> Unit,
    private val onNavigateToGallery: (Int) -> Unit,
    private val onNavigateToLogin: () -> Unit,
    private val onNavigateToBradaVel: (PostAdResponse) -> Unit,
    private val postAdViewModel: PostAdViewModel?,
    private val navController: NavController,
    private val imagesFlow: Flow<List<Pair<FileName2, FilePath2>>>,
    private val adId: Long
) {
    @Composable
    operator fun invoke() {
     // Arguments are positional and must stay in PostAdPage's parameter order. Several are () ->
     // Unit, so swapping two of them would still compile.
     PostAdPage(
        renderTopAppBar,
        showSnackBar,
        onBack,
        onNavigateToLegal,
        onNavigateToCamera,
        onNavigateToGallery,
        onNavigateToLogin,
        onNavigateToBradaVel,
        postAdViewModel,
        navController,
        imagesFlow,
        adId,
    )
    }
}
