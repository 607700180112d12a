/*
 * Builds the parts of the 'more designs' screen from the state of MoreDesignViewModel. The header
 * has two chip rows, one for categories and one for sub-categories, and the grid shows the archive
 * images loaded so far in two staggered columns. A footer follows the pagination state. In the
 * shown code these composables only read the model; choices go back through callbacks. A tapped
 * thumbnail starts ImageViewActivity with a ToImageView as Gson JSON under UrlKey.ARG. The
 * footer's button scrolls the given list back to its first item on the caller's scope.
 */
package com.dranevan.android.mehndidressdesigns.screens.more

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranevan.android.mehndidressdesigns.ImageViewActivity
import com.dranevan.android.mehndidressdesigns.StaggeredVerticalLayout
import com.dranevan.android.mehndidressdesigns.data.AllUrl
import com.dranevan.android.mehndidressdesigns.data.UrlKey
import com.dranevan.android.mehndidressdesigns.enum_.ImageCategoryTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.ImageSourceTypeEnum
import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.model.ToImageView
import com.dranevan.android.mehndidressdesigns.ui.layout.BackToTop
import com.dranevan.android.mehndidressdesigns.ui.layout.FullWidthLinearProgressIndicator
import com.dranevan.android.mehndidressdesigns.ui.theme.item.GlideImageItem
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The category and sub-category choices of the selected fashion type.
 */
@Composable
fun MoreDesignHeader(
    model: MoreDesignViewModel,
    onCategorySelected: (String) -> Unit,
    onSubCategorySelected: (String) -> Unit
) {
    // Keyed on the type, whose category lists are plain fields.
    key(model.fashionType) {
        // The category row comes first and the sub-category row below it. In each row, the chip
        // whose text equals the current value is shown selected.
        Column {
            ChoiceRow(model.fashionTypeCategoryList, model.fashionTypeCategory, onCategorySelected)
            ChoiceRow(model.fashionTypeSubCategoryList, model.fashionTypeSubCategory, onSubCategorySelected)
        }
    }
}

@Composable
private fun ChoiceRow(choices: List<String>, selected: String, onSelected: (String) -> Unit) {
    // Each choice becomes one chip, with 6 dp between chips. A choice that matches none of the
    // chips leaves no chip selected.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(choices) { choice ->
            FilterChip(selected = choice == selected, onClick = { onSelected(choice) }, label = { Text(choice) })
        }
    }
}

/**
 * The designs loaded so far; a tap opens the viewer on the design's full-size image.
 */
@Composable
fun FashionDesignFilters(model: MoreDesignViewModel, context: Context) {
    // The grid lays out the images in two columns, with 4 dp of padding at the top.
    StaggeredVerticalLayout(
        itemList = model.archiveImages.toList(),
        numColumns = 2,
        modifier = Modifier.padding(top = 4.dp)
    ) { item, _, _ ->
        GlideImageItem(
            url = AllUrl.GET_FASHION_DESIGN_THUMB_URL(model.fashionType, item.url),
            imageSourceType = ImageSourceTypeEnum.ONLINE,
            context = context
        ) {
            // The thumbnail and the full-size image come from different URLs built from the same
            // fashion type and item name. FASHION_DESIGN makes designUrl return this baseUrl
            // unchanged.
            val toImageView = ToImageView(
                baseUrl = "${AllUrl.GET_FASHION_DESIGN}${model.fashionType}/${item.url}",
                imageSourceType = ImageSourceTypeEnum.ONLINE,
                imageCategoryType = ImageCategoryTypeEnum.FASHION_DESIGN
            )
            context.startActivity(
                Intent(context, ImageViewActivity::class.java).putExtra(UrlKey.ARG, Gson().toJson(toImageView))
            )
        }
    }
}

/**
 * Progress while pages are due, "Back To Top" once all are loaded, nothing on error.
 */
@Composable
fun PaginationFooter(model: MoreDesignViewModel, coroutineScope: CoroutineScope, lazyListState: LazyListState) {
    // PAGINATION_END and ERROR have their own branches; every other state shows progress.
    when (model.paginationState) {
        PaginationState.PAGINATION_END -> BackToTop({
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        }, visibility = model.totalNumberOfArchiveImage > 10)
        // On error the footer stays empty.
        PaginationState.ERROR -> {}
        else -> FullWidthLinearProgressIndicator()
    }
}
