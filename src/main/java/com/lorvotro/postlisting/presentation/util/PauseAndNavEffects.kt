/*
 * Two composable effects run a callback when the screen loses focus. One fires when the host
 * lifecycle pauses, and the other when navigation moves off a route it was on.
 */
package com.lorvotro.postlisting.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun FragmentPauseEffect(onPause: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner drops the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                onPause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer here stops pause callbacks once the composable leaves.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun NavLeaveEffect(
    navController: NavController,
    route: String,
    onLeave: () -> Unit
) {
    // Reads the back stack entry as state, so a route change recomposes this effect.
    val entry by navController.currentBackStackEntryAsState()
    val currentRoute = entry?.destination?.route
    val isOnRoute = currentRoute == route

    // Starts false, so first showing the route never calls onLeave.
    var wasOnRoute by remember { mutableStateOf(false) }

    // Reruns each time isOnRoute flips. True then false calls onLeave once and records false.
    LaunchedEffect(isOnRoute) {
        if (wasOnRoute && !isOnRoute) {
            onLeave()
        }
        wasOnRoute = isOnRoute
    }
}
