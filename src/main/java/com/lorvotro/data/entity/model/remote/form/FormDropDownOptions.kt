/*
 * One selectable dropdown choice, a title paired with an id.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormDropDownOptions(
    val title: String?,
    val id: Long?,
) : GenericType
