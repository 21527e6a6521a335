package com.lorvotro.mobile.feature.details.adapter

import android.support.v7.widget.RecyclerView
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder

/**
 * List adapter of the older screens: rows are [BaseRecyclerData] whose type is their layout id,
 * which is also the view type.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder<*>>() {
    protected val mItems: MutableList<BaseRecyclerData> = ArrayList()

    override fun getItemCount(): Int = mItems.size

    override fun getItemViewType(position: Int): Int = mItems[position].type

    fun itemAtPosition(position: Int): BaseRecyclerData = mItems[position]

    /** Rows of the given type (layout id), in list order. */
    fun find(type: Int): List<BaseRecyclerData> = mItems.filter { it.type == type }

    /** Position of the row, or -1. */
    fun find(item: BaseRecyclerData): Int = mItems.indexOf(item)

    fun add(item: BaseRecyclerData) {
        mItems.add(item)
        notifyItemInserted(mItems.size - 1)
    }

    fun add(position: Int, item: BaseRecyclerData) {
        mItems.add(position, item)
        notifyItemInserted(position)
    }

    fun addAll(items: List<BaseRecyclerData>) {
        val start = mItems.size
        mItems.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun addAll(position: Int, items: List<BaseRecyclerData>) {
        mItems.addAll(position, items)
        notifyItemRangeInserted(position, items.size)
    }

    fun removeAt(position: Int) {
        mItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeAll() {
        val count = mItems.size
        mItems.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun clear() {
        mItems.clear()
        notifyDataSetChanged()
    }

    /** Detaches from the list, so its holders are released with the screen (each shown row first cancels its loads). */
    open fun onDestroy(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? BaseRecyclerViewHolder<*>)?.onDestroy()
        }
        recyclerView.adapter = null
    }
}
