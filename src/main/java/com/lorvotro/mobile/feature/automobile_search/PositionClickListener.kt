package com.lorvotro.mobile.feature.automobile_search

import com.lorvotro.domain.entity.carsearch.CarObject

/**
 * A row of the car search (used by CarSearchFragment, which names it by this shrunk name):
 * a brand (first level, with the query key its models are searched by) or one of its models
 * (second level, with its brand as parent), picked or not.
 */
typealias PositionClickListener = CarObject
