/*
 * Pairs a title string with a DialogObject as one serializable domain object.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class DialogInfoObject(
    val title: String,
    val info: DialogObject
) : DomainObject, Serializable
