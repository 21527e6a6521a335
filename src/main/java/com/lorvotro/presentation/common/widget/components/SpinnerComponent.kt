/*
 * A filter row that lets the user pick one option of a filter attribute from a spinner. The
 * spinner's adapter holds a placeholder entry at position 0, so adapter position n maps to option
 * index n-1. setAttributes stores the attribute, sets the id, title and error text, then rebuilds
 * the adapter, which applies the attribute's preset value through setValue and setItem. value and
 * values read the selection back as an option id, with -1 for the placeholder. validate marks a
 * required attribute left at -1 by showing the error text and error background, which stay until
 * resetError or clear runs.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.attrs.AttrIds
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import app.topfilter.TopFilterSpinnerAdapter

class SpinnerComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FilterComponent {

    internal val arrowView: AppCompatImageView
    internal val clearView: AppCompatImageView
    val spinner: Spinner
    private val titleView: AppCompatTextView
    private val containerView: LinearLayout
    private val rootView: ConstraintLayout
    private val errorView: AppCompatTextView
    private val titleTextView: AppCompatTextView
    internal val adapter: TopFilterSpinnerAdapter

    /**
     * Stays null until validate fails or resetError runs; clear calls resetError only when this is
     * true.
     */
    internal var hasError: Boolean? = null

    override var attribute: TopFilterAttributeObject? = null
    /**
     * Only ever incremented, so the first-call hint branch in setSpinnerTitleView can fire at most
     * once per instance.
     */
    private var hintShownCount = 0

    override var valueChangedListener: ((FilterComponent) -> Unit)? = null

    init {
        // The layout is inflated without attaching it and then added, so the inflated root becomes
        // this view's only child.
        val view = LayoutInflater.from(context).inflate(2131558811, this, false)
        addView(view)

        // Fails on the first required child view that the inflated layout lacks
        fun missingView(viewId: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))

        val spinnerView = ViewBindings.findChildViewById<Spinner>(view, 2131362840) ?: missingView(2131362840)
        val arrowView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362841) ?: missingView(2131362841)
        val clearView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362842) ?: missingView(2131362842)
        val layout = view as LinearLayout
        val errorTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362844) ?: missingView(2131362844)
        val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362845) ?: missingView(2131362845)
        val labelView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362846) ?: missingView(2131362846)
        val selectionView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362847) ?: missingView(2131362847)

        this.arrowView = arrowView
        this.clearView = clearView
        containerView = layout
        titleView = labelView
        errorView = errorTextView
        spinner = spinnerView
        titleTextView = selectionView
        adapter = TopFilterSpinnerAdapter(context, 1)
        rootView = rootLayout

        // Because a listener is installed here, later setOnSelectListener(null) calls return early
        // and keep this one.
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(this, null)
        rootView.setOnClickListener {
            valueChangedListener?.invoke(this)
        }

        // Styled attributes exist only when the view is inflated from XML; any read failure is
        // logged, and the array is recycled in every case.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.attrsOctonary)
            try {
                setTitle(ta.getString(0))
                setErrorText(ta.getString(0))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ta.recycle()
            }
        }
    }

    private fun setAdapter(data: TopFilterAttributeObject) {
        spinner.adapter = adapter

        // Both the separate items list and the adapter's own contents are cleared, so options from
        // an earlier attribute are dropped.
        adapter.items.clear()
        adapter.clear()

        setOnSelectListener(null)

        // The placeholder is built from the attribute's own id and title, so options [A id 5, B id
        // 9] end up at positions 1 and 2.
        adapter.add(AttributeOptionObject(data.id, data.title))

        data.options?.toMutableList()?.let {
            adapter.items.addAll(it)
            adapter.addAll(adapter.items)
            adapter.notifyDataSetChanged()
            // The preset is applied only after the options are loaded, so setItem's empty-adapter
            // check passes; with null options only the placeholder exists and no value is set.
            setValue(data.value)
        }
    }

    /**
     * The Long id is truncated to an Int view id, so values outside Int range wrap.
     */
    private fun setId(id: Long) = setId(id.toInt())

    /**
     * The message is built from the common_enter_value string and hidden as invisible, which keeps
     * its layout space until validate shows it.
     */
    private fun setErrorText(type: String?) {
        errorView.text = context.getString(R.string.common_enter_value, type)
        errorView.setInvisible()
    }

    override fun clear() {
        // Position 0 is the placeholder, so this leaves no option selected.
        spinner.setSelection(0)
        if (hasError == true) {
            resetError()
        }
    }

    override fun error(): String? {
        // Text is returned only while the error is visible, which means after a failed validate.
        return if (errorView.isVisible) {
            errorView.text.toString()
        } else null
    }

    override fun getTitleView(): String? = titleView.text.toString()

    override val value: Pair<Long?, SerpFilterAttributeObject>
        get() {
        // The position minus one gives the option index; the placeholder gives -1, getOrNull
        // returns null, and the id becomes -1. Position 2 gives options[1], for example id 9.
        val selectedItem = attribute?.options?.getOrNull(spinner.selectedItemPosition.minus(1))
        val id = selectedItem?.id ?: -1
        // The key falls back to the view id when no attribute is set, and the query key is sent
        // only when a real option is selected.
        return Pair(attribute?.id ?: this.id.toLong(),
                SerpFilterAttributeObject(attribute?.id ?: this.id.toLong(), id.toString(), attribute?.queryKey.takeIf { id != -1L }, Pair(attribute?.localyticsKey ?: "", selectedItem?.title), attribute?.groupName, attribute?.componentType
                        ?: -1
                )
        )
    }

    override val values: Pair<Long?, TopFilterAttributeObject>
        get() {
        val selectedItem = attribute?.options?.getOrNull(spinner.selectedItemPosition.minus(1))
        val id = selectedItem?.id ?: -1
        return Pair(
                attribute?.id ?: this.id.toLong(),
                TopFilterAttributeObject.createBy(attribute, id.toString())
        )
    }

    fun setItem(id: Long?) {
        // Null, -1 or an empty adapter leave the current selection as it is.
        if (null == id || id == -1L || adapter.isEmpty) {
            return
        }
        val position: Int? = attribute?.options?.withIndex()?.find { (_, value) -> value.id == id }?.index
        // An id of 9 found at index 1 selects position 2; an id that is not found selects the
        // placeholder.
        spinner.setSelection(if (null == position || attribute?.options.isNullOrEmpty()) 0 else position + 1)
    }

    fun setOnClearListener(clickListener: ((View) -> Unit)?) {
        // A null listener never replaces an existing one; otherwise the wrapper installs a click
        // handler even when the listener is null.
        if (null == clickListener && clearView.hasOnClickListeners()) return
        clearView.setOnClickListener {
            clickListener?.invoke(it)
        }
    }

    fun setOnSelectListener(listener: ((Long?) -> Unit)?) {
        // Same rule as the clear listener: null keeps whatever selection listener is already set.
        if (null != spinner.onItemSelectedListener && listener == null) return
        spinner.onItemSelectedListener = SpinnerItemSelectedListener(this, listener)
    }

    fun setTitle(title: String?) {
        titleView.text = title
        titleView.contentDescription = titleView.text
        containerView.contentDescription = titleView.text
    }

    override fun setValue(value: Any?) {
        value?.let {
            // A String that is not a number makes toLong throw; a value that is not a String
            // becomes null and is ignored.
            setItem((value as? String)?.toLong())
        }
    }

    /**
     * The position is the adapter position, so 0 means the placeholder.
     */
    internal fun setSpinnerTitleView(position: Int) {
        // The first call only shows the title as a hint when the attribute has no preset value
        if (hintShownCount == 0 && attribute?.hasValue() == false) {
            titleTextView.hint = attribute?.title
            hintShownCount += 1
        } else if (position > 0) {
            titleTextView.let { view ->
                view.text = attribute?.options?.get(position.minus(1))?.title
                view.contentDescription = view.text
            }
        } else {
            if (hintShownCount == 0) {
                titleTextView.hint = attribute?.title
            }
            arrowView.setVisible()
            clearView.setGone()
            titleTextView.let { view ->
                view.text = ""
                view.contentDescription = view.text
            }
        }
    }

    override fun validate(): Boolean {
        val attr = attribute
        // Only required attributes can fail; the selected id read back through value is -1 for the
        // placeholder.
        if (attr?.isRequired == true) {
            if ((value.second.value?.toLong() ?: -1L) < 0) {
                hasError = true
                errorView.setVisible()
                rootView.setBackgroundResource(R.drawable.common_bg_error_rounded_back)
                return false
            }
            return true
        }
        return true
    }

    fun resetError() {
        hasError = false
        errorView.setInvisible()
        rootView.setBackgroundResource(R.drawable.common_bg_rounded_back)
    }

    companion object {
        const val initialValue = 0
    }

    override fun setAttributes(attr: TopFilterAttributeObject?) {
        attribute = attr

        attribute?.let { data ->
            setId(data.id)
            setTitle(data.title)
            setErrorText(data.title)
            setAdapter(data)
        }

        // With a null listener this only adds a no-op clear handler when none is set yet.
        setOnClearListener(null)
    }

    /** The options a list-only caller (the filter screen's created-at row) hands in, as setAttributes takes them. */
    fun setItems(items: TopFilterAttributeObject?) = setAttributes(items)
}
