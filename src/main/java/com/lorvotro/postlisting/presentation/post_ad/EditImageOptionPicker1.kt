/*
 * Renders a titled bottom sheet listing image edit options. Tapping an option passes its id and
 * fileName to onResult, then pops the back stack; closing the sheet only pops it, with no result.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.lorvotro.trumpetds.ui.modal.BottomSheetContent
import com.lorvotro.trumpetds.ui.modal.OptionItem
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

internal class EditImageOptionPicker1(
  private val navController: NavHostController,
  private val options: List<ImageEditOption>,
  private val onResult: (EditImageOptionSelected) -> Unit,
  private val fileName: Long,
) {
  @Composable
  operator fun invoke() {
    BottomSheetContent(
      title = "تنظیمات عکس",
      onCloseClick = { navController.popBackStack() }) {
      LazyColumn {
        // Each option becomes its own lazy item keyed by its id, so ids must be unique; the index
        // only decides whether a divider follows.
        options.forEachIndexed { index, option ->
          item(key = option.id) {
            // The result is sent before the sheet leaves the back stack.
            OptionItem(text = option.title, onClick = {
              onResult(EditImageOptionSelected(fileName, option.id))
              navController.popBackStack()
            })
            // Separator between options, omitted after the last one
            if (index < options.size - 1) {
              Divider(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                color = LocalDSColorScheme.current.getGreyLightScheme().base
              )
            }
          }
        }
      }
    }
  }
}
