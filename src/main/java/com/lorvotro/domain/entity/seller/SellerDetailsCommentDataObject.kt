/*
 * Holds one comment entry; all fields, the scores list included, are nullable, so readers must
 * handle missing values.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject

data class SellerDetailsCommentDataObject(
    val id: Long?,
    val userName: String?,
    val iconURL: String?,
    val date: String?,
    val rate: Float?,
    val comment: String?,
    val scores: List<SellerCommentScoreObject>?
) : DomainObject
