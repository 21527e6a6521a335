/*
 * A filter row that wraps a material switch with a title label. A checked-state change or a tap on
 * the title notifies valueChangedListener. setAttributes stores the attribute, sets the id and
 * title, and applies a preset value. value and values report the checked state as the string
 * "true" or "false", keyed by the attribute id or else the view id. The switch has no error state,
 * so error returns null and validate always passes; clear just unchecks it.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.attrs.AttrIds
import app.binding.ItemRowBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorvotro.core.common.general.extension.orMinusOne
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R

class SwitchComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FilterComponent {

    val switchView: SwitchMaterial
    private val titleView: AppCompatTextView

    override var attribute: TopFilterAttributeObject? = null

    override var valueChangedListener: ((FilterComponent) -> Unit)? = null

    init {
        // The layout is inflated without attaching it and then added as this view's only child,
        // the same pattern SpinnerComponent uses.
        val view = LayoutInflater.from(context).inflate(2131558812, this, false)
        addView(view)

        // Fails on the first required child view that the inflated layout lacks
        fun missingView(viewId: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

        val material = ViewBindings.findChildViewById<SwitchMaterial>(view, 2131362848) ?: missingView(2131362848)
        val label = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362849) ?: missingView(2131362849)
        ItemRowBinding(view as LinearLayout, material, label, 6)
        titleView = label
        switchView = material

        switchView.apply {
            // The listener fires on every checked-state change, including changes made by setValue
            // and clear, so loading attributes can notify too.
            setOnCheckedChangeListener { _, _ -> valueChangedListener?.invoke(this@SwitchComponent) }
        }

        if (attrs != null) {
            // The switch's text color comes from the styled attribute at index 0 and falls back to
            // text_main; the array is recycled even if reading fails.
            val ta = context.obtainStyledAttributes(attrs, AttrIds.attrsNonary)
            try {
                switchView.setTextColor(
                        ta.getColor(0,
                                resources.getColor(R.color.text_main))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ta.recycle()
            }
        }
    }

    /**
     * The Long id is truncated to an Int view id, so values outside Int range wrap.
     */
    private fun setId(id: Long) = setId(id.toInt())

    override fun clear() {
        switchView.isChecked = false
    }

    override fun error(): String? {
        return null
    }

    override fun getTitleView(): String? = titleView.text.toString()

    override val value: Pair<Long?, SerpFilterAttributeObject>
        get() {
        // Unlike SpinnerComponent, this builds the object through createBy and also passes the
        // attribute's real value.
        return Pair(
                attribute?.id ?: id.toLong(),
                SerpFilterAttributeObject.createBy(attribute?.id ?: id.toLong(), switchView.isChecked.toString(),
                        attribute?.queryKey, attribute?.localyticsKey, attribute?.groupName, attribute?.componentType.orMinusOne(),
                        attributeRealValue = attribute?.attributeRealValue)
        )
    }

    override val values: Pair<Long?, TopFilterAttributeObject>
        get() {

        return Pair(
                attribute?.id ?: id.toLong(),
                TopFilterAttributeObject.createBy(attribute, switchView.isChecked.toString())
        )
    }

    fun setTitle(titleText: String?) {
        titleView.run {
            text = titleText
            // Each call replaces the title's click handler; tapping the title reports the
            // component but does not toggle the switch.
            setOnClickListener { valueChangedListener?.invoke(this@SwitchComponent) }
            this@SwitchComponent.contentDescription = text
        }
    }

    override fun setValue(value: Any?) {
        // Only the String "true" or the Boolean true check the switch; anything else, null
        // included, unchecks it.
        switchView.isChecked = when (value) {
            is String -> value == "true"
            is Boolean -> value == true
            else -> false
        }
    }

    companion object {
        const val initialValue = 0
    }

    override fun setAttributes(attr: TopFilterAttributeObject?) {
        attribute = attr

        attribute?.let { data ->
            setId(data.id)
            setTitle(data.title)
            // A "true" or "false" preset is applied as given; otherwise the attribute's real
            // value, if present, goes through setValue's same rule, and a null unchecks the
            // switch.
            setValue(when (data.value) {
                "true", "false" -> data.value
                else -> if (null != attribute?.attributeRealValue) data.attributeRealValue else null
            })
        }

    }

    override fun validate(): Boolean {
        return true
    }
}
