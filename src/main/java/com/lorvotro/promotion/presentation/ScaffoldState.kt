package com.lorvotro.promotion.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The page's scaffold state: only the snackbar host the page shows its messages in.
 */
internal class ScaffoldState(val snackbarHostState: SnackbarHostState)

@Composable
internal fun rememberScaffoldState(): ScaffoldState = remember { ScaffoldState(SnackbarHostState()) }
