/*
 * A read-only text field used as a filter component: it inflates its layout, looks up the child
 * views and is set up either from XML styled attributes or from a TopFilterAttributeObject. Text
 * reaches the field only through setText, setValue or setCategory, which also reset the error
 * state and swap between the left icon and the clear icon. The validate method shows the error
 * view for a required attribute with no value, and clear restores the stored text and hides that
 * error. The value and values properties pack the chosen id or text into result objects, keyed by
 * the attribute id or the view id.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.attrs.AttrIds
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.visible
import kotlin.jvm.JvmOverloads
import util.isNotNullOrEmpty

class TextViewComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0), FilterComponent {
    companion object {
        const val defaultValue = 0
    }

    init {
        // The layout must be inflated before the child views below are looked up
        LayoutInflater.from(context).inflate(R.layout.basic_filter_text_view, this, true)
    }

    /**
     * Property initializers run after the init block above, so the inflated children exist; a
     * missing id makes the non-null assertion throw.
     */
    private val titleView: AppCompatTextView = findViewById<AppCompatTextView>(R.id.basic_filter_title)!!
    private val editText: AppCompatEditText = findViewById<AppCompatEditText>(R.id.basic_filter_edittext)!!
    private val errorView: AppCompatTextView = findViewById<AppCompatTextView>(R.id.basic_filter_error)!!
    private val container: ConstraintLayout = findViewById<ConstraintLayout>(R.id.component_text_container)!!
    private val leftIconView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.component_text_left_icon)!!
    private val rightIconView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.component_text_right_icon)!!
    private val clearIconView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.component_text_clear_icon)!!
    /**
     * Shown when the input is empty, and also treated as "no value" by validate, value and values.
     */
    private var hint: String = ""
    /**
     * When true, setText keeps the left icon visible and the clear icon hidden.
     */
    var hasLeftIcon: Boolean = false
    /**
     * The text that clear() restores: the XML text, or an empty string after setAttributes.
     */
    private var text: String? = ""
    /**
     * A set category takes priority over the attribute and the typed text in value and values.
     */
    private var category: CategoryObject? = null
    /**
     * Null until something sets it: validate sets it true, and setText sets it false while
     * enabled.
     */
    private var errorVisible: Boolean? = null
    override var attribute: TopFilterAttributeObject? = null
    override var valueChangedListener: ((FilterComponent) -> Unit)? = null

    init {
        // Without a key listener the user cannot type into the field, so its content comes only
        // from code.
        editText.keyListener = null
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, AttrIds.attrsDenary)
            try {
                text = typedArray.getString(1)
                // This runs before setLeftIcon, so hasLeftIcon is still false when setText chooses
                // which icon to show.
                setText(text)
                setTitle(typedArray.getString(2))
                // setHint calls setInputText(text) again, now with the stored hint, so an empty
                // field shows it.
                setHint(typedArray.getString(0))
                setRightIcon(typedArray.getDrawable(6))
                setLeftIcon(typedArray.getDrawable(4))
                // Falls back to 10 lines when the attribute is absent.
                setMaxLines(typedArray.getInteger(5, 10))
                val errorResource = typedArray.getString(3)
                // Without an explicit error string, the error text is formatted from the title at
                // index 2.
                if (errorResource.isNotNullOrEmpty()) {
                    setErrorText(errorResource)
                } else {
                    setErrorText(context.getString(R.string.filter_error_text, typedArray.getString(2)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun setMaxLines(maxNumber: Int) {
        editText.maxLines = maxNumber
        editText.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Narrows with toInt, which keeps only the low 32 bits: 4294967297 becomes 1.
     */
    fun setId(id: Long) {
        super.setId(id.toInt())
    }

    /**
     * A null argument clears attribute but leaves the displayed title, text and error as they
     * were.
     */
    override fun setAttributes(attr: TopFilterAttributeObject?) {
        text = ""
        attribute = attr
        attribute?.let {
            setId(it.id)
            setText(text)
            setTitle(it.title)
            setErrorText(context.getString(R.string.filter_error_text, it.title))
            // Runs after setText(""), so a String value replaces the empty text; any other type
            // leaves the field cleared.
            setValue(it.value)
        }
    }

    fun setOnClearListener(function: (View) -> Unit) {
        // The callback receives the clear icon, not this component.
        clearIconView.setOnClickListener { function.invoke(clearIconView) }
    }

    /**
     * Leaves category untouched, and hides the error only when validate set errorVisible.
     */
    override fun clear() {
        setInputText(text)
        if (errorVisible == true) {
            errorVisible = false
            errorView.setInvisible()
            container.setBackgroundResource(R.drawable.background_dropdown)
        }
        clearIconView.gone()
    }

    /**
     * Returns the title's current text.
     */
    override fun getTitleView(): String {
        return titleView.text.toString()
    }

    fun setCategory(category: CategoryObject?) {
        this.category = category
        setText(category?.title)
    }

    /**
     * Shows the message at once in red, keeps the normal background and leaves errorVisible
     * unchanged.
     */
    fun setDisableErrorText(text: String?) {
        errorView.visible()
        errorView.text = text
        val textColor = ContextCompat.getColor(context, R.color.secondaryRed)
        editText.setTextColor(textColor)
        errorView.setTextColor(ContextCompat.getColor(context, R.color.secondaryRed))
        container.setBackgroundResource(R.drawable.background_dropdown)
    }

    /**
     * Returns null while the error view is hidden, even when error text has been stored.
     */
    override fun error(): String? {
        val isVisible = errorView.visibility == View.VISIBLE
        val errorText = errorView.text.toString()
        return if (isVisible) errorText else null
    }

    fun setClickListener(listener: (View) -> Unit) {
        // Set on both the child field and this layout, so a click on either one reaches the
        // listener.
        editText.setOnClickListener { listener(it) }
        setOnClickListener { listener(it) }
    }

    fun setActiveState(isActive: Boolean) {
        isEnabled = isActive
        isClickable = isActive
        editText.isEnabled = isActive
        editText.isClickable = isActive
    }

    /**
     * Stores the message but keeps it hidden until validate or setDisableErrorText shows it.
     */
    fun setErrorText(text: String?) {
        errorView.text = text
        errorView.setInvisible()
    }

    fun setHint(hint: String?) {
        this.hint = hint ?: ""
        // Reapplies the stored text so the new hint appears at once if the field is empty.
        setInputText(text)
    }

    /**
     * Null or empty input clears the field and shows the hint; non-empty input leaves the hint as
     * it was.
     */
    fun setInputText(s: String?) {
        if (s.isNotNullOrEmpty()) {
            editText.setText(s)
        } else {
            editText.hint = hint
            editText.text?.clear()
        }
    }

    fun setLeftIcon(drawable: Drawable?) {
        if (drawable != null) {
            hasLeftIcon = true
            leftIconView.setImageDrawable(drawable)
        } else {
            hasLeftIcon = false
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        rightIconView.setImageDrawable(drawable)
    }

    /**
     * This does not update the stored text field, so a later clear() brings back the earlier
     * stored text.
     */
    fun setText(text: String?) {
        if (isEnabled) {
            errorVisible = false
            errorView.setInvisible()
            container.setBackgroundResource(R.drawable.background_dropdown)
        }
        setInputText(text)
        // Example: "Red" while enabled and with no left icon hides the left icon and shows the
        // clear icon; any other case does the reverse.
        if (!text.isNullOrEmpty() && isEnabled && !hasLeftIcon) {
            leftIconView.gone()
            clearIconView.visible()
        } else {
            leftIconView.visible()
            clearIconView.gone()
        }
    }

    fun setTitle(title: String?) {
        titleView.text = title
        // Accessibility services read the title as the description of this component.
        contentDescription = titleView.text
    }

    /**
     * Returns true whenever attribute is null or not required.
     */
    override fun validate(): Boolean {
        attribute?.let {
            // A blank field, or one holding only the hint text, marks a component without a value
            val input = editText.text?.toString()
            if (it.isRequired && (input.isNullOrBlank() || input == hint)) {
                errorVisible = true
                errorView.visible()
                container.setBackgroundResource(R.drawable.background_dropdown_error)
                return false
            }
        }
        return true
    }

    /**
     * The id string is the category id, then the attribute id, and only when both are null the
     * typed text; blank text or text equal to the hint becomes "-1L".
     */
    override val value: Pair<Long, SerpFilterAttributeObject>
        get() {
        val categoryValue = category?.let {
            it.id.toString()
        } ?: attribute?.let {
            it.id.toString()
        } ?: run {
            val textValue = editText.text?.toString()?.takeIf { t -> t.isNotBlank() }?.let {
                editText.text.toString()
            } ?: "-1L"
            if (textValue != hint) textValue else "-1L"
        }

        // In the text branch attribute is null, so the key falls back to the view id and
        // componentType to -1.
        return Pair(attribute?.id ?: id.toLong(), SerpFilterAttributeObject.createBy(attribute?.id
                ?: id.toLong(), categoryValue, attribute?.queryKey, attribute?.localyticsKey, attribute?.groupName, attribute?.componentType
                ?: -1))
    }

    /**
     * Same id selection as value, but passes the attribute, possibly null, to createBy.
     */
    override val values: Pair<Long, TopFilterAttributeObject>
        get() {
        val categoryValue = category?.let {
            it.id.toString()
        } ?: attribute?.let {
            it.id.toString()
        } ?: run {
            val textValue = editText.text?.toString()?.takeIf { t -> t.isNotBlank() }?.let {
                editText.text.toString()
            } ?: "-1L"
            if (textValue != hint) textValue else "-1L"
        }

        return Pair(attribute?.id ?: id.toLong(), TopFilterAttributeObject.createBy(attribute, categoryValue))
    }

    override fun setValue(value: Any?) {
        // A value that is not a String casts to null, which empties the field and shows the hint.
        setText(value as? String?)
    }
}
