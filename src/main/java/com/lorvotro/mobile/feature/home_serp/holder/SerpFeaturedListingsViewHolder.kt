/*
 * Binds a titled, horizontally scrolling row of featured listings. The nested RecyclerView is
 * wired once at construction, and each bind sets the title and replaces the adapter's items.
 * Actions raised by the item holders are relayed through this holder's subject, so an observer of
 * this holder also receives them.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.os.Build
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.SerpFeaturedListingsAdapter
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingsData
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

class SerpFeaturedListingsViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpFeaturedListingsData>(mView) {
    private val logger: Logger = LoggerFactory.create(SerpFeaturedListingsViewHolder::class.java)
    private var mAdapter: SerpFeaturedListingsAdapter
    private var mLayoutManager: LinearLayoutManager

    init {
        // Forward the actions of every item holder to this holder's subject
        mAdapter = SerpFeaturedListingsAdapter({ holder ->
            holder.observe().subscribe(mSubject::onNext)
        })
        // The third argument reverses the layout, so on API levels below 17 the items are laid out
        // from the opposite end.
        mLayoutManager = LinearLayoutManager(mView.context, LinearLayoutManager.HORIZONTAL,
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)

        // Runs last because initView reads both fields assigned above.
        initView()
    }

    private fun initView() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView!!.adapter = mAdapter
    }

    override fun onBind(data: SerpFeaturedListingsData) {
        super.onBind(data)

        val titleView = mView.findViewById<TextView>(R.id.title)
        titleView!!.text = data.title
        // A recycled holder still holds the previous row's items, so they are cleared before the
        // new ones are added. The full refresh then makes the nested list rebind every row.
        mAdapter.clear()
        mAdapter.addAll(data.items)
        mAdapter.notifyDataSetChanged()
    }
}
