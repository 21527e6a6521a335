package com.lorvotro.data.entity.model.remote.form

import json.JsonField
import com.lorvotro.data.entity.model.remote.CompactAddress

/**
 * Not a GenericType. It is only reached as the value of a location item.
 */
data class FormLocationValue(
    @JsonField("province")
    val province: Long?,
    @JsonField("city")
    val city: Long?,
    @JsonField("address")
    var address: CompactAddress?
)
