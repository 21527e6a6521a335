/*
 * Pairs a button with a NotificationPermissionBottomSheet through one remembered Boolean. Clicking
 * the button sets it to true. Each of the three sheet callbacks (dismiss, later and allow) sets it
 * to false and then shows its own short toast, so any choice hides the sheet on the next
 * composition.
 */
package com.lorvotro.trumpetds.ui.modal

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dimens.Dimens

internal object NotificationPermissionButtonsLambda2 {
    @Composable
    operator fun invoke() {
        var showNotifSheet by remember {
            mutableStateOf(
                value = false
            )
        }
        // Read during composition so the callbacks, which run outside composition, can use this
        // context for their toasts.
        val context = LocalContext.current
        Button(
            onClick = {
                showNotifSheet = true
            },
            modifier = Modifier.padding(
                horizontal = Dimens.defaultPadding
            )
        ) {
            with(NotificationPermissionButtonsLambda1) { invoke() }
        }
        NotificationPermissionBottomSheet(
            isVisible = showNotifSheet,
            onDismiss = {
                showNotifSheet = false
                Toast.makeText(context, "Dismissed", Toast.LENGTH_SHORT).show()
            },
            onLater = {
                showNotifSheet = false
                Toast.makeText(context, "On later!", Toast.LENGTH_SHORT).show()
            },
            onAllow = {
                showNotifSheet = false
                Toast.makeText(context, "On Allow!", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
