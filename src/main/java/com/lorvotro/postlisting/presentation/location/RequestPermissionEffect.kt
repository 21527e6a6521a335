/*
 * Suspend step that calls onRequestPermission when the current state's requestPermission flag is
 * set and does nothing otherwise.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.State

/**
 * Request Permission Effect
 *
 * Handles permission request.
 */
internal class RequestPermissionEffect(
    private val onRequestPermission: () -> Unit,
    private val state: State<LocationState>
) {
    suspend operator fun invoke() {
        if (state.value.requestPermission) {
            onRequestPermission()
        }
    }
}
