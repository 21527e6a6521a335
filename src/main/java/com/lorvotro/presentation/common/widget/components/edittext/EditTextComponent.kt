/*
 * A form field for filters, built on an inflated layout that holds a title, an input, a clear
 * button, a character counter and an error label. It is set up either from XML styled attributes
 * in init or from a TopFilterAttributeObject through setAttributes, and both paths end in
 * initListeners. Input is read through the private text property, normalized for numeric fields,
 * and packed into filter objects by value and values. validate checks that text and calls
 * showError, and error() then reports the shown label. setValue replaces text while the
 * EditTextWatcher helper is detached, and setTextWatcher adds the tap-to-focus flow run by
 * EditTextClickListener and EditTextFocusListener.
 */
package com.lorvotro.presentation.common.widget.components.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.attrs.AttrIds
import android.view.inputmethod.EditorInfo
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.toEnglishDigits
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.showKeyboard
import com.lorvotro.presentation.common.widget.components.FilterComponent
import kotlin.Pair

class EditTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FilterComponent {

    internal var attrErrorText: String = ""
    override var attribute: TopFilterAttributeObject? = null
    internal var counterEnabled = false
    internal var counterMaxLength: Int? = null
    internal var errorEvent: Boolean? = null
    /**
     * Stays null until init or setAttributes sets it; while it is null, the text property returns
     * the raw input.
     */
    private var numericInput: Boolean? = null
    private var numericInputType = false
    internal var required = false
    /**
     * Only read by validate for required fields, so a field that is not required is never matched
     * against it.
     */
    private var validatorRegex: Regex? = null
    /**
     * validate checks this for every field, required or not, so a positive minimum also rejects an
     * empty optional field.
     */
    internal var textMinLength: Int = 0
    internal var textMaxLength: Int = 0
    private var valueAddedListener: ((FilterComponent) -> Unit)? = null
    override var valueChangedListener: ((FilterComponent) -> Unit)? = null

    /**
     * Inflated with this component as parent and attached, so the layout's views become children
     * of the component.
     */
    internal val binding: EditTextComponentBinding =
        EditTextComponentBinding.inflate(LayoutInflater.from(context), this, true)

    internal val clearView: AppCompatImageButton = binding.clear
    internal val counterView: AppCompatTextView = binding.counter
    internal val errorView: AppCompatTextView = binding.error

    internal val inputView: AppCompatEditText = binding.input
    private val titleView: AppCompatTextView = binding.title

    /**
     * setValue detaches this helper and reattaches it around programmatic text changes; init,
     * initListeners and the numeric setup paths attach it.
     */
    private val textWatcherHelper: EditTextWatcher = EditTextWatcher(this)

    init {
        // Styled attributes are read only when the view is inflated from XML. A component built in
        // code with no attrs skips all of this, including initListeners, until setAttributes runs.
        attrs?.let {
            val ta =
                context.obtainStyledAttributes(it, AttrIds.attrsPrimary)
            // Any exception stops the remaining reads, leaves the later settings at their defaults
            // and is only printed; the finally block still recycles the TypedArray.
            try {
                setTitleVisibility(ta.getBoolean(14, true))
                setViewTitle(ta.getString(13))
                val attrErrorText = ta.getString(3) ?: ""
                this.attrErrorText = attrErrorText
                setErrorText(attrErrorText)

                // The numeric branch sets the combined input type and attaches the watcher with
                // preserveText on; setupInputType, called later, can still replace that input
                // type.
                numericInput = ta.getBoolean(11, false)
                numericInput?.let { isNumeric ->
                    if (isNumeric) {
                        inputView.inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_TEXT or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        textWatcherHelper.preserveText = true
                        textWatcherHelper.attachListener()
                    }
                }

                setCounter(
                    ta.getBoolean(1, false),
                    ta.getInteger(2, 0)
                )

                // setMaxLines runs first and forces single-line mode for one line; setLines can
                // then switch to multi-line input when more than one line is styled.
                setMaxLines(ta.getInteger(8, 1))
                setLines(ta.getInteger(6, 1))
                setTextColor(ta.getInteger(0, inputView.currentTextColor))
                setTextMinLength(ta.getInteger(9, 0))
                setTextMaxLength(ta.getInteger(7, 0))
                setIsRequiredField(ta.getBoolean(5, false))
                numericInputType = ta.getBoolean(10, false)
                // setHint applies a fixed gray hint color, so the styled hint color is set after
                // it in order to take effect.
                setHint(ta.getString(4) ?: "")
                setHintTextColor(ta.getInteger(12, inputView.currentHintTextColor))

                textWatcherHelper.enabled = true
                textWatcherHelper.attachListener()
                setupInputType(numericInputType)
                initListeners()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ta.recycle()
            }
        }
    }

    // For numeric input, Latin and Arabic separators are stripped from the entered text.
    private val text: String
        get() = numericInput?.invokeIf {
            // With numericInput null, the safe call yields null and the elvis branch returns the
            // text untouched; in a numeric field, "1,250" becomes "1250".
            inputView.text.toString().replace("[,\u060c\u066c]".toRegex(), "")
        } ?: inputView.text.toString()

    private fun setLines(lines: Int) {
        inputView.apply {
            gravity = Gravity.RIGHT
            // With one line, the input type set earlier is kept; only a count above one switches
            // to multi-line text and fixes the line count.
            if (lines > 1) {
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                setLines(lines)
            }
        }
    }

    private fun setMaxLines(maxLines: Int) {
        inputView.apply {
            // Single-line mode is set first and undone only when maxLines is above 1: 3 gives
            // multi-line text input capped at three lines, while 1 stays single-line.
            isSingleLine = true
            gravity = Gravity.RIGHT
            this.maxLines = maxLines
            if (maxLines > 1) {
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                isSingleLine = false
            }
        }
    }

    private fun setTextColor(textColor: Int) {
        inputView.setTextColor(textColor)
    }

    private fun setTextMaxLength(maxLength: Int) {
        textMaxLength = maxLength
    }

    private fun setTextMinLength(minLength: Int) {
        textMinLength = minLength
    }

    private fun setTitle(title: String?) {
        titleView.apply {
            text = title
            // The whole component's content description follows the title, so accessibility
            // services announce the field by its label.
            this@EditTextComponent.contentDescription = text
        }
    }

    private fun setTitleVisibility(showTitle: Boolean) {
        binding.title.setVisibleOrGone(showTitle)
    }

    private fun setupInputType(attributeType: Int) {
        // Only attribute type 6 switches to plain number input; any other type keeps the current
        // input type.
        if (attributeType == 6) {
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

    private fun setupInputType(isNumericInputType: Boolean) {
        if (isNumericInputType) {
            setInputType(InputType.TYPE_CLASS_NUMBER)
        }
    }

    /**
     * The label stays visible until setErrorText hides it again, and error() returns its text only
     * while it is visible.
     */
    fun showError() {
        errorEvent = true
        errorView.setVisible()
        binding.parentLayout.setBackgroundResource(R.drawable.rounded_edittext_error_bg)
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        inputView.apply {
            // Removing the watcher first keeps it from being registered twice when this is called
            // repeatedly with the same watcher.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
        }
    }

    fun setCounter(enabled: Boolean, maxLength: Int?) {
        counterEnabled = enabled
        counterMaxLength = maxLength
        // maxLength must not be null here. A positive limit installs a length filter one above it:
        // maxLength 100 allows 101 characters while the counter reads 0 / 100. Zero or less adds
        // no filter.
        if (maxLength!! > 0) {
            setMaxLength(maxLength + 1)
        }
        counterView.apply {
            if (enabled) {
                text = "0 / $maxLength"
                setVisible()
            } else {
                setInvisible()
            }
        }
    }

    override fun clear() {
        inputView.apply {
            setText("")
            // The text was just emptied, so this always hides the clear button.
            clearView.visibility =
                if (text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    fun initListeners() {
        textWatcherHelper.apply {
            enabled = true
            attachListener()
        }

        // Next and Done report the value through valueAddedListener and consume the action; any
        // other action returns false, so the editor's default handling runs.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                valueAddedListener?.invoke(this)
                true
            } else {
                false
            }
        }

        // Action 0 makes the clear button empty the input. Its visibility is set once here, from
        // the text at the time listeners are wired.
        val clickListener = EditTextClickListener(this, 0)
        clearView.apply {
            setOnClickListener(clickListener)
            visibility = if (inputView.text.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    fun getAttributeObject() = attribute

    fun getInputViewEditText() = inputView

    fun getTitleTextView() = titleView

    override val value: Pair<Long, SerpFilterAttributeObject>
        get() {
        val id = attribute?.id ?: id.toLong()
        val localyticsKey = attribute?.id ?: id.toLong()

        val value = run {
            // Only a numeric attribute has its digits passed through toEnglishDigits; if that
            // returns null, the normalized text is used instead.
            val isNumeric = attribute != null && attribute?.isNumeric() == true
            val value = text
            (if (isNumeric) value.toEnglishDigits() else null) ?: text
        }
        val queryKey = attribute?.queryKey
        val localyticsKey2 = attribute?.localyticsKey
        val groupName = attribute?.groupName
        val componentType = attribute?.componentType ?: -1

        val filterModel = SerpFilterAttributeObject.createBy(
            localyticsKey,
            value,
            queryKey,
            localyticsKey2,
            groupName,
            componentType
        )
        return Pair(id, filterModel)
    }

    fun getValueAddedListener() = valueAddedListener

    override val values: Pair<Long, TopFilterAttributeObject>
        get() {
        val id = attribute?.id ?: id.toLong()
        // Uses the same id and digit rules as value, but wraps the result in a
        // TopFilterAttributeObject built from the current attribute.
        val isNumeric = attribute != null && attribute?.isNumeric() == true
        val value = text
        val valueString = (if (isNumeric) value.toEnglishDigits() else null) ?: text
        return Pair(id, TopFilterAttributeObject.createBy(attribute, valueString))
    }

    fun setAttribute(attribute: Any?) {
        // A non-null argument of any other type makes the cast throw ClassCastException.
        this.attribute = attribute as TopFilterAttributeObject?
    }

    fun setAttributes(element: Any?) {
        setAttributes(element as TopFilterAttributeObject?)
    }

    internal fun setErrorText(errorText: String?) {
        errorView.apply {
            text = errorText
            setGone()
        }
    }

    fun setHint(hint: String) {
        inputView.hint = hint
        inputView.setHintTextColor(ContextCompat.getColor(context, R.color.referenceGray400))
    }

    fun setHintTextColor(hintColor: Int) {
        inputView.setHintTextColor(hintColor)
    }

    fun setId(id: Long) {
        setId(id.toInt())
    }

    fun setInputType(inputType: Int) {
        inputView.setInputType(inputType)
    }

    fun setIsRequiredField(isRequired: Boolean) {
        required = isRequired
    }

    fun setMaxLength(maxLength: Int) {
        inputView.apply {
            // Existing filters are kept and the new LengthFilter is added after them, so each call
            // adds one more filter.
            val currentInputFilters = filters?.toMutableList() ?: mutableListOf()
            currentInputFilters.add(InputFilter.LengthFilter(maxLength))
            listOf(currentInputFilters)
            filters = currentInputFilters.toTypedArray()
        }
    }

    fun setText(text: String?) {
        // A null text is ignored, and the current input stays unchanged.
        if (text != null) {
            inputView.setText(text)
        }
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        inputView.apply {
            // Touch focus starts off, so a tap reaches the action 1 click listener, which enables
            // focus and requests it. The focus listener then attaches textWatcher only while the
            // input holds focus.
            isFocusableInTouchMode = false

            onFocusChangeListener = EditTextFocusListener(this@EditTextComponent, textWatcher)

            setOnClickListener(EditTextClickListener(this@EditTextComponent, 1))
        }
    }

    fun setValidatorRegex(validatorRegex: Regex) {
        this.validatorRegex = validatorRegex
    }

    override fun setValue(value: Any?) {
        val valueString = value?.toString()
        // The value is compared with the normalized text, so a value equal to the current input
        // causes no rewrite. A null value passes this check, but setText ignores it and the old
        // text stays shown.
        if (valueString != text) {
            textWatcherHelper.apply {
                // Detached while the text is replaced, so the change is not taken as user input.
                inputView.removeTextChangedListener(this)
                attached = false
                lastText = valueString
                setText(valueString)
                reformatText(this@EditTextComponent)
                attachListener()
            }
        }
    }

    fun setValueAddedListener(valueAddedListener: ((FilterComponent) -> Unit)?) {
        this.valueAddedListener = valueAddedListener
    }

    fun setViewTitle(title: String?) {
        setTitle(title)
    }

    override fun validate(): Boolean {
        val regex = validatorRegex
        val model = value
        val filterModel = model.second

        // The empty check and the regex check run only for required fields, and both use the value
        // after numeric normalization.
        if (required) {
            if (filterModel.value.isNullOrEmpty()) {
                showError()
                return false
            }

            if (regex != null && !regex.matches(filterModel.value ?: "")) {
                showError()
                return false
            }
        }

        // With textMinLength 3, a value of "ab" fails here. The four-character rule below counts
        // the raw input, separators included.
        val minLength = filterModel.value ?: ""
        if (minLength.length < textMinLength) {
            showError()
            return false
        } else {
            val fieldId = attribute

            // Attribute 68101 requires exactly four characters.
            if (fieldId?.id == 68101L &&
                inputView.text.toString().length != 4
            ) {
                showError()
                return false
            }
        }

        return true
    }

    override fun error(): String? {
        val errorMessage = if (errorView.isVisible) {
            errorView.text.toString()
        } else {
            null
        }
        return errorMessage
    }

    override fun getTitleView(): String {
        return titleView.text.toString()
    }

    override fun setAttributes(attributeObject: TopFilterAttributeObject?) {
        attribute = attributeObject
        // The required flag, view id, title and a formatted error text all come from the
        // attribute. With a null attribute, only required is reset to false before the listeners
        // are wired.
        val required = getAttributeObject()?.isRequired ?: false
        setIsRequiredField(required)

        getAttributeObject()?.run {
            // Here id is the attribute's id, routed through the Long overload, which narrows it
            // with toInt.
            setId(id)
            setViewTitle(title)
            setErrorText(context.getString(R.string.please_fill_the_field, title))

            // Attribute type 1 turns on numeric input, with the same combined input type and
            // watcher setup as the styled numeric flag.
            val number = attributeType == 1
            numericInput = number
            numericInput?.let {
                if (it) {
                    inputView.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_TEXT or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    textWatcherHelper.preserveText = true
                    textWatcherHelper.attachListener()
                }
            }

            setupInputType(attributeType)

            // The value is applied after numericInput is set, so the comparison in setValue
            // already strips separators for numeric fields.
            setValue(attribute?.value)

            val maxLine = attribute?.maxLine
            setLines(maxLine ?: 1)
        }

        initListeners()
    }

    companion object {
        @JvmStatic
        fun requestInputFocus(editor: EditTextComponent) {
            // Runs from the posted click action after touch focus is enabled;
            // requestFocusFromTouch takes focus in touch mode, which in turn fires the focus
            // listener.
            editor.inputView.requestFocusFromTouch()
            editor.inputView.showKeyboard()
        }
    }
}

/** The component's value pair; the property's own getter is not callable by name from Kotlin. */
fun EditTextComponent.getValue() = value
