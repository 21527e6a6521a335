/*
 * Draws one image-source option row and, between rows, a themed divider. Clicking a row reports
 * the choice and closes the sheet.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.OptionItem
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

@Composable
internal fun LazyItemScope.ImageOptionItem(
    option: ImagePickerOption,
    index: Int,
    onResult: (AddImageOptionSelected) -> Unit,
    navController: NavHostController,
) {
    OptionItem(
        text = option.title,
        onClick = selectImageOptionAction(option, onResult, navController),
    )
    // This check is against the shared options list, so index must come from that same list. With
    // three options, indices 0 and 1 get a divider and index 2 does not.
    if (index < ImageSourceOptions.options.lastIndex) {
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
            color = LocalDSColorScheme.current.greyLightScheme.base,
        )
    }
}
