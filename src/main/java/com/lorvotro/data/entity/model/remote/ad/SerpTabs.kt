/*
 * Holds a list of Attribute tabs and an optional sticky flag, typed as GenericType.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.staticdata.Attribute

/**
 * selectedTabAttributeId can be reassigned, defaults to -1, and may be null.
 */
data class SerpTabs(
    val tabs: List<Attribute>,
    val sticky: Boolean?,
    var selectedTabAttributeId: Long? = -1
) : GenericType
