/*
 * Pairs one remote ad-details attribute with its optional stored attribute, option list and
 * values. Only remoteAttribute is required, and every other field defaults to null.
 */
package com.lorvotro.data.datasource.addetails

import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.network.response.AdDetailsAttribute

data class Aggregator(
    val remoteAttribute: AdDetailsAttribute,
    var localAttribute: AttributeEntity? = null,
    var attributeOptions: List<@JvmSuppressWildcards Any>? = null,
    var value: String? = null,
    val realValue: String? = null,
)
