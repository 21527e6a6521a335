/*
 * A stateless list divider that only reports stickiness, which is false unless set.
 */
package com.lorvotro.domain.entity.divider

import com.lorvotro.domain.entity.ListStickyObject

class SerpDividerObject(
    override val isSticky: Boolean = false
) : ListStickyObject
