/*
 * Provides a form field made of a title, a text input, an error line, a clear button and a length
 * counter. It is configured either from XML attributes in the constructor or from an
 * AttributeObject through setAttributes. Each edit goes through eventsTextWatcher, which switches
 * between error and normal styling, updates the counter and clear button, and then notifies
 * valueChangedListener. When separators are enabled, the component also registers itself as a
 * second watcher that re-parses the typed number and rewrites the text. getValue turns the current
 * text into an Attribute, and validate runs the required, minimum-length and creation-year checks
 * against it.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lorvotro.domain.entity.Attribute
import com.lorvotro.domain.entity.AttributeObject

import app.shared.presentation.R
import app.shared.presentation.common.widget.components.ValueComponent
import app.shared.presentation.common.widget.components.prepareList
import app.shared.core.extensions.ifTrue
import app.shared.core.extensions.longToString
import app.shared.core.extensions.normalizeNumber
import app.shared.core.extensions.orZero
import app.shared.core.extensions.valueIfTrue
import app.shared.ui.view.extensions.gone
import app.shared.ui.view.extensions.hide
import app.shared.ui.view.extensions.setVisible
import app.shared.ui.view.extensions.show

import java.util.ArrayList
import java.util.regex.Pattern

class EditTextComponent : LinearLayout, ValueComponent<AttributeObject, Attribute>, TextWatcher {

    private var required = false
    /**
     * Null until configured; it stays null when the constructor gets no attrs and setAttributes is
     * never called, and getText treats that as false.
     */
    private var separatorEnabled: Boolean? = null
    /**
     * Text as it was before the latest edit, recorded by beforeTextChanged; afterTextChanged falls
     * back to it when the new text does not parse as a number.
     */
    private var previousText: String? = null
    private var numericInputType = false
    private var minLength = 0
    /**
     * Default message from XML or setAttributes; the watcher writes it back into errorView after a
     * length-exceeded or creation-year message has replaced it.
     */
    private var errorText = ""
    /**
     * Null until the first state change; onTextChanged resets styling only when this is true.
     */
    private var errorState: Boolean? = null
    private var counterEnabled = false
    /**
     * Counter limit; setCounter gives the input a LengthFilter one character larger, so going over
     * the limit can be seen.
     */
    private var maxLength: Int? = null
    /**
     * Attribute id that triggers the exact four-character check and turns off number rewriting in
     * afterTextChanged.
     */
    private val creationYearAttributeId = 68101L
    override var attribute: AttributeObject? = null
    private var viewCache: SparseArray<View>? = null

    override var valueChangedListener: ((ValueComponent<AttributeObject, Attribute>) -> Unit)? = null

    private val titleView: AppCompatTextView
    private val inputView: AppCompatEditText
    private val errorView: AppCompatTextView
    private val clearButton: AppCompatImageButton
    private val counterView: AppCompatTextView
    /**
     * Runs on every change of the input, including programmatic ones, except changes made through
     * setValue, which detaches it first.
     */
    private val eventsTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().isNotEmpty()) {
                // Example: with minLength 3, "ab" sets error state and "abc" clears it; empty text
                // is never too short here, so only validate catches empty required fields.
                if (s.toString().length < minLength) {
                    setErrorState()
                } else {
                    setNormalState()
                }
            } else {
                setNormalState()
            }

            // Example: a counter max of 20 installs a filter of 21, so a 21st character passes the
            // filter and lands here, which shows the exceeded message, a red counter and error
            // state.
            if (maxLength.orZero() > 0 && s.toString().length > maxLength.orZero()) {
                setErrorText(context.getString(R.string.text_length_exceeded))
                counterView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.r500
                    )
                )
                setErrorState()
            } else if (errorText.isNotEmpty()) {
                errorView.text = errorText
                counterView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.n500
                    )
                )
            }

            // Empty text fails this check too, because its length is 0.
            if (attribute?.id == creationYearAttributeId && inputView.text.toString().length != 4) {
                setErrorText(context.getString(R.string.creation_year_error_text))
                setErrorState()
            } else if (errorText.isNotEmpty() && errorState == false) {
                errorView.text = errorText
            }

            if (s.toString().isNotEmpty()) {
                clearButton.show()
            } else {
                clearButton.hide()
            }

            // Called after the styling is settled, so listeners can read getErrorMessage
            // consistently.
            valueChangedListener?.invoke(this@EditTextComponent)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clears error styling on each keystroke; afterTextChanged, which runs afterwards,
            // decides whether to show it again.
            if (errorState == true) {
                setNormalState()
            }

            if (counterEnabled) {
                // For example "5 / 20"; maxLength is shown as it is stored.
                counterView.text = "${s?.length} / $maxLength"
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_component_edittext, this, true)
        titleView = findViewCached(R.id.componentEditTextTitle) as AppCompatTextView
        inputView = findViewCached(R.id.componentEditTextInput) as AppCompatEditText
        errorView = findViewCached(R.id.componentEditTextError) as AppCompatTextView
        clearButton = findViewCached(R.id.componentEditTextClear) as AppCompatImageButton
        counterView = findViewCached(R.id.componentEditTextCounter) as AppCompatTextView

        // Without attrs nothing below runs, so no watcher is registered until setupClearButton or
        // setAttributes is called.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.EditTextComponent)

            try {
                setTitleVisibility(
                    typedArray.getBoolean(
                        R.styleable.EditTextComponent_titleVisibility,
                        true
                    )
                )

                setTitle(typedArray.getString(R.styleable.EditTextComponent_title))

                errorText = typedArray.getString(R.styleable.EditTextComponent_errorText).orEmpty()
                setErrorText(errorText)

                separatorEnabled = if (typedArray.getBoolean(
                        R.styleable.EditTextComponent_separatorEnabled,
                        false
                    )
                ) {
                    // Phone-style input with the decimal flag, plus this component as a
                    // reformatting watcher.
                    inputView.inputType = InputType.TYPE_CLASS_PHONE or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    inputView.addTextChangedListener(this)
                    true
                } else {
                    false
                }

                setCounter(
                    typedArray.getBoolean(R.styleable.EditTextComponent_counterEnabled, false),
                    typedArray.getInteger(R.styleable.EditTextComponent_counterMaxLength, 0)
                )

                // Input type is written several times in this block: the separator phone type
                // first, then multi-line text if maxLines or lines exceed 1, then number type if
                // numericInputType is set; the last one that applies wins.
                setMaxLines(typedArray.getInteger(R.styleable.EditTextComponent_maxLines, 1))
                setLines(typedArray.getInteger(R.styleable.EditTextComponent_lines, 1))

                setTextMinLength(typedArray.getInteger(R.styleable.EditTextComponent_minLength, 0))

                required = typedArray.getBoolean(R.styleable.EditTextComponent_isRequired, false)

                numericInputType =
                    typedArray.getBoolean(R.styleable.EditTextComponent_numericInputType, false)

                setHint(typedArray.getString(R.styleable.EditTextComponent_hint).orEmpty())

                // setupClearButton at line 192 re-registers this same watcher without duplicating it.
                inputView.addTextChangedListener(eventsTextWatcher)

                setupInputType(numericInputType)

                setupClearButton()
            } catch (e: Exception) {
                // A failure while reading attributes is only printed, and the remaining settings
                // keep their defaults; the typed array is still recycled in finally.
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * With separators enabled, the characters in the pattern are stripped, so the value reported
     * and compared in setValue differs from the displayed text.
     */
    private fun getText(): String = (separatorEnabled ?: false).ifTrue {
        inputView.text.toString().replace(Pattern.compile("[,\u060c\u066c]").toRegex(), "")
    } ?: inputView.text.toString().orEmpty()

    override fun getErrorMessage(): String? {
        // Returns the text only while the error line is visible; a hidden message is not reported.
        return (errorView.visibility == View.VISIBLE).valueIfTrue(errorView.text.toString())
    }

    /**
     * Reformatting watcher, registered only when separators are enabled; it keeps the input
     * holding a number rewritten through longToString.
     */
    override fun afterTextChanged(s: Editable?) {
        val editText = inputView
        val value = editText.text.toString()
        // Detached while rewriting so that setText below does not re-enter this method; it is
        // re-attached at the end on every path.
        editText.removeTextChangedListener(this)

        // Skipped for empty text and before beforeTextChanged has recorded previousText.
        if (previousText != null && value.isNotEmpty()) {
            val cleaningNumber =
                Pattern.compile("[,\u060c\u066c*#/()+]").matcher(value).replaceAll("")
            var result: Long? = cleaningNumber.toLongOrNull()
            // Example: previousText "1,234", user types "x" giving "1,234x"; the cleaned "1234x"
            // fails to parse, so the cleaned previous text gives 1234.
            if (result == null && previousText != null) {
                val previousCleaning =
                    Pattern.compile("[,\u060c\u066c*#/()+]").matcher(previousText!!).replaceAll("")
                result = previousCleaning.toLongOrNull()
            }
            attribute?.let { ab ->
                if (ab.id == creationYearAttributeId) {
                    // For the creation-year attribute the parsed number is dropped, so finalValue
                    // becomes previousText.
                    result = null
                }
            }
            // If neither text parses, previousText is put back unchanged, which rejects the typed
            // character.
            val finalValue = result?.longToString() ?: previousText

            editText.setText(finalValue)
            // Puts the cursor at the end, since setText resets the selection.
            editText.setSelection(editText.text?.length.orZero())
        }
        editText.addTextChangedListener(this)
    }

    /**
     * Checks run in order (required, minimum length, creation year), and the first failure sets
     * error state and returns false.
     */
    override fun validate(): Boolean {
        val attr = getValue().second

        if (required && attr.value.isNullOrEmpty()) {
            setErrorState()
            return false
        }

        // The length is measured on the value from getValue, after separator stripping and, for
        // numeric attributes, normalizeNumber, so it can differ from the displayed length.
        if ((attr.value.orEmpty()).length < minLength) {
            setErrorState()
            return false
        }

        attribute?.let { ab ->
            if (ab.id == creationYearAttributeId && inputView.text.toString().length != 4) {
                setErrorState()
                return false
            }
        }

        return true
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Feeds the fallback in afterTextChanged.
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    /**
     * Clears the text input field
     */
    override fun clear() {
        // This fires eventsTextWatcher, which also hides the button and notifies
        // valueChangedListener.
        inputView.setText("")
        clearButton.visibility =
            if (inputView.text == null || inputView.text?.isEmpty() == true) View.GONE else View.VISIBLE
    }

    /**
     * Removing first keeps the watcher registered exactly once, however often this is called.
     */
    fun replaceTextWatcher(watcher: TextWatcher) {
        inputView.removeTextChangedListener(watcher)
        inputView.addTextChangedListener(watcher)
    }

    fun disableInput() {
        inputView.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(this@EditTextComponent.context, R.color.n400))
        }
        // Only the button is hidden here; a later text change through the watcher shows it again
        // when text is present.
        clearButton.also { ib -> ib.hide() }
    }

    fun setCounter(enabled: Boolean, maxLength: Int?) {
        counterEnabled = enabled
        this.maxLength = maxLength
        // A null or non-positive limit adds no filter; the XML default of 0 therefore leaves
        // length unrestricted.
        maxLength?.also { ml ->
            if (ml > 0) setMaxLength(ml + 1)
        }

        if (enabled) {
            counterView.text = "0 / $maxLength"
            counterView.show()
        } else {
            counterView.gone()
        }
    }

    fun getInputViewEditText(): AppCompatEditText = inputView

    /**
     * Uses the view id when no attribute is set and -1 as the component type; numeric attributes
     * get normalizeNumber applied to the separator-free text.
     */
    override fun getValue(): Pair<Long, Attribute> = Pair(
        attribute?.id ?: id.toLong(),
        Attribute.createBy(
            attribute?.id ?: id.toLong(),
            ((attribute?.isNumeric == true).valueIfTrue(getText().normalizeNumber()) ?: getText()),
            attribute?.queryKey,
            attribute?.localyticsKey,
            attribute?.groupName,
            attribute?.componentType ?: -1
        )
    )


    fun setHint(hint: String) {
        inputView.hint = hint
    }

    private fun setTitle(title: String?) {
        titleView.text = title
        contentDescription = titleView.text
    }

    private fun setTitleVisibility(visibility: Boolean) {
        (findViewCached(R.id.componentEditTextTitle) as AppCompatTextView).also { tv ->
            tv.setVisible(visibility)
        }
    }

    private fun setLines(lines: Int) {
        // Gravity is forced to the right; multi-line input is enabled only for more than one line.
        inputView.gravity = Gravity.RIGHT
        if (lines > 1) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            inputView.setLines(lines)
        }
    }

    private fun setMaxLines(maxLines: Int) {
        // Single line is set first and then undone when more than one line is allowed.
        inputView.isSingleLine = true
        inputView.gravity = Gravity.RIGHT
        inputView.maxLines = maxLines
        if (maxLines > 1) {
            inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            inputView.isSingleLine = false
        }
    }

    private fun setTextMinLength(minLength: Int) {
        this.minLength = minLength
    }


    /**
     * Only sets the message and hides it; setErrorState is what shows it.
     */
    private fun setErrorText(text: String?) {
        errorView.text = text
        errorView.hide()
    }

    fun setError(error: String?) {
        errorView.text = error
        errorView.hide()
    }

    fun setInputType(typeFlag: Int) {
        inputView.inputType = typeFlag
    }

    fun setMaxLength(maxLength: Int) {
        // The new filter is appended to the existing ones and the list then goes through
        // prepareList.
        inputView.filters =
            (inputView.filters?.toMutableList() ?: ArrayList()).apply {
                add(InputFilter.LengthFilter(maxLength))
                prepareList()
            }.toTypedArray()
    }

    fun setIsRequiredField(isRequired: Boolean) {
        required = isRequired
    }

    override fun setValue(value: Any?) {
        // Compared with getText, so a value equal to the separator-free text is not rewritten.
        // eventsTextWatcher is detached, so no validation or listener call happens; the separator
        // watcher stays attached and still reformats.
        if (value?.toString() != this.getText()) {
            inputView.removeTextChangedListener(eventsTextWatcher)
            setText(value?.toString())
            inputView.addTextChangedListener(eventsTextWatcher)
        }
    }

    fun setViewTitle(title: String?) {
        setTitle(title)
    }

    fun setText(value: String?) {
        // Null is ignored and leaves the current text in place.
        if (value != null) inputView.setText(value)
    }

    fun setNormalState() {
        // Hides the error line and restores the normal stroke background.
        errorState = false
        errorView.hide()
        (findViewCached(R.id.inputConstraintLayout) as ConstraintLayout).also { rL ->
            rL.setBackgroundResource(R.drawable.background_component_stroke)
        }
    }

    fun setErrorState() {
        // Shows whatever text errorView currently holds and switches to the error background.
        errorState = true
        errorView.show()
        (findViewCached(R.id.inputConstraintLayout) as ConstraintLayout).also { rL ->
            rL.setBackgroundResource(R.drawable.background_component_error)
        }
    }


    override fun setAttributes(attributeObject: AttributeObject?) {
        attribute = attributeObject
        // Resets required from the attribute, dropping any earlier setIsRequiredField value.
        required = attribute?.isRequired ?: false
        attribute?.also { ao ->
            setId(ao.id)
            setTitle(ao.title)
            errorText = context.getString(R.string.please_enter_value, ao.title)
            setErrorText(errorText)

            // attributeType 1 turns on separator rewriting and phone-style input; type 6 switches
            // to plain number input in setupInputType.
            separatorEnabled = ao.attributeType == 1
            separatorEnabled?.also { enabled ->
                if (enabled) {
                    inputView.inputType =
                        InputType.TYPE_CLASS_PHONE or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    inputView.addTextChangedListener(this)
                }
            }

            setupInputType(ao.attributeType)
            // The value is set after the separator watcher is attached, so an initial number is
            // rewritten.
            setValue(ao.value)
        }

        // Runs even with a null attribute, so eventsTextWatcher and the clear button are always
        // wired after this call.
        setupClearButton()

    }

    private fun setupInputType(attributeType: Int) {
        // Only type 6 changes the input type; any other type keeps the current one.
        when (attributeType) {
            6 -> inputView.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Safe to call repeatedly thanks to replaceTextWatcher; the button visibility matches the text
     * present at call time.
     */
    fun setupClearButton() {
        replaceTextWatcher(eventsTextWatcher)
        clearButton.setOnClickListener {
            clear()
        }
        clearButton.visibility =
            if (inputView.text == null || inputView.text?.isEmpty() == true) View.GONE else View.VISIBLE
    }

    private fun setupInputType(numericInputType: Boolean) {
        if (numericInputType) {
            inputView.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    fun setId(id: Long) {
        // toInt keeps the low 32 bits, so ids beyond the Int range wrap.
        setId(id.toInt())
    }

    /**
     * Lookups are cached by id in a lazily created SparseArray; a missing view is stored as null
     * and looked up again on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = SparseArray()
        var v = viewCache?.get(id)
        if (v == null) {
            v = findViewById(id)
            viewCache?.put(id, v)
        }
        return v
    }
}
