/*
 * Pairs a non-null ad list with a separate totalCount the class never checks against ads.size.
 */
package com.lorvotro.domain.entity

data class MyAdsObject(
        val totalCount: Int,
        val ads: List<MyAdObject>
)
