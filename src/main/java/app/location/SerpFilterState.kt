/*
 * Holds the current filter object, the category and location selection, and the chosen city and
 * region ids.
 */
package app.location

import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.domain.entity.serp.SerpFilterObject

class SerpFilterState(
    val filterObject: SerpFilterObject,
    val category: CategoryEntity?,
    val selectedCategory: LocationSelection?,
    val cities: List<Long>,
    val regions: List<Long>
) {
    /**
     * This flag is mutable and nullable; it starts as false and can be changed after the state is
     * built.
     */
    var applied: Boolean? = false
}
