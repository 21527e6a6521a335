/*
 * Base for chat adapters that bind ViewHolderBase rows over a DomainObject list, with the same
 * load-more subject and state fields as the general adapter base. The init block subscribes to
 * loadMoreSubject, and the config comes from ChatAdapterDefaults.CONFIG. View types come from
 * AdapterLayoutIdResolver and the count is the list size.
 */
package com.lorvotro.presentation.adapter

import androidx.recyclerview.widget.RecyclerView

import chatconfig.ChatAdapterConfig
import chatconfig.ChatAdapterDefaults
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.LoadMoreState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

abstract class ChatBaseRecyclerAdapter(itemsCount: Int) : RecyclerView.Adapter<ViewHolderBase>() {

    val loadMoreSubject: PublishSubject<LoadMoreState> = PublishSubject.create()
    val items: ArrayList<DomainObject> = ArrayList()
    var loadMoreState: LoadMoreState = LoadMoreState.NOT_LOAD
    /**
     * Public and mutable, unlike the private flag in BaseRecyclerAdapter.
     */
    var loadFinished: Boolean = false
    val disposables = CompositeDisposable()
    val handler = android.os.Handler()
    val config: ChatAdapterConfig = ChatAdapterDefaults.CONFIG

    init {
        // Every emission is stored in loadMoreState before the config check; nothing in this class
        // emits into the subject.
        disposables.add(loadMoreSubject.subscribe {
            loadMoreState = it
            // With a config set, the load-more row is left untouched
            if (config != null) {
                return@subscribe
            }
            if (loadMoreState == LoadMoreState.LOAD &&
                items.lastOrNull() !is LoadMoreObject
                && loadMoreState != LoadMoreState.FINISH) {
                handler.post(LoadMoreTask(this, 0))
            } else if (loadMoreState == LoadMoreState.NOT_LOAD && items.lastOrNull() is LoadMoreObject) {
                handler.post(LoadMoreTask(this, 1))
            } else if (loadMoreState == LoadMoreState.FINISH) {
                loadFinished = true
                handler.post(LoadMoreTask(this, 1))
            }
        })
    }

    final override fun getItemViewType(position: Int): Int =
        AdapterLayoutIdResolver.getLayoutId(items[position])

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposes the init subscription, which is never made again, so the state stops following
        // the subject.
        disposables.clear()
    }

}
