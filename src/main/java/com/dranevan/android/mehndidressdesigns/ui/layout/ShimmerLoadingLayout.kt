/*
 * Shows a loading placeholder: a centered column holding a two-column lazy grid with two shimmer
 * image items, each padded by itemPadding.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dranevan.android.mehndidressdesigns.ui.theme.item.ImageItemShimmer

@Composable
fun ShimmerLoadingLayout(
    modifier: Modifier,
    itemPadding: Dp
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
        ) {
            // The fixed count of two matches the two fixed columns, so the placeholders fill
            // exactly one row of the grid.
            items(2) { it ->
                ImageItemShimmer(itemPadding, true)
            }
        }
    }
}
