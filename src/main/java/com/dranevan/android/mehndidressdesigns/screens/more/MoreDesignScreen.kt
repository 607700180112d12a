/*
 * Shows a paged catalogue of fashion designs: a tab row of fashion types, then a scrolling list
 * with a category header, filters and a pagination footer. All selection and loading state lives
 * in MoreDesignViewModel, and this screen only writes the chosen type, category and sub-category
 * into it before asking it to fetch. Choosing a tab resets both category lists to those of the new
 * type. Reaching the list's bottom starts either the first fetch or the next page, depending on
 * paginationState.
 */
package com.dranevan.android.mehndidressdesigns.screens.more

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dranevan.android.mehndidressdesigns.data.FashionDesignData
import com.dranevan.android.mehndidressdesigns.enum_.PaginationState
import com.dranevan.android.mehndidressdesigns.ui.layout.NoDesignFound
import com.dranevan.android.mehndidressdesigns.ui.layout.TabLayout
import com.dranevan.android.mehndidressdesigns.utils.OnBottomReached

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun MoreDesignScreen(
    paddingValues: PaddingValues,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // Recompositions get the same Hilt-provided view model, so selections and pagination survive
    // redraws.
    val model: MoreDesignViewModel = hiltViewModel()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // The page count is read through a lambda, so it follows the current size of fashionTypeList.
    val pagerState = rememberPagerState { model.fashionTypeList.size }

    // Only the top inset is applied, and nestedScroll lets list scrolling drive the top app bar's
    // scroll behaviour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Order matters: fashionType must be set before the category and sub-category lists are
        // rebuilt from it, and both first() calls throw if a type has no categories.
        TabLayout(model.fashionTypeList,pagerState) {
            model.fashionType = it.second
            model.fashionTypeCategoryList =
                FashionDesignData().GET_LIST_OF_CATEGORY_FROM_FASHION_TYPE(model.fashionType)
            model.fashionTypeCategory = model.fashionTypeCategoryList.first()
            model.fashionTypeSubCategoryList =
                FashionDesignData().GET_LIST_OF_SUB_CATEGORY_FROM_FASHION_TYPE(model.fashionType)
            model.fashionTypeSubCategory =
                model.fashionTypeSubCategoryList.first()
            model.getFashionDesignPage()
        }
        HorizontalPager(state = pagerState) {

        }
        LazyColumn(
            modifier = Modifier.padding(horizontal = 4.dp), state = lazyListState
        ) {
            item{
                MoreDesignHeader(
                    model,
                    onCategorySelected = {
                        model.fashionTypeCategory = it
                        model.getFashionDesignPage()
                    },
                    onSubCategorySelected = {
                        model.fashionTypeSubCategory = it
                        model.getFashionDesignPage()
                    }
                )
            }
            item{
                FashionDesignFilters(model,context)
            }
            // Keying the footer by paginationState gives it a new item identity whenever the
            // loading state changes.
            item(key = model.paginationState) {
                PaginationFooter(model, coroutineScope, lazyListState)
            }
            if (model.paginationState == PaginationState.LOADING) {
                Log.e("API", "Loading................")
            }
        }
        // On ERROR the not-found layout appears below the list rather than replacing it.
        if (model.paginationState == PaginationState.ERROR) {
            NoDesignFound()
        }
    }
    // Loads the first page, or the next one once the list has been scrolled to its end
    lazyListState.OnBottomReached {
        // States other than NONE and IDLE, such as LOADING, do nothing here, so a load already in
        // progress is not started again.
        if (model.paginationState == PaginationState.NONE) {
            model.getFashionDesignPage()
        } else if (model.paginationState == PaginationState.IDLE) {
            model.getNextPage()
        }
    }
}
