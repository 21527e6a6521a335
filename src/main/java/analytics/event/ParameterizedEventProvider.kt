/*
 * Describes one analytics event built from a typed value. Each public constructor stores a fixed
 * kind code together with its value, and both name and parameters switch on that code. The
 * kind-to-type pairing is set only inside those constructors, so each cast in parameters matches
 * the stored payload. name picks the event through the tracker's session. parameters turns the
 * payload into key-value pairs, and some of those pairs are filled only for particular tracker
 * types.
 */
package analytics.event

import android.net.Uri
import analytics.BiAnalyticsTracker
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.core.common.general.extension.orMinusOne
import com.lorvotro.domain.entity.AdDeleteAnswerObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.addetails.isContactTypeExist
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.install.InstallationState
import tracking.isWrappedEvent

// kind selects which event is described; payload holds the matching value
class ParameterizedEventProvider private constructor(
    private val kind: Int,
    private val payload: Any?,
) : EventDescriptor {

    /**
     * The Int form is kind 7. Its name depends on the value, and its parameters are always an
     * empty map.
     */
    constructor(value: Int) : this(7, value)

    constructor(value: AdDeleteAnswerObject) : this(0, value)

    constructor(value: AdObject) : this(1, value)

    constructor(value: AdDetailsObject) : this(2, value)

    constructor(value: InstallationState) : this(3, value)

    constructor(value: CategorySuggestionObject) : this(4, value)

    constructor(value: Category) : this(5, value)

    constructor(value: Map<String, Any>) : this(6, value)

    /**
     * Kind 8 has no branch of its own, so name and parameters both reach it through their else
     * branches.
     */
    constructor(value: Uri) : this(8, value)

    /**
     * Kind 7 is the branch that can give null here. Payloads 20 and 30 both map to
     * thirdUntrackedEvent, while any other Int, say 25, gives no name.
     */
    override fun name(provider: AnalyticsTracker): String? =
        when (kind) {
            0 -> provider.getSession().myListingDelete()
            1 -> provider.getSession().tenthUntrackedEvent()
            2 -> provider.getSession().ninthUntrackedEvent()
            3 -> provider.getSession().installDirect()
            4 -> provider.getSession().sixthUntrackedEvent()
            5 -> provider.getSession().categorySelectHome()
            6 -> provider.getSession().filterApplyClick()
            7 ->
                when (payload) {
                    20 -> provider.getSession().thirdUntrackedEvent()
                    30 -> provider.getSession().thirdUntrackedEvent()
                    else -> null
                }
            else -> provider.getSession().fifthUntrackedEvent()
        }

    /**
     * The returned map itself is never null, unlike the result of name, but its declared value
     * type allows null entries.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, Any?> =
        when (kind) {
            0 -> {
                val value = payload as AdDeleteAnswerObject
                // Builds a single-entry map keyed by the answer's own analyticsKey, so the key
                // changes from one answer to the next. The text passes through orDefault("n/a").
                mapOf(value.analyticsKey to value.text.orDefault("n/a"))
            }
            1 -> {
                val ad = payload as AdObject
                mutableMapOf<String, Any?>().also {
                    // For any tracker other than BiAnalyticsTracker the map stays empty, so only
                    // that tracker receives the serp_ fields.
                    if (provider is BiAnalyticsTracker) {
                        it.put("serp_id", ad.id)
                        it.put("serp_title", ad.title)
                        it.put("serp_city", ad.location?.city.orDefault("n/a"))
                        it.put("serp_neighborhood", ad.location?.neighbourhood.orDefault("n/a"))
                        it.put("serp_region", ad.location?.region.orDefault("n/a"))
                        it.put("serp_price", ad.priceString)
                        it.put("serp_sort_info", ad.sortInfo.orDefault("n/a"))
                        it.put("serp_contact_info", ad.contactInfo.orDefault("n/a"))
                        it.put("serp_price_tag", ad.priceTag?.label.orDefault("n/a"))
                        it.put("serp_certificate_text", ad.certificate?.text.orDefault("n/a"))
                        it.put("serp_thumb_image_url", ad.thumbImageURL)
                        it.put("serp_is_bump", ad.isBumped)
                        it.put("serp_separator_message", ad.separatorMessage.orDefault("n/a"))
                        it.put("serp_type", ad.type)
                        it.put("serp_shop_logo", ad.shopLogo.orDefault("n/a"))
                        it.put("serp_is_special", ad.isSpecial)
                        it.put("serp_is_special_in_home", ad.isSpecialInHome)
                        it.put("serp_tag_label", ad.tags?.title.orDefault("n/a"))
                        it.put("serp_is_deliverable", ad.isDeliverable)
                        it.put("serp_images_count", ad.imagesCount)
                        it.put("serp_video_thumbnail", ad.videoThumbnail.orDefault("n/a"))
                        // serpIndex goes through orMinusOne(). The id, title, price string,
                        // thumbnail URL, type, image count and boolean flags are put in as they
                        // are, with no fallback.
                        it.put("serp_index", ad.serpIndex.orMinusOne())
                    }
                }
            }
            2 -> mutableMapOf<String, Any?>().also {
                val details = payload as AdDetailsObject
                it["region"] = details.location.region.orDefault("n/a")
                it["city"] = details.location.city.orDefault("n/a")
                it["tierOneCategory"] = details.category.level1.orDefault("n/a")
                it["tierTwoCategory"] = details.category.level2.orDefault("n/a")
                it["tierThreeCategory"] = details.category.level3.orDefault("n/a")
                // The flag is set only for ads offering DranoLin. Deliverable ads get
                // secure_delivery and the rest get secure_purchase, both as the string "true"
                // rather than a boolean.
                if (details.isContactTypeExist(ContactInfoType.DranoLin)) {
                    when {
                        details.isDeliverable -> it["secure_delivery"] = "true"
                        !details.isDeliverable -> it["secure_purchase"] = "true"
                    }
                }
            }
            // The installation state is added only for a wrapped-event tracker; otherwise the map
            // is empty.
            3 -> mutableMapOf<String, Any>().also { map ->
                if (provider.isWrappedEvent()) {
                    // The value is the InstallationState object itself, not a string form of it.
                    map["type"] = payload as InstallationState
                }
            }
            4 -> {
                val suggestion = payload as CategorySuggestionObject
                // cId uses Kotlin's toString() on a nullable value, so a missing filter or
                // categoryId becomes the text "null". This differs from q and item, which go
                // through orDefault("n/a").
                mapOf(
                    "cId" to suggestion.filter?.categoryId.toString(),
                    "q" to suggestion.searchedQuery.orDefault("n/a"),
                    "item" to suggestion.title.orDefault("n/a"),
                )
            }
            5 -> mutableMapOf<String, Any?>().also {
                val category = payload as Category
                // Tiers are read by position with getOrNull. For a category with only two tier
                // titles, getOrNull(2) is null, so tierThreeCategory goes through
                // orDefault("n/a"). A longer list contributes only its first three titles.
                it.put("tierOneCategory", category.tierTitles.getOrNull(0).orDefault("n/a"))
                it.put("tierTwoCategory", category.tierTitles.getOrNull(1).orDefault("n/a"))
                it.put("tierThreeCategory", category.tierTitles.getOrNull(2).orDefault("n/a"))
            }
            // The caller's own map instance is returned unchanged, not copied, so any later change
            // the caller makes to it shows through.
            6 -> payload as Map<String, Any>
            7 -> emptyMap()
            else -> mutableMapOf<String, Any?>().also {
                val uri = payload as Uri
                // Uri.getQueryParameter returns null for an absent key. For a link carrying only
                // utm_source=x, utm_source is "x" and the other three keys go through
                // orDefault("n/a").
                it["utm_campaign"] = uri.getQueryParameter("utm_campaign").orDefault("n/a")
                it["utm_medium"] = uri.getQueryParameter("utm_medium").orDefault("n/a")
                it["utm_source"] = uri.getQueryParameter("utm_source").orDefault("n/a")
                it["utm_term"] = uri.getQueryParameter("utm_term").orDefault("n/a")
            }
        }
}
