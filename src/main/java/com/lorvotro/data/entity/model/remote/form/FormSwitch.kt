/*
 * Boolean toggle field parsed from "switch" element data, with an id, title and name.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormSwitch(
    val id: Long?,
    val title: String?,
    val name: String?,
    val value: Boolean?
) : GenericType
