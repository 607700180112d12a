package com.dranevan.android.mehndidressdesigns

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

@Composable
fun <T> StaggeredVerticalLayout(
    itemList: List<T?>,
    numColumns: Int,
    modifier: Modifier = Modifier,
    singleItemModifier: Modifier = Modifier,
    singleItemCompose: @Composable ((T, Modifier, Int) -> Unit),
) {
    // Providing null turns off the overscroll effect for everything inside.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(modifier),
            horizontalAlignment = Alignment.CenterHorizontally // Ensures centered alignment
        ) {
            // Main staggered grid content
            CustomStaggeredVerticalGrid(
                numColumns = numColumns,
            ) {
                // Null entries are skipped but index still counts them, so the index passed on is
                // the position in itemList, not among drawn items.
                itemList.forEachIndexed { index, item ->
                    if (item != null) {
                        singleItemCompose(item, singleItemModifier, index)
                    }
                }
            }

            BoxWithConstraints { }
        }
    }
}

@Composable
private fun CustomStaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    numColumns: Int = 2,
    content: @Composable () -> Unit,
) {
    //custom measurePolicy
    val measurePolicy = MeasurePolicy { measurables, constraints ->

        //list to keep measured child p
        val placeables = mutableListOf<Placeable>()

        //calculate the width of each column
        val columnWidth: Int = constraints.maxWidth / numColumns

        // Children may be at most one column wide but keep the parent's height limits, so a tall
        // child is not clipped by the grid.
        val itemConstraints: Constraints = constraints.copy(maxWidth = columnWidth)

        //now keep col height an array
        val columnArray = IntArray(numColumns)

        // now iterate through measurable or item to measure the child P
        for (measurable in measurables) {

            //find the index of the shortest column (least height)
            var shortestColumnIndex = indexOfShortestColumn(columnArray)

            //measure the child for this column
            val placeable: Placeable = measurable.measure(itemConstraints)

            //update the current column height
            columnArray[shortestColumnIndex] += placeable.height

            //add the child P to our collections
            placeables.add(placeable)
        }

        //calculate the max height of the taller column
        // The tallest column sets the height, clamped to the parent's limits; with no children
        // maxOrNull is null and minHeight is used.
        val maxHeight = columnArray.maxOrNull()?.coerceIn(
            minimumValue = constraints.minHeight, maximumValue = constraints.maxHeight
        )
            ?: constraints.minHeight


        //size of the grid LayoutBase
        layout(width = constraints.maxWidth, height = maxHeight) {

            // Replays the same shortest-column choice as measuring, so each child lands in the
            // column whose height it was added to; both passes must use the same tie rule.
            val columnPositionArray = IntArray(numColumns)

            for (placeable in placeables) {

                //find the index of the shortest column (least height)
                var shortestColumnIndex = indexOfShortestColumn(columnPositionArray)

                //calculate the x based on col width and position
                val xCoordinate = columnWidth * shortestColumnIndex
                val yCoordinate = columnPositionArray[shortestColumnIndex]

                //now place the measured p in layout
                placeable.place(x = xCoordinate, y = yCoordinate)

                //update layout size height of this column
                columnPositionArray[shortestColumnIndex] += placeable.height

            }

        }
    }

    // Children are measured once each, in content order, and stacked top to bottom; x is
    // columnWidth times the column index, so leftover width from integer division stays at the
    // right.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )

}

/**
 * Returns the index of the smallest height, taking the lowest index on ties because the comparison
 * is strict; e.g. [300, 120, 120] gives 1. An empty array returns 0.
 */
fun indexOfShortestColumn(columnArray: IntArray): Int {
    var min: Int = Int.MAX_VALUE
    var index = 0
    for ((i, entry) in columnArray.withIndex()) {
        if (entry < min) {
            min = entry
            index = i
        }
    }
    return index
}
