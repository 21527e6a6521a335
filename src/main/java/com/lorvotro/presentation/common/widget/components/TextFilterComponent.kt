/*
 * Shows an attribute's title as plain text and reports that attribute as a filter value, with no
 * check state of its own. setAttributes binds the attribute, and value and values then build their
 * filter objects from it, using the attribute id as the value string.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R

class TextFilterComponent(context: Context) : FrameLayout(context, null, 0),
    FilterComponent {

    private val optionTextView: AppCompatTextView

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.text_with_checkbox_component, this, false)
        addView(view)
        optionTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.optionTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.optionTextView)
                    )
                )
    }

    override fun getTitleView(): String = attribute?.title.toString()

    /**
     * Only String input is shown; any other value, including null, empties the text.
     */
    override fun setValue(value: Any?) {
        setText(value as? String)
    }

    /**
     * This also sets the content description, so accessibility services read the same text.
     */
    fun setText(text: String?) {
        optionTextView.text = text
        contentDescription = text
    }

    override val value: Pair<Long, SerpFilterAttributeObject>
        get() {
            val filterId = attribute?.id ?: -1L
            return Pair(
                attribute?.id ?: id.toLong(),
                SerpFilterAttributeObject.createBy(
                    attribute?.id ?: id.toLong(),
                    filterId.toString(),
                    // the query key is only sent when an attribute is set
                    attribute?.queryKey.takeIf { filterId != -1L },
                    attribute?.localyticsKey,
                    attribute?.groupName,
                    attribute?.componentType ?: -1
                )
            )
        }

    override val values: Pair<Long, TopFilterAttributeObject>
        get() {
            // This uses the same -1 fallback as value, so with no attribute the object is built
            // from a null attribute and the string "-1".
            val filterId = attribute?.id ?: -1L
            return Pair(
                attribute?.id ?: id.toLong(),
                TopFilterAttributeObject.createBy(attribute, filterId.toString())
            )
        }

    override var attribute: TopFilterAttributeObject? = null

    override fun setAttributes(attributes: TopFilterAttributeObject?) {
        attribute = attributes
        attribute?.let {
            setText(it.title)
            // A non-null value colours the text with the primary colour; a null value leaves the
            // current colour unchanged.
            if (it.value != null) {
                optionTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            }
        }
    }

    override fun error(): String? = null

    override fun validate(): Boolean = true

    override fun clear() {

    }

    override var valueChangedListener: ((FilterComponent) -> Unit)? = null
}
