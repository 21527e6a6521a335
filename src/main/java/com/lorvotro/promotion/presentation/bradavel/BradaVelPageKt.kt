/*
 * Builds the Compose screen where a listing's paid features are chosen and paid for, from a
 * BradaVelViewModel's state. bradaVelPage starts loading through a LaunchedEffect, collects the
 * view model's state and passes it, with an actions object, to BradaVelContent. BradaVelContent
 * stacks a weighted scrolling list above a pay footer. Each composable here only reads state and
 * reports user input through BradaVelActions or analytics events. The one local state it keeps is
 * which feature groups are expanded, plus the measured height of the pay button.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorvotro.core.common.compose.LocalAnalytics
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.core.common.general.extension.toPersianDigits
import com.lorvotro.core.common.presentation.model.BannerType
import com.lorvotro.core.common.presentation.util.toStyledAnnotatedString
import com.lorvotro.promotion.R
import com.lorvotro.trumpetds.ui.button.FilledButton
import com.lorvotro.trumpetds.ui.card.ZaldeFenCard
import com.lorvotro.trumpetds.ui.card.ZaldeFenGroupTitle
import com.lorvotro.trumpetds.ui.card.PromotionCard
import com.lorvotro.trumpetds.ui.foundation.shadow.dsShadow
import com.lorvotro.trumpetds.ui.image.SquareImage
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.LocalDSShadows
import com.lorvotro.trumpetds.ui.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.util.toLocalizedText
import dimens.Dimens
import kotlinx.coroutines.launch
import app.modal.BnplInfoItem
import app.modal.ListingInfoItem
import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenTitleViewItem
import app.modal.ZaldeFenViewItem
import app.notice.NoticeViewItem

@Composable
fun bradaVelPage(
    bradaVelViewModel: BradaVelViewModel,
    path: Long?,
    action: Int?,
    feature: String?,
    zaldeFenSource: String?,
    bazaarVersionCode: Long,
    bazaarVersionName: String?,
    flavor: String?,
) {
    // The LaunchedEffect block gets the version code, version name and flavor values from the
    // composition where its key set last changed, not later ones.
    val viewModel = bradaVelViewModel
    // Only the listing, action, feature and source restart loading.
    LaunchedEffect(
        path, action, feature, zaldeFenSource,
        block = BradaVelPageSetDataEffect(
            viewModel, path, action, feature, zaldeFenSource, bazaarVersionCode, bazaarVersionName, flavor,
        ),
    )
    // Reading .value here makes each new state emission recompose the whole page.
    val state = viewModel.state.collectAsState().value
    val actions = rememberBradaVelActions(viewModel)
    BradaVelContent(state, actions)
}

@Composable
fun BradaVelContent(
    state: BradaVelState,
    actions: BradaVelActions,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // The list comes first and takes weight(1f), so the footer keeps its measured height and stays
    // at the bottom whether the list is short or long.
    Column(
        modifier = modifier.background(LocalDSColorScheme.current.neutral().background),
    ) {
        BradaVelLazyColumn(
            scope = this,
            noticeViewItem = state.noticeViewItem,
            listingInfo = state.listingInfo,
            bnplInfo = state.bnplInfo,
            featureGroups = state.featureGroups,
            actions = actions,
        )
        PayFooterContent(
            scope = this,
            totalAmount = state.totalAmount,
            isSubmitting = state.isSubmitting,
            isEnabled = hasSelectedFeature(state),
            actions = actions,
        )
    }
}

@Composable
fun NoticeBanner(item: NoticeViewItem) {
    val colors = LocalDSColorScheme.current
    // The when has no else branch, so a new BannerType value needs a colour case here.
    val bgColor =
        when (item.type) {
            BannerType.INFO -> colors.blue().background
            BannerType.WARNING -> colors.neutralScheme.background
            BannerType.ERROR -> colors.error().background
        }
    // The outer padding comes before background and acts as a margin. The inner padding comes
    // after it and insets the text inside the coloured rounded box.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.large)
                .background(
                    color = bgColor,
                    shape =
                        RoundedCornerShape(
                            Dimens.small,
                        ),
                ).padding(Dimens.small),
    ) {
        // The title row is left out when title is null; the description is always shown.
        item.title?.let { title ->
            Text(
                text = title.toLocalizedText().toAnnotatedString(),
                color = colors.greyDarkScheme.primary,
                style = AppTypography.subtitleBold,
            )
        }
        Text(
            text = item.description.toLocalizedText().toAnnotatedString(),
            color = colors.greyDarkScheme.primary,
            style = AppTypography.body,
        )
    }
}

@Composable
fun ListingInfo(
    item: ListingInfoItem,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(Dimens.medium)
    Column(
        modifier =
            Modifier.padding(
                horizontal = Dimens.large,
                vertical = Dimens.large,
            ),
    ) {
        val colors = LocalDSColorScheme.current
        // Modifier order matters: clip comes before clickable, so the ripple is cut to the rounded
        // shape. Padding comes after clickable, so the whole card, padding included, takes taps.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .dsShadow(LocalDSShadows.current.light01, colors.neutral().border, shape)
                    .background(colors.neutral().surface)
                    .border(BorderStroke(1.dp, colors.neutral().border), shape)
                    .clickable(onClick = onClick)
                    .padding(Dimens.large),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SquareImage(
                    imageUrl = item.imageUrl,
                    size = Dimens.imageSize,
                )
                // weight(1f) gives the text column the width left after the image, which lets the
                // single-line name ellipsize instead of pushing the row wider.
                Column(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(start = Dimens.medium),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = item.name,
                        color = colors.greyDarkScheme.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body,
                    )
                    Text(
                        text = item.timePassed,
                        color = colors.greyDarkScheme.secondary,
                        style = AppTypography.small,
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(vertical = Dimens.medium),
                color = colors.neutral().border,
            )
            Text(text = item.statusLabel, color = item.statusColor, style = AppTypography.subtitle)
            Text(
                text = item.description,
                modifier = Modifier.padding(top = Dimens.medium),
                color = colors.greyDarkScheme.primary,
                style = AppTypography.caption,
            )
        }
    }
}

@Composable
fun BNPLInfo(
    item: BnplInfoItem,
    onClick: () -> Unit,
) {
    // The two padding calls add up to large horizontal and top spacing and a smaller bottom gap
    // before the intro text.
    PromotionCard(
        isSnappPay = item.isBnpl,
        title = item.title,
        description = item.description,
        modifier =
            Modifier
                .padding(horizontal = Dimens.large)
                .padding(
                    top = Dimens.large,
                    bottom = Dimens.small,
                ),
        buttonText = item.buttonText,
        onClick = onClick,
    )
}

@Composable
fun IntroText() {
    Text(
        modifier =
            Modifier
                .padding(Dimens.large)
                .testTag("paid_features_intro"),
        text = "با امکانات زیر بازدید آگهی خود را افزایش دهید.",
        style = AppTypography.bodyLarge,
        color = LocalDSColorScheme.current.greyDarkScheme.primary,
    )
}

@Composable
fun ZaldeFenGroupHeader(
    header: ZaldeFenTitleViewItem,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // The expansion flag from the list is passed as isExpanded; the header only reports taps
    // through onToggleExpand and holds no state of its own.
    ZaldeFenGroupTitle(
        title = header.title,
        imageUrl = header.image,
        color = header.color,
        onToggleExpand = onClick,
        isExpandable = header.collapsible,
        isExpanded = isEnabled,
        modifier =
            Modifier
                .padding(
                    horizontal = Dimens.small,
                    vertical = Dimens.large,
                ).testTag("paid_feature_group_${header.id}"),
    )
}

@Composable
fun ZaldeFenCardItem(
    item: ZaldeFenViewItem,
    selectedKey: String?,
    isEnabled: Boolean,
    actions: BradaVelActions,
) {
    // The test tag includes the feature id, so each card can be found on its own in UI tests.
    val modifier =
        Modifier
            .padding(horizontal = Dimens.small)
            .padding(bottom = Dimens.large)
            .testTag("paid_feature_card_${item.id}")
    ZaldeFenCard(
        title = item.title.toStyledAnnotatedString(),
        price = item.price.toAnnotatedString(),
        description = item.description.toAnnotatedString(),
        modifier = modifier,
        additionalText = item.displayPrice.toAnnotatedString(),
        badgeUrl = item.icon,
        isChecked = item.isSelected,
        onClick = { checked -> actions.onFeatureCheckedChange(selectedKey, item, checked) },
        onAdditionalTextClick = { actions.onFeatureInfoClick(selectedKey, item) },
        isEnabled = isEnabled,
        hasDiscount = item.hasDiscount,
    )
}

@Composable
fun BnplBanner(
    item: BnplInfoItem?,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val analytics = LocalAnalytics.current
    // The effect is keyed on nullness, not on the item itself. The view event fires on first
    // composition and again only when item switches between null and non-null, not when a non-null
    // item's content changes.
    LaunchedEffect(item == null) {
        analytics?.dispatch(BnplBannerViewEvent(item))
    }
    // When no item is supplied, a fallback built from string resources is shown. The click event
    // still carries the original item, which may be null.
    BNPLInfo(
        item =
            item
                ?: BnplInfoItem(
                    title = context.getString(R.string.paid_features_bnpl_title),
                    description = context.getString(R.string.paid_features_bnpl_description),
                    buttonText = context.getString(R.string.paid_features_bnpl_cta),
                ),
        onClick = {
            analytics?.dispatch(BnplBannerClickEvent(item))
            onClick()
        },
    )
}

@Composable
fun PayFooterContent(
    scope: ColumnScope,
    totalAmount: Int,
    isSubmitting: Boolean,
    isEnabled: Boolean,
    actions: BradaVelActions,
) {
    val density = LocalDensity.current
    // This holds the pay button's measured height in pixels; 0 means it has not been measured yet.
    val bottomPaddingPx = remember { mutableIntStateOf(0) }
    // The amount column takes the measured height of the pay button
    val amountModifier =
        if (bottomPaddingPx.intValue > 0) {
            Modifier.height(with(density) { bottomPaddingPx.intValue.toDp() })
        } else {
            Modifier
        }
    val shadows = LocalDSShadows.current
    val colors = LocalDSColorScheme.current
    Box(
        modifier =
            Modifier
                .dsShadow(shadows.light03, colors.neutral().border, RectangleShape)
                .padding(
                    Dimens.large,
                ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onSizeChanged writes the new height into state, which recomposes the footer so the
            // amount column matches the button height.
            FilledButton(
                modifier =
                    Modifier
                        .onSizeChanged {
                            bottomPaddingPx.intValue = it.height
                        }.testTag("paid_features_pay_button"),
                text = if (totalAmount > 0) "تکمیل خرید" else "فعالسازی",
                onClick = actions::onPayClick,
                shape = RoundedCornerShape(50),
                contentPadding = PaddingValues(horizontal = Dimens.extraLarge, vertical = Dimens.small),
                enabled = isEnabled,
                isLoading = isSubmitting,
            )
            Spacer(modifier = Modifier.weight(1f))
            // SpaceBetween, together with the height copied from the button, puts the caption at
            // the button's top edge and the amount at its bottom edge.
            Column(
                modifier = amountModifier,
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = "جمع پرداختی",
                    color = colors.greyDarkScheme.primary,
                    style = AppTypography.caption,
                )
                Text(
                    text =
                        if (totalAmount > 0) {
                            buildString {
                                // The amount is widened to Long, passed through formatNumber and
                                // then toPersianDigits, and followed by the currency word.
                                append(totalAmount.toLong().formatNumber().toPersianDigits())
                                append(" تومان")
                            }
                        } else {
                            "رایگان"
                        },
                    modifier =
                        Modifier.testTag(
                            "paid_features_total_amount",
                        ),
                    color = colors.greyDarkScheme.primary,
                    style = AppTypography.subtitle,
                )
            }
        }
    }
}

@Composable
internal fun BradaVelLazyColumn(
    scope: ColumnScope,
    noticeViewItem: NoticeViewItem?,
    listingInfo: ListingInfoItem?,
    bnplInfo: BnplInfoItem?,
    featureGroups: List<ZaldeFenGroupUiModel>,
    actions: BradaVelActions,
) {
    // with(scope) is needed so the ColumnScope-only weight modifier can be used on the Spacer and
    // on the LazyColumn.
    with(scope) {
        // Return early for empty content
        if (featureGroups.isEmpty()) {
            // With no groups, a weighted spacer still fills the space, so the footer stays at the
            // bottom. The notice, listing and banner items are not shown in this case.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.weight(1f),
            )
            return
        }

        // Groups flagged as expanded start open
        val expandedIds =
            remember {
                mutableStateOf(
                    featureGroups
                        .filter { !it.header.isHidden }
                        .map { it.header.id }
                        .toSet(),
                )
            }

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val analytics = LocalAnalytics.current

        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
        ) {
            // LazyColumn keys must be unique. The fixed string keys, the group ids and the
            // "group-feature" keys must not repeat, or the list throws at runtime.
            if (noticeViewItem != null) {
                item(key = "notice-banner") {
                    NoticeBanner(noticeViewItem)
                }
            }
            if (listingInfo != null) {
                item(key = "listing-info") {
                    ListingInfo(listingInfo) { actions.onListingClick() }
                }
            }
            item(
                key = "bnpl-banner",
            ) {
                BnplBanner(bnplInfo) {
                    actions.onBnplClick()
                }
            }
            item(key = "intro-text") {
                IntroText()
            }
            featureGroups.forEach { group ->
                val groupId = group.header.id
                // A group that is not expanded still lists its feature cards, but they are given
                // isEnabled false.
                val isEnabled = groupId in expandedIds.value
                item(key = groupId) {
                    ZaldeFenGroupHeader(
                        header = group.header,
                        isEnabled = isEnabled,
                    ) {
                        // Toggling builds a new set rather than changing the old one, so the state
                        // write triggers recomposition. isEnabled is the value from before the
                        // tap, so the event reports the new state.
                        expandedIds.value =
                            if (isEnabled) expandedIds.value - groupId else expandedIds.value + groupId
                        analytics?.dispatch(ZaldeFenGroupClickEvent(groupId, !isEnabled))
                        if (!isEnabled) {
                            // Only on expand does this scroll the header to the top of the
                            // viewport so its cards show below it. If the header is not among the
                            // visible items, nothing scrolls.
                            coroutineScope.launch {
                                listState.layoutInfo.visibleItemsInfo
                                    .firstOrNull { it.key == groupId }
                                    ?.let { listState.animateScrollToItem(it.index) }
                            }
                        }
                    }
                }
                // Keys are prefixed with the group id, so the same feature id can appear in two
                // groups without a key clash. A repeated id within one group would still clash.
                items(
                    items = group.features,
                    key = { "$groupId-${it.id}" },
                ) { feature ->
                    ZaldeFenCardItem(
                        item = feature,
                        selectedKey = groupId,
                        isEnabled = isEnabled,
                        actions = actions,
                    )
                }
            }
        }
    }
}

@Composable
internal fun previewZaldeFenPageState(): BradaVelState {
    val colors = LocalDSColorScheme.current
    return BradaVelState(
        noticeViewItem =
            NoticeViewItem(
                type = BannerType.INFO,
                title = "<strong>نکته:</strong> انتخاب بامپ",
                description = "از بین آیتمهای نوع <strong>«بامپ»</strong> تنها <strong>1</strong> مورد قابل استفاده است.",
            ),
        listingInfo =
            ListingInfoItem(
                name = "فروش فوری مبلمان ۷ نفره در جنت‌آباد خانگی زیبا جادار مطمئن",
                statusLabel = "در انتظار تایید",
                description = AnnotatedString("آگهی شما با موفقیت ثبت شده و در صف انتشار قرار دارد."),
                timePassed = "لحظاتی پیش در تهران، هفت تیر",
                imageUrl = "https://www.marketplace.example/_next/static/media/logo.6b1399a2.svg?w=128&q=undefined",
                statusColor = colors.brand().main,
                deeplink = "",
            ),
        bnplInfo =
            BnplInfoItem(
                title = "خرید قسطی با اسنپ پی",
                description = "بسته دلخواهتو قسطی بخر و فروشت رو بالا ببر!",
                buttonText = "مشاهده بسته‌ها",
            ),
        featureGroups = emptyList(),
    )
}
