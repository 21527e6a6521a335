package com.lorvotro.mobile.feature.details.model

import com.lorvotro.mobile.items.mv3.ListingTyped
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.tools.AllOffersApiBuilder

/**
 * One loaded listing page: the query it answers (its page, and isFeatured set when the page goes
 * before the head), the listings and the total count, or the error of a FAIL.
 */
class Aggregator(
        val type: ResultType,
        val builder: AllOffersApiBuilder,
        val items: List<ListingTyped> = emptyList(),
        val totalCount: Int = 0,
        val error: RetrofitException? = null
)
