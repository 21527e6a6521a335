/*
 * Lays out three OptionItem rows in a full-width column, centred both ways, with a horizontally
 * inset Divider between each pair, so three rows get two dividers. OptionItem gets only text, so
 * each row uses whatever click default OptionItem declares.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.Dimens

internal object BottomSheetContentLambda1 {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once and reused so both dividers get the same side inset.
            val defaultPadding = Dimens.defaultPadding
            OptionItem(text = "یک هفته(تا 17 تیر)")
            Divider(
                modifier = Modifier.padding(
                    horizontal = defaultPadding
                )
            )
            OptionItem(text = "دو هفته(تا 24 تیر)")
            Divider(
                modifier = Modifier.padding(
                    horizontal = defaultPadding
                )
            )
            OptionItem(text = "۲۰ روز(تا 30 تیر)")
        }
    }
}
