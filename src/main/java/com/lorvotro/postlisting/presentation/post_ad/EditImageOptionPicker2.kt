package com.lorvotro.postlisting.presentation.post_ad

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class EditImageOptionPicker2(
  private val navController: NavHostController,
  private val arguments: Bundle?,
  private val onResult: (EditImageOptionSelected) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Delegates to EditImageOptionPicker. arguments may be null and is passed along as received.
    EditImageOptionPicker(
      navController = navController,
      arguments = arguments,
      onResult = onResult
    )
  }
}

/**
 * The options sheet of the image named by the route's fileName: an image whose upload failed can be
 * uploaded again, any other can become the primary image; either can be deleted.
 */
@Composable
internal fun EditImageOptionPicker(
  navController: NavHostController,
  arguments: Bundle?,
  onResult: (EditImageOptionSelected) -> Unit,
) {
  val fileName = arguments?.getLong("fileName") ?: 0L
  val first = if (arguments?.getBoolean("isError") == true) PostAdImageActions.ReuploadImage else PostAdImageActions.SelectOriginalImage
  EditImageOptionPicker1(navController, listOf(first, PostAdImageActions.DeleteImage), onResult, fileName)()
}
