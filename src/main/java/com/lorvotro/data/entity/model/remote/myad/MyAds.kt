/*
 * Pairs a total count with a list of listings, both non-null.
 */
package com.lorvotro.data.entity.model.remote.myad

data class MyAds(
    val totalCount: Int,
    val listings: List<MyAd>
)
