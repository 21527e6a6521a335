/*
 * Describes the post-ad analytics event. name picks a success or failure event name for three
 * tracker types, and parameters builds one map from seller type, image data, outcome, post
 * duration, the extra attributes, location, category tiers and secure status. Both methods check
 * the tracker's runtime type. Both read only constructor values, so one instance gives the same
 * output each time for the same tracker.
 */
package app.analytics.properties

import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.postad.SellerSecureStatus
import analytics2.FirebaseAnalyticsTracker
import app.analytics2.AnalyticsRequestBuilder
import app.analytics.config.AnalyticsConfigBuilder
import convert.toAnalyticsValue
import tracking.acceptsParameters

class PostAdProperties(
  private val sellerType: String,
  private val withImage: Boolean,
  private val imageCount: Int,
  private val success: Boolean,
  private val attributes: HashMap<String, Any?>,
  private val location: LocationObject?,
  private val category: CategoryObject?,
  private val secureStatus: SellerSecureStatus?,
  private val postAdDurationTime: Pair<Boolean, Any?>
) : EventDescriptor {

  /**
   * Only Firebase, request-builder and config-builder trackers can report postAdFailed when
   * success is false. Any other tracker always gets postAd, whatever the outcome.
   */
  override fun name(provider: AnalyticsTracker): String? {
    val adId = if (provider is FirebaseAnalyticsTracker ||
      provider is AnalyticsRequestBuilder ||
      provider is AnalyticsConfigBuilder
    ) {
      // takeIf yields null when success is false, so the elvis falls through to postAdFailed. A
      // null from postAd() on success also falls through.
      provider.session.postAd().takeIf {
        success
      } ?: provider.session.postAdFailed()
    } else {
      provider.session.postAd()
    }
    return adId
  }

  override fun parameters(provider: AnalyticsTracker): Map<String, Any?> {

    val isTracked = provider is AnalyticsRequestBuilder ||
      provider is FirebaseAnalyticsTracker ||
      provider is AnalyticsConfigBuilder

    // If acceptsParameters is false and the tracker is not one of the three types, the run block
    // is skipped and an empty mutable map is returned.
    val map = (acceptsParameters(provider) || isTracked).takeIf {
      it
    }?.run {
      // The duration key depends on postAdDurationTime.first: true gives post_time_withlogin,
      // false gives post_time_withoutlogin. The second value is stored as is, and may be null.
      val parameters = mutableMapOf(
        "sellerType" to orDefault(
          sellerType,
          "n/a"
        ),
        "isWithImage" to toAnalyticsValue(
          withImage
        ),
        provider.keys.imageCount() to imageCount.toString(),
        "success" to toAnalyticsValue(
          success
        ),
        if (postAdDurationTime.first) {
          "post_time_withlogin"
        } else {
          "post_time_withoutlogin"
        } to postAdDurationTime.second
      )
      // Order matters here. Attribute keys overwrite any of the five base entries with the same
      // name. The location, category and secure keys set below overwrite attributes in turn.
      parameters.putAll(attributes)
      parameters["region"] = orDefault(location?.province?.name, "n/a")
      // Only the first city is read. A null location, null city list or empty list passes null to
      // orDefault along with the n/a fallback.
      parameters["city"] = orDefault(location?.cities?.getOrNull(0)?.name, "n/a")
      parameters["neighborhood"] = orDefault(
        location?.district?.name,
        "n/a"
      )
      // Tiers are read by position 0, 1 and 2. For example, a category with two tier titles passes
      // null for tierThreeCategory.
      parameters["tierOneCategory"] = orDefault(
        category?.tierTitles?.getOrNull(0),
        "n/a"
      )
      parameters["tierTwoCategory"] = orDefault(
        category?.tierTitles?.getOrNull(1),
        "n/a"
      )
      parameters["tierThreeCategory"] = orDefault(
        category?.tierTitles?.getOrNull(2),
        "n/a"
      )
      // SUCCESS_PAYMENT adds only secure_purchase, and SUCCESS_DELIVERY adds only secure_delivery.
      // Any other status, or null, adds neither key.
      if (secureStatus != null) {
        when (secureStatus) {
          SellerSecureStatus.SUCCESS_PAYMENT -> parameters["secure_purchase"] = "true"
          SellerSecureStatus.SUCCESS_DELIVERY -> parameters["secure_delivery"] = "true"
          else -> {}
        }
      }
      parameters
    } ?: mutableMapOf()

    return map
  }
}
