/*
 * Bundles popup settings, all nullable: a show flag, a link, open and submit events, and an
 * activation dialog.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

/**
 * This is a plain class, so instances compare by reference.
 */
class SecureDataObject(
    val showPopup: Boolean?,
    val link: String?,
    val openEvent: String?,
    val submitEvent: String?,
    val activationDialog: DialogObject?
) : DomainObject, Serializable
