/*
 * Renders a category picker that walks down a category tree and offers search, all driven by the
 * state of CategoriesViewModel. CategoriesPage gets the view model and collects its state. It
 * wires the title bar, the system back press and the model's finish events, then passes state and
 * action lambdas to CategoriesContent. CategoriesContent lays a measured search header over an
 * animated list and slides between levels in a direction worked out from the previous and current
 * level. It shows search suggestions, an empty-result view, or the current level's children. Each
 * row composable shows an optional tinted remote icon, texts and a divider; suggestion rows add
 * their ancestor path.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.focus.onFocusChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberImagePainter
import coil.compose.LocalImageLoader
import coil.request.ImageRequest
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import com.lorvotro.postlisting.R
import com.lorvotro.postlisting.api.model.CategoryItem
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.input.InputDefaults
import com.lorvotro.trumpetds.ui.input.SingleLineInput
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.ThemeColors
import com.lorvotro.trumpetds.ui.util.dashedBorder
import dimens.Dimens
import com.lorvotro.postlisting.presentation.post_ad.PostAdTrackingEvent

@Composable
fun CategoriesPage(
    titleWrapper: @Composable (String, @Composable () -> Unit, @Composable () -> Unit) -> Unit = { _, _, _ -> },
    factory: ViewModelProvider.Factory? = null,
    onNavigateToSupport: () -> Unit,
    controller: NavController = rememberNavController(),
    onBack: () -> Unit = {},
    onCategorySelected: (CategoryItem) -> Unit = {}
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recomposition returns
    // the same model; a null factory falls back to the owner's default factory.
    val model: CategoriesViewModel = viewModel(factory = factory)

    // Reading the delegated `state` calls getValue each time, so the click and back lambdas below
    // see the state at the moment they run, not at the moment they were created.
    val state by model.state.collectAsState()

    // The arguments are the title text, an empty second slot and a third slot holding the back
    // arrow. How these slots are placed depends on the caller's titleWrapper; the default one
    // draws nothing.
    titleWrapper(
        "انتخاب دسته\u200cبندی",
        {},
        {
            AppIcon(
                modifier = Modifier.clickable {
                    // Follows the same rule as the BackHandler below: above level 0 the tap is
                    // handed to the model as CategoryNoOpAction, and only at level 0 does it leave
                    // through onBack.
                    if (state.level > 0) model.handleAction(CategoryNoOpAction) else onBack()
                },
                icon = FontIcons.rightArrowIcon,
                tint = LocalDSColorScheme.current.greyDarkScheme.darkest
            )
        }
    )
    // Leaves the current sub-level first, the page only from the top level
    BackHandler {
        // BackHandler is enabled by default, so every system back press is intercepted while this
        // page is in composition.
        if (state.level > 0) model.handleAction(CategoryNoOpAction) else onBack()
    }
    // Keyed on Unit, so the collection starts once when the page enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        model.finishEvents.collect {
            // Reads model.state.value rather than the collected snapshot, so the parent is taken
            // from the latest state when the event arrives. A null parentCategory skips the
            // callback, but the back stack is still popped.
            model.state.value.parentCategory?.let(onCategorySelected)
            // Runs after onCategorySelected, so the caller receives the selection before this
            // destination is popped.
            controller.popBackStack()
        }
    }
    // Item and suggestion clicks select a category; onBack goes up one level, the same as the back
    // press.
    CategoriesContent(
        state = state,
        onItemClick = { model.handleAction(CategorySelected(it)) },
        onSuggestionClick = { model.handleAction(CategorySelected(it)) },
        onSearchChange = { model.handleAction(SearchTextChanged(it)) },
        onBack = { model.handleAction(CategoryNoOpAction) },
        onSupportClick = onNavigateToSupport
    )
}

/**
 * Stateless: it only renders the given state and reports user input through the callbacks.
 */
@Composable
internal fun CategoriesContent(
    state: CategoriesState,
    onItemClick: (CategoryItem) -> Unit = {},
    onSuggestionClick: (CategoryItem) -> Unit = {},
    onSearchChange: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onSupportClick: () -> Unit = {}
) {

    // A single list state is shared by the lists inside AnimatedContent, and the header offset
    // below reads it.
    val listState = rememberLazyListState()

    // Scrolls back to the top whenever the level's list or the suggestions change (compared by
    // equality as effect keys). A new level or search result then starts at the first row, with
    // the header fully shown.
    LaunchedEffect(key1 = state.categories, key2 = state.categorySuggestions) {
        listState.scrollToItem(0)
    }

    // Height of the search header in pixels, measured after layout. It is 0 on the first frame, so
    // the list has no top padding until the header has been measured.
    var dynamicHeight by remember { mutableStateOf(0) }
    // Converted to dp for the list's top content padding, so the first row starts just below the
    // overlaid header.
    val headerPadding = with(LocalDensity.current) { dynamicHeight.toDp() }
    // How far the search header is pushed up by the list scroll
    val scrollOffset = remember {
        // derivedStateOf only notifies readers when the result changes. Example with a 120 px
        // header: item 0 scrolled by 50 px gives 50; scrolled by 200 px gives 120; once the first
        // visible index is 1 or more it stays 120, so the header is fully hidden.
        derivedStateOf {
            if (listState.firstVisibleItemIndex == 0) {
                minOf(listState.firstVisibleItemScrollOffset, dynamicHeight)
            } else {
                dynamicHeight
            }
        }
    }

    val colorScheme = LocalDSColorScheme.current
    val analytics = LocalAnalytics.current

    val searchText = state.searchText
    val categoryLevel = state.level

    // previousLevel lags one change behind the level. In the recomposition that sees the new
    // level, isForward compares the old and new values. Example: previousLevel 1 and level 2 give
    // true, and level 0 after 1 gives false.
    var previousLevel by remember { mutableStateOf(categoryLevel) }
    val isForward = remember(previousLevel, categoryLevel) { categoryLevel > previousLevel }
    LaunchedEffect(categoryLevel) {
        // Records the level after the change has been seen, so the next change is compared against
        // it; state.level equals categoryLevel for this key.
        previousLevel = state.level
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.greyLightScheme.lightest)
    ) {

        // zIndex 1 draws the header above the list that follows it in the Box, since both start at
        // the top edge.
        Column(modifier = Modifier
            .zIndex(1f)
            .onGloballyPositioned {
                // Reported in pixels; the mutable state only triggers recomposition when the
                // height actually changes.
                dynamicHeight = it.size.height
            }.graphicsLayer {
                // A graphicsLayer translation moves only the drawing, not the layout. The measured
                // height therefore stays the same while the header slides up with the list.
                translationY = -scrollOffset.value.toFloat()
            }) {
            // Null until the first focus callback, so the first time the field gains focus also
            // counts as a change.
            var wasFocused by remember { mutableStateOf<Boolean?>(null) }
            SingleLineInput(
                value = searchText,
                onValueChange = onSearchChange,
                modifier = Modifier
                    .padding(horizontal = Dimens.medium)
                    .padding(top = Dimens.medium, bottom = Dimens.small)
                    .onFocusChanged {
                        // Dispatches the tracking event only on a change into focus, not on
                        // repeated focused callbacks. When analytics is null, nothing is sent.
                        if (it.isFocused && wasFocused != true) {
                            analytics?.dispatch(PostAdTrackingEvent(11))
                        }
                        wasFocused = it.isFocused
                    },
                placeholder = "جستجوی دسته، خدمت یا کالای مورد نظر",
                colors = InputDefaults.colors(
                    containerColor = colorScheme.greyLightScheme.light,
                    placeholderColor = colorScheme.greyDarkScheme.light,
                ),
                trailingIcon = {
                    if (state.searchText.isNotEmpty()) {
                        // Shown only while there is text. Tapping it sends an empty string through
                        // onSearchChange, which makes the list branch below show the level's
                        // children again.
                        AppIcon(
                            modifier = Modifier.clickable { onSearchChange("") },
                            icon = FontIcons.closeIcon,
                            tint = LocalDSColorScheme.current.greyDarkScheme.darkest
                        )
                    }
                }
            )
        }
        // Keyed on the categories list alone, so a change in suggestions alone re-renders without
        // a slide. The slide direction comes from isForward.
        AnimatedContent(
            targetState = state.categories,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = {
                if (isForward) {
                    // Going forward, the new content enters from a full width to the left and the
                    // old content leaves to the right; going back mirrors this.
                    slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
                } else {
                    slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
                }
            }
        ) { items ->
            if (state.searchText.isNotEmpty() && state.categorySuggestions?.isEmpty() == true) {
                // Used only when the search is non-empty and suggestions is a non-null empty list.
                // Null suggestions fall through to the list, which then has no rows because of
                // orEmpty.
                EmptySuggestionsView(padding = headerPadding, onSupportClick = onSupportClick)
            } else {
                // Top padding is content padding, not modifier padding, so rows scroll underneath
                // the translating header instead of being clipped below it.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.medium),
                    contentPadding = PaddingValues(top = headerPadding)
                ) {
                    // A non-empty search replaces the level's children with the suggestions.
                    if (state.searchText.isNotEmpty()) {
                        items(state.categorySuggestions.orEmpty()) { suggestion ->
                            CategorySuggestionItem(
                                suggestion,
                                Modifier,
                                onSuggestionClick
                            )
                        }
                    } else {
                        // The header row is taken from the first item's parentCategory only, so an
                        // empty level, or one whose first item has no parent, shows no header.
                        items.firstOrNull()?.parentCategory?.let { parent ->
                            item {
                                // Its back row calls onBack, which dispatches CategoryNoOpAction
                                // to the model.
                                ParentCategoryInfoItem(onBack, parent, colorScheme)
                            }
                        }
                        // Uses `items` from the AnimatedContent lambda rather than
                        // state.categories, so the outgoing level keeps its own rows while it
                        // slides out.
                        items(items) { category ->
                            CategoryViewItem(
                                category,
                                Modifier,
                                onItemClick
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The top padding keeps the content below the overlaid search header. onSupportClick is only
 * reached through the support text at the bottom.
 */
@Composable
fun EmptySuggestionsView(padding: Dp = 0.dp, onSupportClick: () -> Unit = {}) {
    val colorScheme = LocalDSColorScheme.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = padding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // contentDescription is null, so accessibility services skip the illustration.
        Image(
            painter = painterResource(id = R.drawable.iv_png_nocategories),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = Dimens.huge),
            contentScale = ContentScale.Fit
        )
        Text(
            text = "موردی پیدا نشد!",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.large),
            color = colorScheme.greyDarkScheme.dark,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyBold,
        )
        Text(
            text = "لطفا عبارت جستجو را بررسی یا دسته مورد نظر خود را از لیست انتخاب کنید.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.small)
                .padding(horizontal = Dimens.large),
            color = colorScheme.greyDarkScheme.medium,
            textAlign = TextAlign.Center,
            style = AppTypography.caption,
        )
        // The background and the dashed border use the same Dimens.small radius, so the fill and
        // the outline follow the same corners.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.medium, vertical = Dimens.xLarge)
                .background(colorScheme.blueScheme.lightest, RoundedCornerShape(Dimens.small))
                .dashedBorder(colorScheme.blueScheme.dark, 1.dp, dashLength = 10.dp, gapLength = 5.dp, cornerRadius = Dimens.small)

        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.xLarge, vertical = Dimens.medium)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "در بهبود لیست دسته و برندها با ما مشارکت کنید",
                    color = colorScheme.greyDarkScheme.dark,
                    style = AppTypography.body,
                )
                // Only this text is clickable, not the whole box.
                Text(
                    text = "تماس با پشتیبانی ",
                    modifier = Modifier
                        .padding(top = Dimens.small)
                        .clickable {
                            onSupportClick()
                        },
                    color = colorScheme.blueScheme.darkest,
                    style = AppTypography.bodyBold,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The whole row is clickable and passes the row's own item to onClick.
 */
@Composable
fun CategoryViewItem(
    item: CategoryItem,
    modifier: Modifier = Modifier,
    onClick: (CategoryItem) -> Unit = {}
) {

    val colorScheme = LocalDSColorScheme.current

    val context = LocalContext.current
    Column(
        modifier = modifier.clickable { onClick(item) }.padding(top = Dimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The icon is drawn only when iconUrl is non-null and non-empty. The request is
            // remembered per URL so recomposition does not rebuild it, and the tint colors the
            // image in a single color.
            item.iconUrl.takeIf { it.isNotNullOrEmpty() }?.let { iconUrl ->
                val request = remember(iconUrl) {
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .build()
                }
                Image(
                    painter = rememberImagePainter(
                        request,
                        imageLoader = LocalImageLoader.current
                    ),
                    contentDescription = "image for ${item.name}",
                    modifier = Modifier.padding(end = Dimens.small).size(Dimens.large),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorScheme.greyDarkScheme.darkest)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = item.name,
                    color = colorScheme.greyDarkScheme.darkest,
                    style = AppTypography.bodyBold,
                )
                // The description line is left out entirely when it is null or empty, so rows
                // without one are shorter.
                item.description.takeIf { it.isNotNullOrEmpty() }?.let { description ->
                    Text(
                        text = "$description",
                        color = colorScheme.greyDarkScheme.dark,
                        style = AppTypography.caption,
                    )
                }
            }
            // The arrow marks rows that have children.
            if (item.hasChildren) {
                AppIcon(
                    icon = FontIcons.leftArrowIcon,
                    tint = colorScheme.greyDarkScheme.darkest
                )
            }
        }
        Divider(
            modifier = Modifier.padding(top = Dimens.medium),
            color = colorScheme.greyLightScheme.darkest
        )
    }
}

/**
 * Looks like CategoryViewItem, but the second line shows the ancestor path instead of a
 * description, and the arrow is always shown.
 */
@Composable
fun CategorySuggestionItem(
    item: CategoryItem,
    modifier: Modifier = Modifier,
    onClick: (CategoryItem) -> Unit = {}
) {

    val colorScheme = LocalDSColorScheme.current
    
    val context = LocalContext.current
    Column(
        modifier = modifier
            .clickable { onClick(item) }
            .padding(top = Dimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            item.iconUrl.takeIf { it.isNotNullOrEmpty() }?.let { iconUrl ->
                val request = remember(iconUrl) {
                    ImageRequest.Builder(context)
                        .data(iconUrl)
                        .build()
                }
                Image(
                    painter = rememberImagePainter(
                        request,
                        imageLoader = LocalImageLoader.current
                    ),
                    contentDescription = "image for ${item.name}",
                    modifier = Modifier.padding(end = Dimens.small).size(Dimens.large),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorScheme.greyDarkScheme.darkest)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = item.name,
                    color = colorScheme.greyDarkScheme.darkest,
                    style = AppTypography.bodyBold,
                )
                // Full path from the root category, e.g. "Root > Parent > Item"
                val categoryPath = StringBuilder(item.name)
                // Walks up the parent links and puts each ancestor in front. Example: item C with
                // parent B, whose parent is A, builds "C", then "B > C", then "A > B > C", and the
                // loop stops at the ancestor whose parentCategory is null.
                var category: CategoryItem? = item.parentCategory
                while (category != null) {
                    categoryPath.insert(0, " > ")
                    categoryPath.insert(0, category.name)
                    category = category.parentCategory
                }
                val path = categoryPath.toString()
                if (path.isNotNullOrEmpty()) {
                    Text(
                        text = "$path",
                        color = colorScheme.greyDarkScheme.dark,
                        style = AppTypography.caption,
                    )
                }
            }
            // Drawn for every suggestion, whether or not it has children.
            AppIcon(
                icon = FontIcons.leftArrowIcon,
                tint = colorScheme.greyDarkScheme.darkest
            )
        }
        Divider(
            modifier = Modifier.padding(top = Dimens.medium),
            color = colorScheme.greyLightScheme.darkest
        )
    }
}

/**
 * Header above a level's children: a clickable back row followed by a line naming this category.
 */
@Composable
fun ParentCategoryInfoItem(
    onClick: () -> Unit,
    item: CategoryItem,
    colorScheme: ThemeColors,
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.medium)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppIcon(
                icon = FontIcons.rightArrowIcon,
                tint = LocalDSColorScheme.current.greyDarkScheme.darkest
            )
            // The back label names this item's own parent. When the item has no parent, it uses a
            // fixed label for all categories.
            val parentName = item.parentCategory?.name ?: "همه دسته\u200cبندی ها"
            Text(
                text = "بازگشت به $parentName",
                color = colorScheme.greyDarkScheme.darkest,
                style = AppTypography.bodyBold,
            )
        }
        // This second line names the item itself, the category whose children are listed below it.
        Text(
            text = "زیردسته\u200cهای ${item.name}",
            color = colorScheme.greyDarkScheme.medium,
            style = AppTypography.subtitle,
        )
    }
}
