/*
 * Numeric input field parsed from "inputNumeric" data, with optional length bounds and its value
 * kept as a String.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormNumericInput(
    val title: String?,
    val id: Long?,
    val name: String?,
    val maxLength: Int?,
    val minLength: Int?,
    val isRequired: Boolean?,
    val value: String?
) : GenericType
