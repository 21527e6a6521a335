/*
 * Maps the paid-features page's server models into view items. A group becomes its header plus its
 * mapped features. A feature card takes its price from one option and carries a mapped bottom
 * sheet. Notices, listing info and promotion details each become a flat view item. None of these
 * functions reads or keeps state, so they can be called in any order.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.location.model.Notice
import app.modal.BnplInfoItem
import app.modal.ListingInfoItem
import app.modal.ZaldeFenGroupUiModel
import app.modal.ZaldeFenModalViewItem
import app.modal.ZaldeFenSelectionOptionViewItem
import app.modal.ZaldeFenTitleViewItem
import app.modal.ZaldeFenViewItem
import app.notice.NoticeViewItem
import app.promotion.ListingInfo
import app.promotion.PromotionDetails
import app.promotion.ZaldeFenGroup
import app.promotion.ZaldeFenItem
import app.promotion.ZaldeFenModalDescription
import app.promotion.ZaldeFenModalDetails
import app.promotion.ZaldeFenModalImage
import app.promotion.ZaldeFenModalSelectionTitle
import app.promotion.ZaldeFenModalTitle
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.core.common.presentation.model.BannerType
import com.lorvotro.core.common.presentation.util.parseColor
import com.lorvotro.core.common.presentation.util.toAnnotatedString
import com.lorvotro.promotion.domain.entity.zaldefen.PromotionType
import com.lorvotro.promotion.domain.entity.zaldefen.ZaldeFenItemType

// Server models of the paid-features page -> the page's view items. Nothing starts selected:
// the view model applies the default selections afterwards.

internal fun ZaldeFenGroup.toViewItem(): ZaldeFenGroupUiModel = ZaldeFenGroupUiModel(
    header = ZaldeFenTitleViewItem(
        id = id,
        title = header.title,
        image = header.image,
        color = header.color.parseColor(),
        collapsible = header.isCollapsible,
        isHidden = header.isHidden,
    ),
    features = items.map { it.toViewItem() }
)

// The card shows the price of the default option, else of the first one.
internal fun ZaldeFenItem.toViewItem(): ZaldeFenViewItem {
    // If no option is marked default, the first option is used; with no options at all the price
    // becomes an empty string. For example, with options priced 5000 and 8000 where the second is
    // the default, the card shows 8000 after formatNumber.
    val option = modalDetails.selectionOptions.firstOrNull { it.default }
        ?: modalDetails.selectionOptions.firstOrNull()
    return ZaldeFenViewItem(
        uId = uId,
        id = id,
        title = title,
        description = description,
        price = option?.price?.toLong()?.formatNumber().orEmpty(),
        icon = icon,
        isSelected = false,
        isEnabled = enabled,
        modal = modalDetails.toViewItem(title),
        isBump = type == ZaldeFenItemType.BUMP,
        isDefault = default,
        key = key
    )
}

/**
 * featureTitle becomes the sheet title whenever the content has no title item.
 */
internal fun ZaldeFenModalDetails.toViewItem(featureTitle: String): ZaldeFenModalViewItem {
    // Null content is treated as an empty list, so the image, description and selection title all
    // fall back to empty strings.
    val items = contentItems.orEmpty()
    // For each kind of content item only the first of that type is used, and any later ones are
    // ignored.
    return ZaldeFenModalViewItem(
        sheetTitle = items.filterIsInstance<ZaldeFenModalTitle>().firstOrNull()?.text ?: featureTitle,
        imageUrl = items.filterIsInstance<ZaldeFenModalImage>().firstOrNull()?.url.orEmpty(),
        description = items.filterIsInstance<ZaldeFenModalDescription>().firstOrNull()?.text.orEmpty(),
        selectionTitle = items.filterIsInstance<ZaldeFenModalSelectionTitle>().firstOrNull()?.text.orEmpty(),
        confirmActionText = actionText,
        options = selectionOptions.map {
            // Unlike the card's price, every option's price is formatted here and there is no
            // empty fallback.
            ZaldeFenSelectionOptionViewItem(
                uId = it.uId,
                id = it.id,
                title = it.title,
                description = it.description,
                price = it.price.toLong().formatNumber(),
                isDefault = it.default,
                remaining = it.remaining,
                key = it.key
            )
        }
    )
}

/**
 * valueOf throws IllegalArgumentException when the notice type's name matches no BannerType
 * constant.
 */
internal fun Notice.toViewItem(): NoticeViewItem =
    NoticeViewItem(type = BannerType.valueOf(type.name), title = title, description = description)

internal fun ListingInfo.toViewItem(): ListingInfoItem = ListingInfoItem(
    name = title,
    statusLabel = statusText,
    description = description.toAnnotatedString(),
    timePassed = timeLabel,
    imageUrl = imageUrl,
    statusColor = statusColor.parseColor(),
    deeplink = deeplink
)

/**
 * isBnpl is true for exactly one promotion type, and every other type maps to false.
 */
internal fun PromotionDetails.toViewItem(): BnplInfoItem = BnplInfoItem(
    title = title,
    description = description,
    buttonText = buttonText,
    buttonUrl = buttonUrl,
    isBnpl = type == PromotionType.SnappPay
)
