package com.lorvotro.presentation.common.widget.components

import com.lorvotro.domain.entity.TopFilterAttributeObject

/**
 * A filter or form field view bound to one TopFilterAttributeObject (switch, spinner, radio,
 * text and edit-text components). value is the choice as a search filter (attribute id and
 * SerpFilterAttributeObject), values the same choice as a TopFilterAttributeObject.
 */
interface FilterComponent {
    var attribute: TopFilterAttributeObject?

    var valueChangedListener: ((FilterComponent) -> Unit)?

    fun getValue(): Pair<Long?, Any?>?

    fun getValues(): Pair<Long?, Any?>?

    fun getTitleView(): String?

    fun setValue(value: Any?)

    fun setAttributes(attributes: TopFilterAttributeObject?)

    fun validate(): Boolean

    fun error(): String?

    fun clear()
}
