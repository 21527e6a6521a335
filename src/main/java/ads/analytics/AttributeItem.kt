package ads.analytics

import com.lorvotro.domain.entity.TopFilterAttributeObject

/** The page's attribute list the ad-details events carry (the view model's attributesState items). */
typealias AttributeItem = TopFilterAttributeObject
