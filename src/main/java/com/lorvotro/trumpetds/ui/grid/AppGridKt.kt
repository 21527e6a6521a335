/*
 * Provides a list-driven overload of AppGrid that hands each element to the cell lambda, and a
 * preview that instead uses the count-based overload to fill a grid with one repeated image.
 */
package com.lorvotro.trumpetds.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.image.SquareImage
import dimens.Dimens

@Composable
fun AppGrid(
    modifier : Modifier,
    gridCount: Int,
    items: List<Any>,
    gridItem : @Composable (Any) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = gridCount),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        content = {
            items(items){gridItem(it)}
        }
    )
}

@Preview
@Composable
fun AppGridPreview() {
    // Four columns and ten items give three rows: 4, 4, then 2 cells.
    AppGrid(
        modifier = Modifier.padding(Dimens.spacing),
        gridCount = 4,
        itemsCount = 10,
    ){
        SquareImage(
            imageUrl = "https://images.example/img/logo.jpg",
            size = 48.dp
        )
    }
}
