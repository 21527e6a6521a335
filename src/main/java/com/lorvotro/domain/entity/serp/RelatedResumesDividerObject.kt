/*
 * A divider list item whose instances all compare equal and share one hash code.
 */
package com.lorvotro.domain.entity.serp

import com.lorvotro.domain.entity.ListStickyObject

class RelatedResumesDividerObject(override val isSticky: Boolean = false) : ListStickyObject {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // isSticky is never compared, so dividers differing only in it are still equal.
        if (this::class.java != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
