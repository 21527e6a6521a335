/*
 * Marker type for dialog content items, combining DomainObject with Serializable.
 */
package com.lorvotro.domain.entity.infoDialog

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

interface InfoDialogObject : DomainObject, Serializable
