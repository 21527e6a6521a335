package com.lorvotro.presentation.common.widget.components

/**
 * A filter form widget bound to an attribute of type [A] whose current choice is reported as
 * [B] (ComponentCheckbox: one attribute, ComponentRecyclerView: a list of them).
 */
interface IComponent<A, B> {
    fun setAttribute(attribute: A?)

    fun getAttribute(): A?

    fun setAttributes(attributes: A?)

    fun setValue(value: Any?)

    /** The chosen value as a search filter: attribute id and filter value. */
    fun getValue(): Pair<Long, Any?>?

    fun getValues(): Pair<Long, B>?

    fun getTitleView(): String?

    fun setValueChangedListener(listener: ((IComponent<*, *>) -> Unit)?)

    fun getValueChangedListener(): ((IComponent<*, *>) -> Unit)?

    fun validate(): Boolean

    fun error(): String?

    fun clear()
}
