/*
 * Extends the ad-details event with an ad id, sent only to wrapped-event trackers under a key
 * chosen by variant, and names the event by the same variant.
 */
package ads.analytics

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import tracking.isWrappedEvent

class ShopAdEvent(
    detail: AdDetailsObject,
    private val adId: Long,
    attributes: List<TopFilterAttributeObject>,
    private val variant: Int
) : AdDetailsEvent(detail, attributes) {

    /**
     * Variant 0 uses shopId, 1 uses relatedShopId, and any other value, such as 2 or -1, uses
     * shopOtherAdId; non-wrapped trackers get an empty map instead of the parent's six-key map.
     */
    override fun parameters(provider: AnalyticsTracker): Map<String, String> {
        return when(variant) {
            0 -> provider.takeIf { it.isWrappedEvent }?.run {
                mutableMapOf(
                    keys.shopId to adId.toString()
                ).apply {
                    putAll(super.parameters(provider))
                }
            } ?: mutableMapOf()
            1 -> provider.takeIf { it.isWrappedEvent }?.run {
                mutableMapOf(
                    keys.relatedShopId to adId.toString()
                ).apply {
                    // The parent's map is merged after the id, so its entries win on a shared key.
                    putAll(super.parameters(provider))
                }
            } ?: mutableMapOf()
            else -> provider.takeIf { it.isWrappedEvent }?.run {
                mutableMapOf(
                    keys.shopOtherAdId to adId.toString()
                ).apply {
                    putAll(super.parameters(provider))
                }
            } ?: mutableMapOf()
        }
    }

    override fun name(provider: AnalyticsTracker): String? {
        return when(variant){
            0 -> provider.session.shopAd()
            1 -> provider.session.relatedShopAd()
            else -> provider.session.shopOtherAd()
        }
    }
}
