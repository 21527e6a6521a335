/*
 * A composable callable that pushes a screen's app bar title, action row and navigation icon into
 * MutableState holders owned by whoever built it. The writes run in a LaunchedEffect keyed on all
 * three arguments, so they repeat only when an argument changes.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

internal class AppBarEffect(
    private val appBarTitle: MutableState<String>,
    private val actionComposable: MutableState<(@Composable RowScope.() -> Unit)?>,
    private val navIconComposable: MutableState<(@Composable () -> Unit)?>,
) : @Composable (String?, (@Composable RowScope.() -> Unit)?, (@Composable () -> Unit)?) -> Unit {

    @Composable
    override fun invoke(
        title: String?,
        actions: (@Composable RowScope.() -> Unit)?,
        navIcon: (@Composable () -> Unit)?,
    ) {
        LaunchedEffect(key1 = title, key2 = actions, key3 = navIcon) {
            // A null argument keeps the held value: with "Ads" stored, a null title leaves "Ads",
            // so nothing can be cleared this way.
            appBarTitle.value = title ?: appBarTitle.value
            actionComposable.value = actions ?: actionComposable.value
            navIconComposable.value = navIcon ?: navIconComposable.value
        }
    }
}
