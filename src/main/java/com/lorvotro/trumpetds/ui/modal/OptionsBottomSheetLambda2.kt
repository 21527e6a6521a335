/*
 * Builds the same three option rows as BottomSheetContentLambda1, but with HorizontalDivider and
 * top arrangement, so the rows stack from the top instead of centring in spare height. Each row
 * gets only text, so clicks use OptionItem's default handler.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.Dimens

internal object OptionsBottomSheetLambda2 {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shared by both dividers so their side insets stay equal.
            val defaultPadding = Dimens.defaultPadding
            OptionItem(text = "یک هفته(تا 17 تیر)")
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = defaultPadding
                )
            )
            OptionItem(text = "دو هفته(تا 24 تیر)")
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = defaultPadding
                )
            )
            OptionItem(text = "۲۰ روز(تا 30 تیر)")
        }
    }
}
