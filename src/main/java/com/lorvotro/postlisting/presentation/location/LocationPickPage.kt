/*
 * Draws a step-by-step location picker in Compose, with a search box, where each step is one
 * `level` of `LocationState`. `LocationPickPage` obtains a `LocationPickViewModel`, collects its
 * state and turns back presses, clicks and search edits into view model calls or
 * `LocationPickAction`s. It also reacts to the `requestPermission` and `result` fields.
 * `LocationPickContent` draws only from the state it is given. It shows a search header that
 * slides up as the list scrolls, above a list that slides sideways whenever the level changes.
 * Each list shows browse items, search suggestions or an empty-result view, and the row
 * composables at the end draw one entry each.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.postlisting.api.model.LocationType
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.input.InputDefaults
import com.lorvotro.trumpetds.ui.input.SingleLineInput
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.ThemeColors
import dimens.Dimens

/**
 * Shown by `LocationPickContent` when there is search text but no suggestions. `topPadding` is the
 * measured header height, so the image starts below the floating search box, and the vertical
 * scroll keeps the content reachable when the screen is short.
 */
@Composable
fun EmptySuggestionsView(topPadding: Dp = 0.dp) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231387),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.extraLarge),
            contentScale = ContentScale.Fit
        )
        Text(
            text = "موردی پیدا نشد!",
            color = LocalDSColorScheme.current.greyDark.darker,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
        Text(
            text = "لطفا عبارت جستجو را بررسی یا شهر مورد نظر خود را از لیست انتخاب کنید.",
            modifier = Modifier
                .padding(top = Dimens.small)
                .padding(horizontal = Dimens.large),
            color = LocalDSColorScheme.current.greyDark.medium,
            textAlign = TextAlign.Center,
            style = AppTypography.caption
        )
    }
}

/**
 * Holds no location data of its own: everything comes from `state`, and every change goes back out
 * through the callbacks.
 */
@Composable
internal fun LocationPickContent(
    state: LocationState,
    onItemClick: (item: LocationItem) -> Unit = {},
    onChildClick: (item: LocationItem) -> Unit = {},
    onSearchChange: (value: String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val listState = rememberLazyListState()
    // Keyed on both lists, so a new level or new search results jump the shared list to the top.
    // That also sets `scrollOffset` back to 0, which brings the header fully into view again.
    LaunchedEffect(state.items, state.suggestionItems) {
        listState.scrollToItem(0)
    }
    // Header height in pixels, set by `onGloballyPositioned`. It is 0 until the first measure, so
    // the list has no top padding for that first frame.
    var headerHeight by remember { mutableStateOf(0) }
    val headerHeightDp = with(LocalDensity.current) { headerHeight.toDp() }
    // How far the search header is pushed up while the list scrolls
    val scrollOffset by remember {
        derivedStateOf {
            // Example with a 150px header: a first item scrolled by 60px gives an offset of 60,
            // and a scroll of 200px is capped at 150. Once any later item is first, the header
            // stays fully hidden at 150.
            if (listState.firstVisibleItemIndex == 0) {
                minOf(listState.firstVisibleItemScrollOffset, headerHeight).toFloat()
            } else {
                headerHeight.toFloat()
            }
        }
    }
    val theme = LocalDSColorScheme.current
    // `levelStep` keeps the previous level. In the composition where `state.level` changes,
    // `isForward` is computed before the effect below updates `levelStep`. So a move from 0 to 1
    // reads as forward, and a move from 1 to 0 reads as backward.
    var levelStep by remember { mutableStateOf(state.level) }
    val isForward = remember(levelStep, state.level) { state.level > levelStep }
    LaunchedEffect(state.level) {
        levelStep = state.level
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.greyLight.lightest)
    ) {
        // `zIndex` draws the header above the list that `Box` adds later. `graphicsLayer` moves it
        // without a new layout pass, so the measured `headerHeight` stays the same while it
        // slides.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .onGloballyPositioned { headerHeight = it.size.height }
                .graphicsLayer { translationY = -scrollOffset }
        ) {
            SingleLineInput(
                value = state.searchText,
                onValueChange = onSearchChange,
                modifier = Modifier
                    .padding(horizontal = Dimens.medium)
                    .padding(top = Dimens.medium, bottom = Dimens.small),
                placeholder = "جستجو",
                colors = InputDefaults.colors(
                    containerColor = theme.greyLight.lighter,
                    placeholderColor = theme.greyDark.lighter
                ),
                trailingIcon = {
                    if (state.searchText.isNotEmpty()) {
                        // Clearing sends an empty string through the same callback as typing, so
                        // the view model sees it as an ordinary search edit.
                        AppIcon(
                            modifier = Modifier.clickable { onSearchChange("") },
                            icon = FontIcons.closeIcon,
                            tint = LocalDSColorScheme.current.greyDark.darkest
                        )
                    }
                }
            )
        }
        // `contentKey` is the level, so new items or suggestions within one level swap without a
        // slide. Going deeper brings new content in from the left and pushes old content out to
        // the right, and going back does the opposite.
        AnimatedContent(
            targetState = state,
            contentKey = { it.level },
            modifier = Modifier.fillMaxSize(),
            transitionSpec = {
                if (isForward) {
                    slideInHorizontally { width -> -width } togetherWith slideOutHorizontally { width -> width }
                } else {
                    slideInHorizontally { width -> width } togetherWith slideOutHorizontally { width -> -width }
                }
            }
        ) { levelState ->
            val exitListState = rememberLazyListState()
            // An empty-result view appears only while searching. With no search text and no items,
            // the `LazyColumn` below is simply empty.
            if (levelState.searchText.isNotEmpty() && levelState.suggestionItems.isEmpty()) {
                EmptySuggestionsView(topPadding = headerHeightDp)
            } else {
                // Only the content whose level matches the current state uses the shared
                // `listState`. Outgoing content gets its own `exitListState`, so the two lists on
                // screen during a slide never share one state.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = if (levelState.level == state.level) listState else exitListState,
                    contentPadding = PaddingValues(top = headerHeightDp)
                ) {
                    // Once any suggestion exists, browse items and the parent row are hidden, and
                    // the list shows suggestions only.
                    val nonSuggests = levelState.suggestionItems.isEmpty()
                    if (nonSuggests && levelState.items.isNotEmpty()) {
                        // Above level 0, a back row is built from the first item's parent, which
                        // takes for granted that all items share that parent. If that parent is
                        // null, a placeholder `LocationItem(0, "")` is used.
                        if (levelState.level > 0) {
                            items(
                                listOf(
                                    levelState.items.first().parent ?: LocationItem(0, ""),
                                )
                            ) {
                                ParentLocationInfoItem(
                                    onClick = onBackClick,
                                    item = it, theme
                                )
                            }
                        }
                        // Items are keyed by name, so names must be unique within one level,
                        // because keys in a `LazyColumn` must be unique.
                        itemsIndexed(
                            items = levelState.items,
                            key = { _, item -> item.name }) { i, item ->
                            LocationViewItem(item, onClick = onItemClick)
                        }
                    }
                    // The index prefix keeps keys unique even when two suggestions share a name,
                    // such as `0:X` and `1:X`.
                    itemsIndexed(
                        items = levelState.suggestionItems,
                        key = { i, item -> "$i:${item.name}" }) { _, item ->
                        SuggestedLocationViewItem(item, onClick = onChildClick)
                    }
                }
            }
        }
    }
}

/**
 * Stateful entry point that wires the view model, the system back button, the permission request
 * and the final result to the callbacks supplied by the host.
 */
@Composable
fun LocationPickPage(
    headerContent: @Composable (
        title: String,
        actions: @Composable () -> Unit,
        navigationIcon: @Composable () -> Unit
    ) -> Unit = { _, _, _ -> },
    viewModelProviderFactory: ViewModelProvider.Factory? = null,
    navController: NavController = rememberNavController(),
    onRequestPermission: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onFinish: (result: LocationItem) -> Unit = {},
) {
    val viewModel = viewModel<LocationPickViewModel>(factory = viewModelProviderFactory)
    val state by viewModel.state.collectAsState()
    // Passes the title, an empty actions slot and a back arrow to the host's header, so the host
    // decides where and how the header is drawn.
    headerContent(
        "انتخاب شهر",
        {},
        {
            AppIcon(
                modifier = Modifier.clickable {
                    // Above level 0, back moves up one level through the view model. At level 0 it
                    // leaves the picker through `onBackClick`. The `BackHandler` below follows the
                    // same rule for the system back button.
                    if (state.level > 0) {
                        viewModel.submitAction(LocationPickAction.OnBackClick(state))
                    } else {
                        onBackClick()
                    }
                },
                icon = FontIcons.rightArrowIcon,
                tint = LocalDSColorScheme.current.greyDark.darkest
            )
        }
    )
    BackHandler {
        if (state.level > 0) {
            viewModel.submitAction(LocationPickAction.OnBackClick(state))
        } else {
            onBackClick()
        }
    }
    // `requestPermission` is compared with `true`, so null and false do nothing. Because the
    // effect is keyed on the value, it fires once each time the value turns true and not again
    // while it stays true.
    LaunchedEffect(state.requestPermission) {
        if (state.requestPermission == true) {
            onRequestPermission()
        }
    }
    LaunchedEffect(state.result) {
        // A null result means nothing has been picked yet. onFinish gets the result before
        // navigation pops.
        state.result?.let { result ->
            onFinish(result)
            // Pops back to the post_ad form and keeps it. It throws if that route is not on the back
            // stack.
            if(!navController.popBackStack(route = "post_ad", inclusive = false)){
                throw IllegalStateException("Pop stack not possible")
            }
        }
    }
    // Item clicks and suggestion clicks both go to `getChildren`. The back row inside the list
    // sends `OnBackClick` with the state from this composition.
    LocationPickContent(
        state = state,
        onItemClick = { viewModel.getChildren(it) },
        onChildClick = { viewModel.getChildren(it) },
        onSearchChange = { viewModel.submitAction(LocationPickAction.SearchTextChanged(it)) },
        onBackClick = { viewModel.submitAction(LocationPickAction.OnBackClick(state)) }
    )
}

/**
 * One browse row: the item name fills the width, and an arrow appears only when `hasChildren` is
 * true. A divider below separates it from the next row. Tapping anywhere on the row reports the
 * item.
 */
@Composable
fun LocationViewItem(
    item: LocationItem,
    modifier: Modifier = Modifier,
    onClick: (item: LocationItem) -> Unit = {}
) {
    val theme = LocalDSColorScheme.current
    Column(
        modifier = modifier
            .clickable { onClick(item) }
            .padding(top = Dimens.medium),
        verticalArrangement = Arrangement.Top
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.weight(1f),
                text = item.name,
                color = theme.greyDark.darkest,
                style = AppTypography.body
            )
            when (item.hasChildren) {
                true -> AppIcon(icon = FontIcons.leftArrowIcon, tint = theme.greyDark.darkest)
                else -> null
            }
        }
        Divider(color = theme.greyLight.darkest, modifier = Modifier.padding(top = Dimens.medium))
    }
}

/**
 * Back row and section title at the top of a level above 0. Only the top row is clickable, and
 * both texts depend on whether the parent is a `Province`.
 */
@Composable
internal fun ParentLocationInfoItem(
    onClick: () -> Unit,
    item: LocationItem,
    theme: ThemeColors
) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.medium)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(icon = FontIcons.rightArrowIcon, tint = LocalDSColorScheme.current.greyDark.darkest)
            Text(
                text = when (item.type) {
                    // A `Province` parent gets a fixed return label. Every other type puts the
                    // parent's name into the label.
                    LocationType.Province -> "بازگشت به استان\u200cها"
                    else -> "بازگشت به شهرهای ${item.name}"
                },
                color = theme.greyDark.darkest,
                style = AppTypography.body
            )
        }
        // The title is a type-specific prefix, a space and then the parent's name.
        Text(
            text = when (item.type) {
                LocationType.Province -> "شهرهای"
                else -> "محله\u200cهای"
            } + " ${item.name}",
            color = theme.greyDark.medium,
            style = AppTypography.title
        )
    }
}

/**
 * One search-result row. It shows the name together with its match and an optional description,
 * and reports the tapped item to `onClick`.
 */
@Composable
fun SuggestedLocationViewItem(
    item: LocationItem,
    modifier: Modifier = Modifier,
    onClick: (item: LocationItem) -> Unit = {}
) {
    val theme = LocalDSColorScheme.current
    Column(
        modifier = modifier
            .clickable { onClick(item) }
            .padding(top = Dimens.medium)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.weight(1f),
                text = "${if (item.type == LocationType.Province) "استان " else ""}${item.name} ${if (item.matchedText.isNotNullOrEmpty()) "(${item.matchedText})" else ""}",
                color = theme.greyDark.darkest,
                style = AppTypography.body
            )
            when (item.hasChildren) {
                true -> AppIcon(icon = FontIcons.leftArrowIcon, tint = theme.greyDark.darkest)
                else -> null
            }
        }
        when {
            (item.description.isNotNullOrEmpty()) -> Text(
                item.description,
                color = theme.greyDark.darker,
                modifier = Modifier.padding(top = Dimens.medium),
                style = AppTypography.caption
            )

            else -> null
        }
        // Unlike `LocationViewItem`, this divider sets no color and uses the default.
        Divider(modifier = Modifier.padding(top = Dimens.medium))
    }
}
