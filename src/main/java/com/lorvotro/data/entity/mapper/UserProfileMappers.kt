/*
 * Copies network listing, comment, rate, banner and social network responses into domain objects,
 * and turns a listing into the stored AdEntity row. The functions are independent field-by-field
 * copies. Each nested part is mapped only when present, and most nulls stay null, except where a
 * default such as an empty string or false is written.
 */
package com.lorvotro.data.entity.mapper

import app.entity.AdBadge
import com.lorvotro.core.common.data.db.entity.AdEntity
import com.lorvotro.core.common.data.network.response.Ad
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.data.network.response.Rate
import com.lorvotro.data.entity.model.remote.SocialNetwork
import com.lorvotro.data.entity.model.remote.comment.CommentData
import com.lorvotro.data.entity.model.remote.comment.RateBanner
import com.lorvotro.domain.entity.AdBadgeObject
import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.AdShopConsultantObject
import com.lorvotro.domain.entity.CertificateObject
import com.lorvotro.domain.entity.TagObject
import com.lorvotro.domain.entity.ad.AdTagObject
import com.lorvotro.domain.entity.comment.BannerScoreObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.comment.CommentListingObject
import com.lorvotro.domain.entity.comment.CommentScoreObject
import com.lorvotro.domain.entity.comment.RateBannerObject
import com.lorvotro.domain.entity.rate.RateObject
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.domain.entity.shops.SocialNetworkObject

/**
 * The listings as list rows, field by field, in response order. serpIndex counts on from
 * startIndex; queryId and apiKey are set only for listings that come with them.
 */
fun mapListings(listings: List<Ad>, startIndex: Int, queryId: String?): List<AdObject> =
    listings.mapIndexed { index, ad ->
        AdObject(
            ad.id,
            ad.title,
            ad.location?.let { AdLocationObject(it.region, it.city, it.neighbourhood, it.regionId, it.cityId) },
            ad.priceString,
            ad.sortInfo,
            ad.contactInfo,
            ad.badge?.let { AdBadgeObject(it.icon, it.title, it.color, it.backgroundColor) },
            ad.priceTag?.let { AdTagObject(it.label, it.icon, it.color) },
            ad.certificate?.badge?.let { CertificateObject(it.text, it.icon) },
            ad.thumbImageURL,
            ad.isBumped,
            ad.separatorMessage,
            ad.type,
            ad.shopLogo,
            ad.isSpecial,
            ad.isSpecialInHome,
            ad.tags?.firstOrNull()?.let { TagObject(it.title, it.icon, it.color) },
            ad.isDeliverable,
            ad.titleIcons.orEmpty(),
            ad.shopConsultant?.let { AdShopConsultantObject(it.id, it.slug, it.name, it.image) },
            ad.imagesCount,
            ad.videoThumbnail,
            ad.sticky ?: false,
            startIndex + index,
            null,
            queryId,
            null
        )
    }

/**
 * The listing is flattened into columns. Location and the first tag are stored as their toString
 * text. Price tag and certificate badge are split into separate columns. A null sortInfo or
 * contactInfo becomes "", and a null sticky becomes false through orFalse. Only the first tag is
 * kept, as in mapListings.
 */
fun toAdEntity(ad: Ad) = ad.run {
    AdEntity(
        0,
        id = id,
        title = title,
        location = location?.toString() ?: "",
        priceString = priceString,
        sortInfo = sortInfo.orEmpty(),
        contactInfo = contactInfo.orEmpty(),
        priceTagLabel = priceTag?.label,
        priceTagIcon = priceTag?.icon,
        priceTagColor = priceTag?.color,
        certificateText = certificate?.badge?.text,
        certificateIcon = certificate?.badge?.icon,
        thumbImageURL = thumbImageURL,
        isBumped = isBumped,
        separatorMessage = separatorMessage,
        type = type,
        shopLogo = shopLogo,
        isSpecial = isSpecial,
        isSpecialInHome = isSpecialInHome,
        tags = tags?.getOrNull(0)?.toString(),
        badge = badge?.run {
            // The response badge is copied field by field into the entity's own AdBadge type.
            AdBadge(
                icon = icon,
                title = title,
                color = color,
                backgroundColor = backgroundColor
            )
        },
        isDeliverable = isDeliverable,
        titleIcons = titleIcons?.joinToString("||") ?: "",
        shopConsultant = shopConsultant,
        imagesCount = imagesCount,
        thumbVideoURL = videoThumbnail,
        "",
        isSticky = sticky.orFalse(),
        null
    )
}

/**
 * Scores keep their order, and a null score list stays null rather than becoming empty. The reply
 * becomes a SingleReply, and the listing keeps only its title.
 */
fun mapComment(comment: CommentData) = CommentDataObject(
    comment.id,
    comment.userName,
    comment.iconURL,
    comment.date,
    comment.rate,
    comment.comment,
    comment.scores?.map { CommentScoreObject(it.title, it.value) },
    comment.reply?.let { ReplyObject.SingleReply(it.userName, it.text, it.date) },
    comment.listing?.let { CommentListingObject(it.title) }
)

/**
 * Count, comment count, score and the see-comments value are copied unchanged.
 */
fun mapRate(rate: Rate) = RateObject(rate.count, rate.commentCount, rate.score, rate.seeComments)

/**
 * A null score list stays null; otherwise each score keeps its title and value in order.
 */
fun mapRateBanner(banner: RateBanner) =
    RateBannerObject(banner.rate, banner.rateCount, banner.scores?.map { BannerScoreObject(it.title, it.value) })

/**
 * Only the icon and the url are carried over.
 */
fun mapSocialNetwork(socialNetwork: SocialNetwork) = SocialNetworkObject(socialNetwork.icon, socialNetwork.url)
