package com.lorvotro.mobile.feature.details

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.lorvotro.mobile.feature.details.view.OfferDetailsView

/**
 * Selects the page the pager comes to rest on: once the scroll settles, the first page shown in
 * full is handed to the view's [OfferDetailsView.selectItem].
 */
class PositionClickListener(private val context: Context,
                            private val layoutManager: LinearLayoutManager,
                            private val view: OfferDetailsView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position < view.getItemCount()) {
            view.selectItem(position)
        }
    }
}
