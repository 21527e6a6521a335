/*
 * Lays out a fixed-column lazy vertical grid, spaced and padded from Dimens, that draws the same
 * cell composable a given number of times.
 */
package com.lorvotro.trumpetds.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Dimens

@Composable
fun AppGrid(
    modifier : Modifier,
    gridCount: Int,
    itemsCount : Int,
    gridItem : @Composable () -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = gridCount),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        content = {
            items(itemsCount){gridItem()}
        }
    )
}
