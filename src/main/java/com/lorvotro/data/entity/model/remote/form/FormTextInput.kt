/*
 * One form text input, usable as a GenericType payload; every field is nullable.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormTextInput(
    val title: String?,
    val id: Long?,
    val name: String?,
    val isRequired: Boolean?,
    val value: String?
) : GenericType
