/*
 * Dropdown field parsed from "dropDown" element data, with its choices in options and a Long
 * value.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormDropDown(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    val options: List<FormDropDownOptions>,
    val value: Long?
) : GenericType
