/*
 * Location field parsed from "location" element data, whose value nests province, city and
 * address.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormLocation(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    val value: FormLocationValue?
) : GenericType
