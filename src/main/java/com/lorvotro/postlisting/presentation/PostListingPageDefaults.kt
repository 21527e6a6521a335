package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Stored in an object, so every caller shares one lambda instance.
 */
internal object PostListingPageDefaults {
  // Initial, empty content for a row slot
  val emptyRowContent: @Composable RowScope.() -> Unit = {
  }
}
