/*
 * Holds optional support buttons and a message, each defaulting to null.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class ContactSupportObject(val buttons: List<ButtonItemObject>?=null, val message: String?=null):Serializable
