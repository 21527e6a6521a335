package com.lorvotro.data.datasource.serp

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SerpLocationShapes

/**
 * A search's listings loaded so far (as the pager's summaries), with its selected location's distances, whether the
 * server has more, and the shape of the filter's location.
 */
class SerpPage(val listings: List<DomainObject>, val configs: Configs, val filter: Filter?) {
    class Configs(val selectedLocation: SelectedLocation, val hasMoreItems: Boolean)
    class SelectedLocation(val distance: Double?, var wastedDistance: Double = 0.0)
    class Filter(val params: Params?)
    class Params(val location: SerpLocationShapes)
}
