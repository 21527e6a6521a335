/*
 * Feeds a ViewPager2 with one child fragment per id in ads. It also asks for more ids when the end
 * is reached. Load-more state flows both ways through loadMoreSubject: the adapter emits LOAD into
 * it, and its own subscription stores each state pushed in, from here or outside, in
 * loadMoreState. Callers fill ads and call notifyDataSetChanged themselves.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.base.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class MyAdsInfoAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val disposables = CompositeDisposable()
    val ads = mutableListOf<Long>()
    /**
     * Set once FINISH arrives and never reset, so no LOAD is sent after that.
     */
    private var loadFinished = false

    val loadMoreSubject: PublishSubject<LoadMoreState> = PublishSubject.create()
    private var loadMoreState = LoadMoreState.NOT_LOAD

    init {
        disposables.add(loadMoreSubject.subscribe {
            loadMoreState = it
            if (loadMoreState == LoadMoreState.FINISH)
                loadFinished = true
        })
    }

    /**
     * Each page's fragment gets the ad id at that position in its arguments, stored under the key
     * "position".
     */
    override fun createFragment(position: Int): Fragment =
        MyAdsInfoChildFragment().apply {
            arguments = bundleOf("position" to ads[position])
        }

    override fun getItemCount(): Int = ads.size

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Ask for the next page once the last item gets bound
        if (loadMoreState == LoadMoreState.NOT_LOAD && !loadFinished &&
            ads.size > 1 && ads.size >= 1 &&
            position >= ads.size - 1
        ) {
            // The init subscription receives this LOAD at once and stores it, so later binds stay
            // silent until NOT_LOAD is pushed again. With five ads, only binding position 4 fires,
            // and a list of one ad never fires.
            loadMoreSubject.onNext(LoadMoreState.LOAD)
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This drops the init subscription and nothing adds it back, so states pushed after
        // detachment no longer reach loadMoreState.
        disposables.clear()
    }
}
