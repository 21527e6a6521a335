/*
 * Mutable data holder with a required id and optional title, analytics key, popup title,
 * attributes and type, usable wherever a GenericType is expected.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.staticdata.Attribute

data class SerpFilterItem(

    var id: Long,
    var title: String? = null,
    var analyticsKey: String? = null,
    var popupTitle: String? = null,
    var attributes: List<Attribute>? = null,
    var type: Int? = null

) : GenericType
