/*
 * Serializable; the defaults are adId 0, ids null, isExpanded false and totalCount 0.
 */
package com.lorvotro.domain.entity.myad

import java.io.Serializable

data class MyAdInstanceObject(
    val adId: Long? = 0L,
    val ids: Array<Long>? = null,
    val isExpanded: Boolean? = false,
    val totalCount: Int? = 0
) : Serializable
