/*
 * Shows or hides a progress bar in a recycler row based on its data's isLoading flag. The
 * constructor binds the view with ButterKnife and tints the spinner once. onBind casts the generic
 * data and forwards it to bindLoading, which runs the base onBind before switching visibility.
 */
package com.lorvotro.mobile.feature.details.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsActivityLoadingData
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

class OfferDetailsActivityLoadingViewHolder(private val rootView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(rootView) {

    private val logger: Logger = LoggerFactory.create(OfferDetailsActivityLoadingViewHolder::class.java)
    @BindView(R.id.progressBar) lateinit var mProgressBar: ProgressBar

    init {
        // Binding has to come before the tint, because mProgressBar is lateinit and has no value
        // until ButterKnife.bind assigns it.
        ButterKnife.bind(this, rootView)
        mProgressBar.indeterminateDrawable.setColorFilter(mProgressBar.context.resources.getColor(R.color.listing_detail_progress_bar), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onBind(data: BaseRecyclerData) {
        // Throws ClassCastException if the adapter sends any other data type to this holder.
        bindLoading(data as OfferDetailsActivityLoadingData)
    }

    fun bindLoading(data: OfferDetailsActivityLoadingData) {
        super.onBind(data)

        // GONE, not INVISIBLE, so a hidden bar takes no layout space in the row.
        if (data.isLoading) mProgressBar.visibility = View.VISIBLE else mProgressBar.visibility = View.GONE
    }

}
