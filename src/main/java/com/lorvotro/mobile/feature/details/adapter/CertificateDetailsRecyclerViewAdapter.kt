package com.lorvotro.mobile.feature.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import io.reactivex.Observable

/**
 * Rows of one certificate details tab (category, icon and progress rows; each row's type is its
 * layout). Each holder's action stream is handed to [onHolderCreated] once, when it is made.
 */
class CertificateDetailsRecyclerViewAdapter(private val onHolderCreated: (Observable<Action>) -> Unit) : BaseRecyclerAdapter() {

    fun setItems(items: List<BaseRecyclerData>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        val holder = BaseRecyclerViewHolder<BaseRecyclerData>(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        onHolderCreated(holder.observe())
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        (holder as BaseRecyclerViewHolder<BaseRecyclerData>).onBind(mItems[position])
    }
}
