/*
 * Display-only text parsed from "plainText" data, with an optional bold flag.
 */
package com.lorvotro.data.entity.model.remote.form

import com.lorvotro.core.common.data.network.response.GenericType

data class FormPlainText(
    val text: String?,
    val isBold: Boolean?
) : GenericType
