/*
 * Holds a list of DomainObject rows for a RecyclerView and drives paging through loadMoreSubject.
 * When the adapter is built with a LoadMoreConfig, checkLoadMore emits LOAD once a bound position
 * nears the end. The constructor's subscriber stores each state and may post an
 * AdapterLoadMoreTask, depending on the state and on whether the last row is a LoadMoreObject.
 * FINISH sets a private flag that stops any further LOAD emission. Row view types come from
 * AdapterLayoutIdResolver, and both item setters replace the whole list.
 */
package com.lorvotro.presentation.adapter

import androidx.recyclerview.widget.RecyclerView

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject


import java.util.ArrayList

abstract class BaseRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val loadMoreSubject: PublishSubject<LoadMoreState> = PublishSubject.create()
    val items: ArrayList<DomainObject> = ArrayList()
    var loadMoreState: LoadMoreState = LoadMoreState.NOT_LOAD
    private var loadFinished: Boolean = false
    /**
     * Null after the no-argument constructor; then checkLoadMore does nothing and no subscriber is
     * attached.
     */
    private var config: LoadMoreConfig? = null
    private val disposables = CompositeDisposable()
    /**
     * Built without a looper argument, so it posts to the looper of the thread that created the
     * adapter.
     */
    val handler = android.os.Handler()

    constructor(config: LoadMoreConfig) : this() {
        this.config = config
        // PublishSubject calls this subscriber synchronously inside onNext, so it runs within
        // checkLoadMore's call; the handler posts push the task to a later pass of the queue.
        disposables.add(loadMoreSubject.subscribe {
            loadMoreState = it
            if (loadMoreState == LoadMoreState.LOAD &&
                items.lastOrNull() !is LoadMoreObject
                && loadMoreState != LoadMoreState.FINISH) {
                handler.post(AdapterLoadMoreTask(this, 0))
            } else if (loadMoreState == LoadMoreState.NOT_LOAD && items.lastOrNull() is LoadMoreObject) {
                handler.post(AdapterLoadMoreTask(this, 1))
            } else if (loadMoreState == LoadMoreState.FINISH) {
                // Nothing in this class resets the flag, so after FINISH checkLoadMore never emits
                // again.
                loadFinished = true
                handler.post(AdapterLoadMoreTask(this, 1))
            }
        })
    }

    override fun getItemViewType(position: Int): Int =
        AdapterLayoutIdResolver.getLayoutId(items[position])

    fun addItem(position: Int, item: DomainObject) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    open fun setItems(items: List<DomainObject>) {
        clearItems()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Elements that are not DomainObject are skipped without notice.
     */
    open fun setDomainItems(items: List<Any>) {
        clearItems()
        items.forEach {
            if (it is DomainObject) {
                this.items.add(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Adapters written against [ViewHolderBase] rows bind in the holder-typed form below; this form, the one
     * RecyclerView calls, hands on to it. Adapters that override this form bind here themselves, and a call of
     * the holder-typed form comes back here. A subclass overrides one of the two forms.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as ViewHolderBase, position)

    open fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val viewHolder: RecyclerView.ViewHolder = holder
        onBindViewHolder(viewHolder, position)
    }

    open fun checkLoadMore(holder: RecyclerView.ViewHolder, position: Int) {
        config?.let {
            val threshold: Int = it.threshold
            // With threshold 5, minItems 3 and 20 items, binding position 15 emits LOAD but
            // position 14 does not; the NOT_LOAD test holds back repeats until the state changes.
            if (loadMoreState == LoadMoreState.NOT_LOAD && items.size > it.minItems  && !loadFinished && items.size >= threshold
                && (position >= (items.size - threshold))) {
                loadMoreSubject.onNext(LoadMoreState.LOAD)
            }
        }
    }

    fun removeItem(position: Int) {
        // On an empty list this does nothing; otherwise an out-of-range position makes ArrayList
        // throw.
        if (items.size > 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    open fun clearItems() {
        // Sends no notification; setItems and setDomainItems notify after refilling the list.
        items.clear()
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The subscription is only made in the constructor, so after a detach loadMoreState stops
        // following the subject.
        disposables.clear()
    }
}
