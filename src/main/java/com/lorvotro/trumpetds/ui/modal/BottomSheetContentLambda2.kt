/*
 * Wraps the three-row option column from BottomSheetContentLambda1 in BottomSheetContent, under a
 * resource title, with a close handler that does nothing.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorvotro.trumpetds.R

internal object BottomSheetContentLambda2 {
    @Composable
    operator fun invoke() {
        BottomSheetContent(title = stringResource(id = R.string.prompt_select), onCloseClick = {
        }, content = { BottomSheetContentLambda1() })
    }
}
