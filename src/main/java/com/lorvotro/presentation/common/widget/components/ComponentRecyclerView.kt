/*
 * A FrameLayout component that shows a list of TopFilterAttributeObject rows in a RecyclerView
 * grid and aggregates the values of the child rows that are currently attached. The constructor
 * stores the list and builds a TopFilterAdapter whose callback receives this view. It then picks
 * the column count (two unless given) and a decoration, and submits the items, passed through
 * rtlize when there is more than one column. AdapterItems pushed into subject reach subscribers of
 * getObservable. getValue, getValues, validate and clear each walk the attached children and
 * delegate to those that are IComponent or FilterComponent.
 */
package com.lorvotro.presentation.common.widget.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.rtlize
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.util.GridSpacingItemDecoration
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.topfilter.TopFilterAdapter
import widgetbinding.WidgetComponentRecyclerViewBinding

class ComponentRecyclerView(context: Context, attribute: List<TopFilterAttributeObject>, numColumns: Int?, withDecoration: Boolean) : FrameLayout(context, null, 0),
    IComponent<List<TopFilterAttributeObject>, List<TopFilterAttributeObject>> {
    private var valueChangedListener: Function1<IComponent<*, *>, Unit>? = null
    /**
     * hide() in getObservable keeps callers from emitting; as a PublishSubject, it delivers only
     * items emitted after a subscriber joins.
     */
    internal val subject = PublishSubject.create<AdapterItem>()
    /**
     * Assigned once in init, after the binding, because its callback takes this view.
     */
    internal val adapter: TopFilterAdapter
    private val recyclerView: RecyclerView

    internal var attributes: List<TopFilterAttributeObject>? = null
    override fun setAttribute(attribute: List<TopFilterAttributeObject>?) {
        this.attributes = attribute
    }

    override fun setAttributes(attributes: List<TopFilterAttributeObject>?) {
    }

    private fun currentAttributes() = attributes

    override fun getAttribute(): List<TopFilterAttributeObject>? = currentAttributes()

    fun getObservable(): Observable<AdapterItem> = subject.hide()

    override fun setValue(value: Any?) {

    }

    /**
     * Returns the view id with one entry per matching attached child: an IComponent child adds its
     * own value pair, and a FilterComponent child adds its value with a null key replaced by 0L. A
     * child that is both adds two entries.
     */
    override fun getValue(): Pair<Long, List<Pair<Long, Any?>?>> {
        val componentList: MutableList<Pair<Long, Any?>?> = mutableListOf()
        // childCount covers only views currently attached to the RecyclerView; the filter widgets
        // (FilterComponent) give their value as well.
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.apply {
                (this as? IComponent<*, *>)?.let { component ->
                    componentList.add(component.getValue())
                }
                (this as? FilterComponent)?.value?.let { componentList.add(Pair(it.first ?: 0L, it.second)) }
            }
        }
        return Pair(first = this.id.toLong(),
            second = componentList.toList())
    }

    /**
     * Collects raw values from the attached children in the same way as getValue, then flattens
     * them into plain attributes.
     */
    override fun getValues(): Pair<Long, List<TopFilterAttributeObject>> {
        val componentList: MutableList<Any?> = mutableListOf()
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.apply {
                (this as? IComponent<*, *>)?.let { component ->
                    componentList.add(component.getValues())
                }
                (this as? FilterComponent)?.values?.let { componentList.add(it) }
            }
        }
        return Pair(first = this.id.toLong(),
            second = mutableListOf<TopFilterAttributeObject>().also { out ->
                componentList.forEach { collectAttributes(it, out) }
            })
    }

    /**
     * Recurses into the second element of each Pair and into Iterables, keeping only
     * TopFilterAttributeObject leaves in encounter order; other values, including null, are
     * dropped. For example, Pair(5, listOf(a, Pair(6, b))) yields [a, b].
     */
    private fun collectAttributes(value: Any?, out: MutableList<TopFilterAttributeObject>) {
        when (value) {
            is TopFilterAttributeObject -> out.add(value)
            is Pair<*, *> -> collectAttributes(value.second, out)
            is Iterable<*> -> value.forEach { collectAttributes(it, out) }
        }
    }

    /**
     * Returns the class simple name "RecyclerView" rather than a user-facing title.
     */
    override fun getTitleView() = RecyclerView::class.simpleName.toString()

    override fun setValueChangedListener(listener: Function1<IComponent<*, *>, Unit>?) {
        this.valueChangedListener = listener
    }

    override fun getValueChangedListener() = valueChangedListener

    /**
     * The non-short-circuiting and runs every attached child's validate even after one fails; with
     * no attached children, the result is true.
     */
    override fun validate(): Boolean {
        var validated = true
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.apply {
                (this as? IComponent<*, *>)?.let { component ->
                    validated = validated and component.validate()
                }
            }
        }
        return validated
    }

    override fun error() = null

    /**
     * Clears only the rows currently attached as child views.
     */
    override fun clear() {
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i)?.apply {
                (this as? IComponent<*, *>)?.clear()
            }
        }
    }

    init {
        // attachToRoot is true, so the layout is added directly to this FrameLayout.
        WidgetComponentRecyclerViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).run {
            recyclerView = componentList
        }
        // Props
        adapter = TopFilterAdapter(listener = ComponentRecyclerViewHolderCallback(this))
        // Inflating
        this@ComponentRecyclerView.setAttribute(attribute)
        val columnCount = numColumns ?: 2
        // With a null list, nothing is configured: there is no layout manager, no adapter and no
        // items.
        currentAttributes()?.also { attributes ->
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context, columnCount
            )
            recyclerView.adapter = this@ComponentRecyclerView.adapter
            // Turning nested scrolling off lets an enclosing scrolling parent handle the scroll.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
            if (withDecoration) {
                recyclerView.addItemDecoration(
                    if (columnCount == 1) {
                        DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                    } else {
                        GridSpacingItemDecoration(
                            columnCount, recyclerView.resources
                                .getDimensionPixelSize(com.lorvotro.presentation.R.dimen.dp_8), false, false,
                            false
                        )
                    }
                )
            }
            // Submitting ListItems
            val items = if (columnCount == 1) {
                // A single column submits a copy in the original order; otherwise rtlize produces
                // the submitted list.
                attributes.toMutableList()
            } else {
                attributes.rtlize()
            }
            adapter.setItems(items)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
