/*
 * A list divider that carries whether the vitrine is expanded; it is not sticky unless set.
 */
package com.lorvotro.domain.entity.divider

import com.lorvotro.domain.entity.ListStickyObject

class DividerShowCaseObject(
    val vitrineExpanded: Boolean,
    override val isSticky: Boolean = false
) : ListStickyObject
