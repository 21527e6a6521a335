/*
 * Ignores both arguments; it fits wherever a (View, DomainObject) callback is required.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import com.lorvotro.domain.entity.DomainObject

internal object ToTopFilterEpoxyItemNoOp : (View, DomainObject) -> Unit {
    override fun invoke(view: View, domainObject: DomainObject) {}
}
