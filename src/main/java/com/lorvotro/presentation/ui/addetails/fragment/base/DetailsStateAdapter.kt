/*
 * Supplies a ViewPager2 with one AdDetailsChildFragment page per SummaryObject and raises a
 * load-more signal near the end of the list. Binding a late page pushes true into loadMoreSubject.
 * The adapter's own subscription copies each emitted value into loadingMore on the main thread,
 * and a true there suppresses further signals until a false is emitted. That subscription is held
 * in disposables and cleared when the adapter leaves its RecyclerView.
 */
package com.lorvotro.presentation.ui.addetails.fragment.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class DetailsStateAdapter(
    fragment: AdDetailsFragment,
    private val ads: List<SummaryObject>,
    private val origin: Int,
    private val adObject: AdObject?
) : FragmentStateAdapter(fragment) {

    private var loadingMore = false
    private val disposables = CompositeDisposable()

    /**
     * Public, so other code can observe load-more requests and emit false to allow the next one.
     */
    val loadMoreSubject = PublishSubject.create<Boolean>()

    init {
        disposables.add(
            loadMoreSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> { this.loadingMore = it })
        )
    }

    override fun createFragment(position: Int): Fragment {
        // ads is fixed at construction, so the page position indexes it directly.
        val currentAd = ads[position]
        return AdDetailsChildFragment().apply {
            arguments = Bundle().apply {
                putInt("from", origin)
                putLong("adId", currentAd.id)
                // Every page gets the same origin and adObject, while the selected tab id and
                // query are always 0 and empty.
                putSerializable("adObject", adObject)
                putString("adTitle", currentAd.title)
                putString("adPrice", currentAd.priceString)
                putBoolean("shouldCall", currentAd.shouldCall)
                putLong("selectedTabId", 0L)
                putString("queryK", "")
                putString("thumbnailImage", currentAd.thumbImageURL)
                putString("thumbnailVideo", currentAd.thumbVideoURL)
            }
        }
    }

    override fun getItemCount() = ads.size

    // Signals a load-more request once one of the last 5 pages is bound
    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // With 20 ads, binding positions 15 through 19 signals, while lists shorter than 5 never
        // signal.
        if (!loadingMore && ads.size > 1 && ads.size >= 5 && position >= (ads.size - 5)) {
            loadMoreSubject.onNext(true)
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Ends the subscription made in init, so loadingMore keeps its last value from then on.
        disposables.clear()
    }
}
