/*
 * Supplies the snackbar host content for a scaffold. It draws the design-system snackbar from a
 * shared MutableState rather than from the host state's own data. Message and label text go
 * through toPersianDigits before they become annotated strings.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorvotro.postlisting.presentation.util.DsSnackBarData
import com.lorvotro.trumpetds.ui.snackbar.DsSnackBar
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toPersianDigits
import dimens.Dimens

internal class SnackBarHostLambda(
    private val dsSnackBarData: MutableState<DsSnackBarData?>,
    private val scaffoldState: ScaffoldState,
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(hostState: SnackbarHostState) {
        // SnackbarHost shows this content only while hostState has a current snackbar, so a
        // snackbar must still be shown on the host state for anything to appear.
        SnackbarHost(hostState = hostState) {
            // The SnackbarData that the host passes in goes unused, and everything drawn comes
            // from dsSnackBarData; if that is null, nothing is drawn even while the host is
            // showing a snackbar.
            dsSnackBarData.value?.let { data ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = Dimens.paddingHorizontal,
                            vertical = Dimens.paddingVertical,
                        ),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // A null or blank title such as "  " gives a null actionLabel, while a
                    // non-blank title is converted the same way as the message.
                    DsSnackBar(
                        message = data.message.toPersianDigits().toAnnotatedString(),
                        actionLabel = data.title?.takeIf { it.isNotBlank() }?.toPersianDigits()?.let {
                            it.toAnnotatedString()
                        },
                        // Handed on through a composable lambda: the class's composable invoke is reached as a member call,
                        // while the lambda type's own invoke (composer and flags) is not implemented by the class.
                        action = { PostListingActionContent(scaffoldState = scaffoldState)(this) },
                        mode = data.mode,
                    )
                }
            }
        }
    }
}
