/*
 * Pairs a page of ads with a nullable overall count.
 */
package com.lorvotro.domain.entity

data class AdsObject(val totalCount: Long?, val ads: List<AdObject>)
