/*
 * Shows or hides a tinted indeterminate progress bar in a recycler row according to the bound
 * item's loading flag. The tint is applied once when the holder is created, and each bind only
 * toggles visibility.
 */
package com.lorvotro.mobile.feature.details.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsLoadingData
import com.lorvotro.mobile.log.LoggerFactory

class OfferDetailsLoadingViewHolder(mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    private val logger = LoggerFactory.create(OfferDetailsLoadingViewHolder::class.java)

    private val view: View = mView

    @BindView(R.id.progressBar)
    lateinit var mProgressBar: ProgressBar

    init {
        ButterKnife.bind(this, mView)
        // Tinting happens after ButterKnife.bind because mProgressBar is unset until then.
        mProgressBar.indeterminateDrawable.setColorFilter(
                mProgressBar.context.resources.getColor(R.color.listing_detail_progress_bar),
                PorterDuff.Mode.SRC_ATOP)
    }

    override fun onBind(data: BaseRecyclerData) {
        // Throws ClassCastException for any item that is not OfferDetailsLoadingData.
        bindData(data as OfferDetailsLoadingData)
    }

    fun bindData(data: OfferDetailsLoadingData) {
        super.onBind(data)
        if (data.isLoading) {
            mProgressBar.visibility = View.VISIBLE
        } else {
            mProgressBar.visibility = View.GONE
        }

    }

}
