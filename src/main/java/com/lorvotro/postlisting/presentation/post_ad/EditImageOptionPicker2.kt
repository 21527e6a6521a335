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
