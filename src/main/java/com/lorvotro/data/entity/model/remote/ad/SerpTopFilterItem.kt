/*
 * Holds one top filter: only id is required, while title, analytics key, popup title, attributes
 * and type default to null.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import app.config.Attribute

data class SerpTopFilterItem(
    var id: Long,
    var title: String? = null,
    var analyticsKey: String? = null,
    var popupTitle: String? = null,
    var attributes: List<Attribute>? = null,
    var type: Int? = null
) : GenericType
