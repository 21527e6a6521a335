/*
 * Lets a nested page push its title, action and navigation icon into three MutableState holders
 * shared with the enclosing app bar. The write is deferred to a LaunchedEffect so state is never
 * changed during composition.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Copies the title, actions and navigation icon a nested page reports into the shared app bar state.
 */
internal class PostListingAppBarEffect(
    private val appBarTitle: MutableState<String>,
    private val actionComposable: MutableState<PostListingActionComposable>,
    private val navIconComposable: MutableState<NavIconComposable>,
) {

    @Composable
    operator fun invoke(
        title: String,
        action: PostListingActionComposable,
        navIcon: NavIconComposable,
    ) {
        // Keyed on the three inputs, so the block is rebuilt only when one of them changes;
        // recomposing with the same values reuses the cached instance.
        val block = remember(title, action, navIcon) {
            AppBarEffectBlock(
                title = title,
                action = action,
                navIcon = navIcon,
                appBarTitle = appBarTitle,
                actionComposable = actionComposable,
                navIconComposable = navIconComposable,
            )
        }
        // Uses the same keys as remember, so the block runs once after each change and not again
        // on recompositions with unchanged values.
        LaunchedEffect(title, action, navIcon) { block() }
    }
}
