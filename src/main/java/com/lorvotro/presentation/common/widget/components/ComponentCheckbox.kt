/*
 * A LinearLayout filter component that shows a title beside a Material checkbox and reports its
 * checked state as the string "true" or "false". setAttributes stores a TopFilterAttributeObject
 * and then copies its id, title and value into the view. getValue and getValues read that stored
 * attribute back and pair it with the current checked state, falling back to the view id when no
 * attribute is set. Each change of checked state, whether from a title tap, setValue or clear,
 * calls the registered value-changed listener with this component.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R

class ComponentCheckbox(context: Context) : LinearLayout(context, null, 0),
    IComponent<TopFilterAttributeObject, TopFilterAttributeObject> {

    private val title: AppCompatTextView
    val checkBox: MaterialCheckBox
    private var valueChangedListener: Function1<IComponent<*, *>, Unit>? = null

    private var attribute: TopFilterAttributeObject? = null

    /**
     * Stores the Long attribute id as the Android view id through toInt, which keeps only its low
     * 32 bits.
     */
    fun setId(id: Long) {
        this.id = id.toInt()
    }

    private fun setTitle(title: String?) {
        this.title.text = title
        // Tapping the title flips the checkbox, which then fires the checked-change listener
        // registered in init.
        this.title.setOnClickListener { checkBox.isChecked = !checkBox.isChecked }
        // Accessibility services read the title as the description of the whole component.
        contentDescription = this.title.text
    }

    override fun setAttribute(attribute: TopFilterAttributeObject?) {
        this.attribute = attribute
    }

    override fun getAttribute(): TopFilterAttributeObject? = currentAttribute()

    /**
     * The attribute is stored first so that currentAttribute() inside the let sees it; a null
     * attribute leaves id, title and checkbox untouched.
     */
    override fun setAttributes(attribute: TopFilterAttributeObject?) {
        setAttribute(attribute)
        currentAttribute()?.let { a ->
            setId(a.id)
            setTitle(a.title)
            setValue(a.value)
        }
    }

    private fun currentAttribute() = attribute

    /**
     * With no attribute, both ids fall back to the view id and componentType falls back to -1; for
     * example, an unset checkbox with view id 7 that is ticked yields (7, createBy(id = 7, value =
     * "true", ...)).
     */
    override fun getValue(): Pair<Long, SerpFilterAttributeObject> {
        return Pair(first = currentAttribute()?.id
            ?: this.id.toLong(), second = SerpFilterAttributeObject.createBy(
            id = currentAttribute()?.id ?: this.id.toLong(),
            value = checkBox.isChecked.toString(),
            queryKey = currentAttribute()?.queryKey,
            analyticsKey = currentAttribute()?.localyticsKey,
            groupName = currentAttribute()?.groupName,
            componentType = currentAttribute()?.componentType ?: -1
        ))
    }

    override fun getValues(): Pair<Long, TopFilterAttributeObject> {
        return Pair(first = currentAttribute()?.id
            ?: this.id.toLong(), second = TopFilterAttributeObject.createBy(
            attribute = currentAttribute(),
            value = checkBox.isChecked.toString()
        ))
    }

    override fun setValue(value: Any?) {
        // Only the exact String "true" checks the box; Boolean true, "TRUE", null or any other
        // value unchecks it.
        val isChecked = (value as? String) == "true"
        checkBox.isChecked = isChecked
    }

    override fun getTitleView() = title.text.toString()

    override fun setValueChangedListener(listener: Function1<IComponent<*, *>, Unit>?) {
        this.valueChangedListener = listener
    }

    override fun getValueChangedListener() = valueChangedListener

    override fun validate() = true

    override fun error() = null

    override fun clear() {
        checkBox.isChecked = false
    }

    init {
        // attachToRoot is false so the inflated root can be added explicitly and then searched for
        // its children.
        val view = LayoutInflater.from(context).inflate(R.layout.component_check, this, false)
        addView(view)
        // title and checkBox are vals assigned here, so the layout must contain both ids, or
        // construction throws.
        title = ViewBindings.findChildViewById(view, R.id.componentCheckboxTitle)!!
        checkBox = ViewBindings.findChildViewById(view, R.id.componentCheckbox)!!
        // Listeners
        checkBox.setOnCheckedChangeListener { _, _ -> valueChangedListener?.invoke(this) }
    }
}
