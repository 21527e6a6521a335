/*
 * Holds the resume id for a button's action. It is Serializable so that it can travel inside a
 * serialized button.
 */
package com.lorvotro.domain.entity.infoDialog

import java.io.Serializable

data class ActionDataObject(
    val resumeId: Long
) : Serializable
