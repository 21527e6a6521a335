/*
 * Binds a titled, horizontally scrolling row of featured shops with an all-shops link.
 * Construction wires the nested RecyclerView and the link once, and each bind sets the title and
 * swaps the adapter's items. Actions from the shop holders and the link's tap both go out through
 * this holder's subject, so a single observer receives all of them.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.SerpFeaturedShopsAdapter
import com.lorvotro.mobile.feature.home_serp.action.SerpAllShopsClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedShopsData
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

class SerpFeaturedShopsViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpFeaturedShopsData>(mView) {
    private val logger: Logger = LoggerFactory.create(SerpFeaturedShopsViewHolder::class.java)
    private var mAdapter: SerpFeaturedShopsAdapter
    private var mLayoutManager: LinearLayoutManager

    init {
        // Forward the actions of every item holder to this holder's subject
        mAdapter = SerpFeaturedShopsAdapter({ holder ->
            holder.observe().subscribe(mSubject::onNext)
        })
        // The third argument reverses the layout, so on API levels below 17 the shops are laid out
        // from the opposite end.
        mLayoutManager = LinearLayoutManager(mView.context, LinearLayoutManager.HORIZONTAL,
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)

        // Must follow both assignments above, since initView reads mLayoutManager and mAdapter.
        initView()
    }

    private fun initView() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView!!.adapter = mAdapter

        // Set once at construction rather than in onBind, because the action it sends carries no
        // bound data.
        mView.findViewById<TextView>(R.id.allShops)!!.setOnClickListener {
            mSubject.onNext(SerpAllShopsClickedAction())
        }
    }

    override fun onBind(data: SerpFeaturedShopsData) {
        super.onBind(data)

        val titleView = mView.findViewById<TextView>(R.id.title)
        titleView!!.text = data.title
        // Items from a previous bind are dropped before the new list is added, and the full
        // refresh makes the nested list rebind every shop row.
        mAdapter.clear()
        mAdapter.addAll(data.items)
        mAdapter.notifyDataSetChanged()
    }
}
