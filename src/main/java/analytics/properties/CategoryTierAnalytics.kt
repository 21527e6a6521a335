/*
 * Describes a category-selection analytics event whose name and keys depend on kind. Kind 0 uses
 * the home category-select name with lastFilteredTier keys. Any other kind uses the
 * post-category-click name with tierXCategory keys. Both branches read the category's tier titles
 * the same way.
 */
package analytics.properties

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.core.common.general.extension.orDefault
import com.lorvotro.domain.entity.category.CategoryObject

// kind 0: a category picked on the home list (its tiers), any other kind: a category picked in
// the post-listing form
class CategoryTierAnalytics(
	private val kind: Int,
	private val category: CategoryObject
) : EventDescriptor {

	override fun name(provider: AnalyticsTracker): String? {
		return when (kind) {
			0 -> {
				val screenType = "home"
				// Because screenType is fixed to "home", kind 0 always resolves to the session's
				// categorySelectHome name.
				if (screenType == "home") provider.getSession().categorySelectHome() else provider.getSession().categorySelectSerp()
			}
			else -> provider.getSession().postCategoryClick()
		}
	}

	override fun parameters(provider: AnalyticsTracker): Map<String, Any> {
		return when (kind) {
			0 -> {
				val fallback = "n/a"
				val tierTitles = category.getTierTitles()
				// Only the first three tier titles are reported and missing ones become "n/a", so
				// tiers ["Cars"] give "Cars", "n/a", "n/a".
				mapOf(
					"lastFilteredTierOne" to tierTitles.getOrNull(0).orDefault(fallback),
					"lastFilteredTierTwo" to tierTitles.getOrNull(1).orDefault(fallback),
					"lastFilteredTierThree" to tierTitles.getOrNull(2).orDefault(fallback)
				)
			}
			else -> {
				val fallback = "n/a"
				val tierTitles = category.getTierTitles()

				// The post-form branch reads the same three titles as kind 0 but under different
				// keys.
				mutableMapOf<String, Any>(
					"tierOneCategory" to tierTitles.getOrNull(0).orDefault(fallback),
					"tierTwoCategory" to tierTitles.getOrNull(1).orDefault(fallback),
					"tierThreeCategory" to tierTitles.getOrNull(2).orDefault(fallback)
				)

			}
		}
	}

}
