/*
 * Two tab strips built with Jetpack Compose. TabLayout is a scrollable row of bordered tabs driven
 * by a PagerState. The pager's current page decides which tab is filled, and a tap animates the
 * pager to that page and reports the tab's pair to the caller. AnimatedTabScreen keeps a selected
 * index in remembered state and hands it to AnimatedTab. AnimatedTab slides an
 * AnimatedTabIndicator pill behind a row of equal-width AnimatedTabItem labels, whose colors fade
 * with selection. The selection flows down as an index, and taps flow back up through onClick and
 * then onChangeItem.
 */
package com.dranevan.android.mehndidressdesigns.ui.layout

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun TabLayout(
    tabData: List<Pair<String, String>>,
    pagerState: PagerState,
    onClick: (tabModel: Pair<String, String>) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Selection is read from the pager rather than stored here, so swiping the pager also moves
    // the highlighted tab.
    val selectedIndex = pagerState.currentPage
    val spacing = 8.dp
    // The indicator is zero dp high and painted in the row's background color, so the filled tab
    // background is what shows selection. tabPositions is indexed by currentPage, so tabData needs
    // an entry for every page the pager can reach, or the lookup throws.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                MaterialTheme.colorScheme.primaryContainer
            ),
        edgePadding = spacing,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                height = 0.dp,
                color = MaterialTheme.colorScheme.primaryContainer
            )
        },
        divider = {},
        tabs = {
            tabData.forEachIndexed { index, tabModel ->
                val border = Modifier
                    .padding(horizontal = 4.dp, vertical = 4.dp)
                    .clip(AlertDialogDefaults.shape)
                    .border(1.dp, MaterialTheme.colorScheme.primary, AlertDialogDefaults.shape)
                // Only the second element of each pair is shown as the label, but the whole pair
                // is passed to onClick.
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the remembered scope.
                            // onClick(tabModel) below is called right away, before the scroll
                            // finishes.
                            pagerState.animateScrollToPage(index)
                        }
                        onClick(tabModel)
                    },
                    modifier = border.background(if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary else Color.Transparent).height(36.dp),
                    text = {
                        Text(
                            text = tabModel.second,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            style = MaterialTheme.typography.bodyMedium,
                            color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.primary
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primaryContainer,
                    unselectedContentColor = MaterialTheme.colorScheme.primary
                )
            }
        }
    )
}

@Composable
fun TabContentItemScreen(
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

    }
}

@Composable
fun AnimatedTabScreen(items: List<String>, onChangeItem: (String) -> Unit) {
    // remember keeps the index across recompositions, and it starts at 0, the first item. The
    // destructured setter is passed straight through as AnimatedTab's onClick.
    val (tabIndex, setTabIndex) = remember {
        mutableStateOf(0)
    }
    AnimatedTab(
        selectedItemIndex = tabIndex,
        items = items,
        onClick = setTabIndex,
        onChangeItem = onChangeItem
    )
}

/**
 * The default tabWidth uses integer division of the screen width by the item count, minus 10 dp.
 * For example, a 360 dp screen with 3 items gives 120 - 10 = 110 dp. An empty items list makes
 * this default divide by zero.
 */
@Composable
fun AnimatedTab(
    selectedItemIndex: Int,
    items: List<String>,
    modifier: Modifier = Modifier,
    // Screen width shared between the items, minus a small margin
    tabWidth: Dp = (LocalConfiguration.current.screenWidthDp / (items.size) - 10).dp,
    onClick: (Int) -> Unit,
    onChangeItem: (String) -> Unit,
) {

    // The target is the selected index times the item width. With 110 dp items and index 2, the
    // indicator moves to 220 dp, sliding linearly from its previous offset.
    val indicatorOffset by animateDpAsState(
        targetValue = tabWidth.times(selectedItemIndex),
        animationSpec = tween(easing = LinearEasing)
    )

    // TopStart stacks the indicator and the row at the same origin. IntrinsicSize.Min gives the
    // box the row's natural height, so the indicator's fillMaxHeight matches the text height.
    Box(modifier = modifier
        .clip(CircleShape)
        .height(IntrinsicSize.Min)
        .border(border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary), shape = CircleShape),
        contentAlignment = Alignment.TopStart) {
        // The indicator is emitted before the Row, so it is drawn behind the labels.
        AnimatedTabIndicator(
            indicatorWidth = tabWidth,
            indicatorOffset = indicatorOffset,
            indicatorColor = MaterialTheme.colorScheme.primary
        )
        Row(modifier = Modifier.clip(CircleShape), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center,) {
            // Each item has the same width as the indicator, so an item's index times tabWidth is
            // exactly its left edge. On a tap, the index is reported first and the item text
            // second.
            items.mapIndexed { index, item ->
                AnimatedTabItem(
                    isSelected = index == selectedItemIndex,
                    onClick = {
                        onClick(index)
                        onChangeItem(items[index])
                              },
                    tabWidth = tabWidth,
                    text = item
                )
            }
        }
    }
}

@Composable
fun AnimatedTabItem(
    isSelected: Boolean,
    onClick: () -> Unit,
    tabWidth: Dp,
    text: String
) {
    // The selected label uses primaryContainer to contrast with the primary indicator under it.
    // Other labels use primary on the plain background.
    val animColors by animateColorAsState(
        if (isSelected) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            MaterialTheme.colorScheme.primary},
        animationSpec = tween(easing = LinearEasing)
    )

    // The width is applied before the padding, so the whole tabWidth is clickable. The text is
    // laid out in tabWidth minus 24 dp.
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .width(tabWidth)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = animColors,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun AnimatedTabIndicator(
    indicatorWidth: Dp,
    indicatorOffset: Dp,
    indicatorColor: Color,
) {
    // The offset only shifts where the pill is drawn and leaves its measured size unchanged. This
    // lets it move across the box without affecting the layout.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(indicatorWidth)
            .offset(x = indicatorOffset)
            .clip(CircleShape)
            .background(color = indicatorColor),
    )
}
