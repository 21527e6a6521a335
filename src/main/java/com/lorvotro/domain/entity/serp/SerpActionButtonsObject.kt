/*
 * Holds a list of action buttons as one domain object.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.DomainObject

data class SerpActionButtonsObject(
    val actionButtons: List<ActionButtonObject>
) : DomainObject
