package com.lorvotro.mobile.feature.details.model

/**
 * One listing page request of the list presenters: the page to fetch, the lowest page loaded, the
 * number of tail pages loaded, and whether the page goes before the head (a previous page). The
 * presenters always pass false as the last argument.
 */
class Request(
        val page: Int,
        val headPage: Int,
        val tailPage: Int,
        val isPrevious: Boolean,
        val refresh: Boolean
)
