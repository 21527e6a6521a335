package com.lorvotro.presentation.common.widget.components

import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject

/**
 * A filter widget bound to one top-filter attribute (switch, spinner, text input, radio, option
 * text). value is the chosen filter for the search (attribute id and filter value), values the
 * same choice as a top-filter attribute; valueChangedListener hears every change.
 */
interface FilterComponent {
    var attribute: TopFilterAttributeObject?

    var valueChangedListener: ((FilterComponent) -> Unit)?

    val value: Pair<Long?, SerpFilterAttributeObject>?

    val values: Pair<Long?, TopFilterAttributeObject>?

    fun getTitleView(): String?

    fun setAttributes(attributes: TopFilterAttributeObject?)

    fun setValue(value: Any?)

    fun validate(): Boolean

    fun error(): String?

    fun clear()
}
