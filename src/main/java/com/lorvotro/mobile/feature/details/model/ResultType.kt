package com.lorvotro.mobile.feature.details.model

/**
 * Outcome of a listing page request: ADD carries the page's items, FAIL the error.
 */
enum class ResultType {
    ADD, FAIL
}
