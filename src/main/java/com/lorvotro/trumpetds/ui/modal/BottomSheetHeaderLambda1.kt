/*
 * Calls BottomSheetHeader with a resource title and an empty trailing lambda, so that callback
 * does nothing when invoked.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvotro.trumpetds.R

internal object BottomSheetHeaderLambda1 {
    @Composable
    operator fun invoke() {
        BottomSheetHeader(
            title = stringResource(
                id = R.string.header_title
            )
        ) {
        }
    }
}
