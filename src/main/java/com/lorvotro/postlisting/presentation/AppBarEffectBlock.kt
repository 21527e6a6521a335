package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** What a page puts in the shared app bar's action slot. */
typealias PostListingActionComposable = @Composable RowScope.() -> Unit

/** What a page puts in the shared app bar's navigation-icon slot. */
typealias NavIconComposable = @Composable () -> Unit

/** Copies the title, action and navigation icon a page reports into the shared app bar state. */
internal class AppBarEffectBlock(
    private val title: String,
    private val action: PostListingActionComposable,
    private val navIcon: NavIconComposable,
    private val appBarTitle: MutableState<String>,
    private val actionComposable: MutableState<PostListingActionComposable>,
    private val navIconComposable: MutableState<NavIconComposable>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        syncAppBarState(title, action, navIcon, appBarTitle, actionComposable, navIconComposable)
    }
}
