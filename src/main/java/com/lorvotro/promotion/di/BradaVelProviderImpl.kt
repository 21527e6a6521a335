/*
 * Fetches paid-feature data through the repository held by DataRepositoryHolder and rebuilds it as
 * the promotion API's BradaVelResult, so callers of PromotionApiListener see only API types. The
 * conversion is one expression: the repository result goes into let, and each nested part is
 * copied field by field into its API counterpart. Nullable parts stay null, lists keep their
 * order, and enum types are looked up by value with a fallback constant. Exceptions from the cast
 * or the repository call are not caught here and reach the caller.
 */
package com.lorvotro.promotion.di

import app.promotion.ZaldeFenModalDescription
import app.promotion.ZaldeFenModalImage
import app.promotion.ZaldeFenModalItem
import app.promotion.ZaldeFenModalSelectionTitle
import app.promotion.ZaldeFenModalTitle
import app.promotion.ZaldeFenSourceParser
import com.lorvotro.promotion.api.Description
import com.lorvotro.promotion.api.Image
import com.lorvotro.promotion.api.Item
import com.lorvotro.promotion.api.BradaVelGroup
import com.lorvotro.promotion.api.BradaVelHeaderInfo
import com.lorvotro.promotion.api.BradaVelItem
import com.lorvotro.promotion.api.BradaVelItemType
import com.lorvotro.promotion.api.BradaVelListingInfo
import com.lorvotro.promotion.api.BradaVelModalDetails
import com.lorvotro.promotion.api.BradaVelPromotionDetails
import com.lorvotro.promotion.api.BradaVelPromotionType
import com.lorvotro.promotion.api.BradaVelResult
import com.lorvotro.promotion.api.BradaVelSelectionOption
import com.lorvotro.promotion.api.PromotionApiListener
import com.lorvotro.promotion.api.SelectionTitle
import com.lorvotro.promotion.api.Title
import com.lorvotro.promotion.data.ZaldeFenRepositoryImpl
import data.holders.DataRepositoryHolder
import javax.inject.Inject

/**
 * Holds no state besides the holder, and holder.repository is read again on every call rather than
 * cached here.
 */
class BradaVelProviderImpl
/**
 * Dagger builds this through its constructor, and PromotionDiModule binds it as the singleton
 * PromotionApiListener.
 */
@Inject
constructor(
    private val getBradaVelUseCase: DataRepositoryHolder,
) : PromotionApiListener {

    // routingSource is parsed before the call. The holder's repository must be a
    // ZaldeFenRepositoryImpl, or the cast throws ClassCastException.
    override suspend fun getBradaVel(
        listingIdOrFeature: String, action: Int, routingSource: String
    ) =
        (getBradaVelUseCase.repository as ZaldeFenRepositoryImpl).getBradaVel(
            listingIdOrFeature, action, ZaldeFenSourceParser.parse(routingSource)
        ).let {
            // The nested parts are converted, while notice, bumpMessage and vatPercent at the end
            // are passed through unchanged.
            BradaVelResult(
                listingInfo = it.listingInfo?.run {
                    // This runs only when listingInfo is non-null; a null listingInfo yields null,
                    // not an empty BradaVelListingInfo.
                    BradaVelListingInfo(
                        title = title,
                        caption = caption,
                        statusText = statusText,
                        statusColor = statusColor,
                        description = description,
                        imageUrl = imageUrl,
                        timeLabel = timeLabel,
                        categoryId = categoryId,
                        rootCategoryId = rootCategoryId,
                        categoryName = categoryName,
                        rootCategoryName = rootCategoryName,
                        cityId = cityId,
                        cityName = cityName,
                        districtId = districtId,
                        districtName = districtName,
                        deeplink = deeplink
                    )
                },
                promotionDetails = it.promotionDetails?.run {
                    // The enum is matched on its value field, and the first match wins. If no
                    // constant matches, the type falls back to LormeDor instead of failing.
                    BradaVelPromotionDetails(
                        type = BradaVelPromotionType.values()
                            .find { promotionType -> promotionType.value == type.value }
                            ?: BradaVelPromotionType.LormeDor,
                        title = title,
                        description = description,
                        buttonText = buttonText,
                        buttonUrl = buttonUrl
                    )
                },
                groups = it.groups.map { group ->
                    BradaVelGroup(
                        id = group.id,
                        title = group.title,
                        header = group.header.run {
                            // Unlike listingInfo, the header is read without a null check, so
                            // every group gets a BradaVelHeaderInfo. The items below map one to
                            // one in order, and an item type value that matches no
                            // BradaVelItemType becomes UNDEFINED.
                            BradaVelHeaderInfo(
                                title = title,
                                image = image,
                                color = color,
                                isCollapsible = isCollapsible,
                                isHidden = isHidden,
                            )
                        },
                        items = group.items.map { item ->
                            BradaVelItem(
                                uId = item.uId,
                                id = item.id,
                                title = item.title,
                                description = item.description,
                                key = item.key,
                                icon = item.icon,
                                enabled = item.enabled,
                                default = item.default,
                                remaining = item.remaining,
                                type = BradaVelItemType.values().find { type ->
                                    type.value == item.type.value
                                } ?: BradaVelItemType.UNDEFINED,
                                modalDetails = item.modalDetails.run {
                                    // modalDetails is non-null here, but contentItems may be null
                                    // and then stays null. Otherwise, mapNotNull keeps only the
                                    // five known ZaldeFen modal subtypes and drops any other. For
                                    // example, [ZaldeFenModalTitle, ZaldeFenModalImage, another
                                    // subtype] becomes [Title, Image], two entries from three, so
                                    // the output list can be shorter than the input.
                                    BradaVelModalDetails(
                                        contentItems = contentItems?.mapNotNull { modalContent ->
                                            when (modalContent) {
                                                is ZaldeFenModalDescription -> Description(
                                                    modalContent.text
                                                )

                                                is ZaldeFenModalImage -> Image(modalContent.url)
                                                is ZaldeFenModalItem -> Item(
                                                    modalContent.title,
                                                    modalContent.icon
                                                )

                                                is ZaldeFenModalSelectionTitle -> SelectionTitle(
                                                    modalContent.text
                                                )

                                                is ZaldeFenModalTitle -> Title(modalContent.text)

                                                else -> null
                                            }
                                        },
                                        selectionOptions = selectionOptions.map { option ->
                                            option.run {
                                                // selectionOptions is non-null and mapped one to one
                                                // in order. All eleven fields, price and
                                                // analyticsKey included, are copied without change,
                                                // and actionText is set after the list.
                                                BradaVelSelectionOption(
                                                    uId = uId,
                                                    id = id,
                                                    title = title,
                                                    description = description,
                                                    price = price,
                                                    key = key,
                                                    analyticsKey = analyticsKey,
                                                    enabled = enabled,
                                                    selected = selected,
                                                    default = default,
                                                    remaining = remaining
                                                )
                                            }
                                        },
                                        actionText = actionText
                                    )
                                }
                            )
                        }
                    )
                },
                notice = it.notice,
                bumpMessage = it.bumpMessage,
                vatPercent = it.vatPercent
            )
        }
}
