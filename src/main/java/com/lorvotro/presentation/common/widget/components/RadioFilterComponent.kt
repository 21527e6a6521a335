/*
 * Wraps an inflated radio button and its label as a filter component that reports its checked
 * state as filter values. setAttributes binds a TopFilterAttributeObject, taking its id as the
 * view id, its title as the label and its value as the initial check. value and values then build
 * filter objects from that attribute and the current check. Every check change, whether from a
 * tap, setValue, setAttributes or clear, reaches valueChangedListener through the radio's
 * listener.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.radiobutton.MaterialRadioButton
import androidx.viewbinding.ViewBindings
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R
import app.crypto.CryptoUtils

class RadioFilterComponent(context: Context) : LinearLayout(context, null),
    FilterComponent {

    val radioButton: MaterialRadioButton

    private val textView: AppCompatTextView

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.radio_filter_component, this, false)
        addView(view)
        // If the layout has no view with this id, construction throws here and the message names
        // the missing resource.
        radioButton = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.radioFilterButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioFilterButton))
        textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.radioFilterText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioFilterText))
        // This fires only on a real state change, and it passes this component rather than the
        // button.
        radioButton.setOnCheckedChangeListener { _, _ ->
            valueChangedListener?.invoke(this@RadioFilterComponent)
        }
    }

    override fun clear() {
        radioButton.isChecked = false
    }

    override fun getTitleView(): String = textView.text.toString()

    /**
     * Like values below, the id string is sent only while the radio is checked.
     */
    override val value: Pair<Long, SerpFilterAttributeObject>
        get() = Pair(
            id.toLong(),
            SerpFilterAttributeObject.createBy(
                attribute?.options?.firstOrNull()?.id ?: id.toLong(),
                if (radioButton.isChecked) attribute?.id.toString() else null,
                attribute?.queryKey,
                attribute?.localyticsKey,
                attribute?.groupName,
                attribute?.componentType ?: -1
            )
        )

    /**
     * The pair is keyed by the attribute id, or by the view id when no attribute is bound. With
     * attribute id 42 and the radio checked, this gives (42, createBy(attribute, "42")); when
     * unchecked, the string is null.
     */
    override val values: Pair<Long, TopFilterAttributeObject>
        get() = Pair(
            attribute?.id ?: id.toLong(),
            TopFilterAttributeObject.createBy(
                attribute,
                if (radioButton.isChecked) attribute?.id.toString() else null
            )
        )

    override var valueChangedListener: ((FilterComponent) -> Unit)? = null

    /**
     * Label taps are forwarded through performClick, so both label and radio taps reach listener
     * with this component. A radio click never unchecks a checked radio, so clear or setValue is
     * needed for that.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        textView.setOnClickListener {
            radioButton.performClick()
        }
        radioButton.setOnClickListener {
            listener?.onClick(this@RadioFilterComponent)
        }
    }

    /**
     * A String or Boolean sets the check; any other type, including null, unchecks the radio.
     */
    override fun setValue(value: Any?) {
        when (value) {
            is String -> {
                radioButton.isChecked = CryptoUtils.isNotNullOrEmpty(value)
            }
            is Boolean -> {
                radioButton.isChecked = value
            }
            else -> {
                radioButton.isChecked = false
            }
        }
    }

    override var attribute: TopFilterAttributeObject? = null

    override fun error(): String? = null

    override fun validate(): Boolean = true

    override fun setAttributes(attributes: TopFilterAttributeObject?) {
        this.attribute = attributes
        attribute?.let {
            id = it.id.toInt()
            textView.text = it.title
            val currentValue = it.value
            // setValue below applies the same state again, so the listener sees at most one
            // change.
            radioButton.isChecked = when (currentValue) {
                is String -> {
                    CryptoUtils.isNotNullOrEmpty(currentValue)
                }
                is Boolean -> {
                    currentValue
                }
                else -> {
                    false
                }
            }
            setValue(it.value)
        }
        contentDescription = textView.text
    }
}
