package com.lorvotro.mobile.feature.home.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvotro.mobile.feature.details.adapter.BaseRecyclerAdapter
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home.category.recycler.HomeCategoryViewHolder

/**
 * The home category screen's rows (see HomeCategoryActivity): each is a
 * [HomeCategoryViewHolder] of its data's layout; [createListener] gets each new holder.
 */
class HomeCategoryAdapter(private val createListener: (BaseRecyclerViewHolder<*>) -> Unit) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        val holder = HomeCategoryViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        createListener.invoke(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*>, position: Int) {
        (holder as HomeCategoryViewHolder).onBind(mItems[position])
    }
}
