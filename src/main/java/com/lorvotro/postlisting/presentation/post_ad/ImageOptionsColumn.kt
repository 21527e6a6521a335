/*
 * Hosts the image-source rows in a LazyColumn, filled by the imageOptions extension.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun ImageOptionsColumn(
    onResult: (AddImageOptionSelected) -> Unit,
    navController: NavHostController,
) {
    LazyColumn {
        imageOptions(onResult, navController)
    }
}
