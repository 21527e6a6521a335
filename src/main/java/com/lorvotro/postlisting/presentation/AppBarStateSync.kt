/*
 * Copies optional app bar content into MutableStates held by the caller, so a shared bar can show
 * what the current page supplies.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

suspend fun syncAppBarState(
    title: String?,
    actions: (@Composable RowScope.() -> Unit)?,
    navIcon: (@Composable () -> Unit)?,
    appBarTitle: MutableState<String>,
    actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    navIconComposable: MutableState<@Composable () -> Unit>,
) {
    // A null argument keeps the current value: with title null, the previous title stays shown
    // instead of being cleared.
    appBarTitle.value = title ?: appBarTitle.value
    actionComposable.value = actions ?: actionComposable.value
    navIconComposable.value = navIcon ?: navIconComposable.value
}
