/*
 * Binds the offer info row: the offer id shown through a formatted string resource, and a report
 * control that is hidden for the user's own offers. Tapping that control sends a ReportOfferEvent
 * through mSubject.
 */
package com.lorvotro.mobile.feature.details.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsInfoData
import com.lorvotro.mobile.feature.details.events.ReportOfferEvent

class OfferDetailsInfoViewHolder(view: View) : BaseRecyclerViewHolder<BaseRecyclerData>(view) {

    @BindView(R.id.offer)
    internal lateinit var mOfferIdView: TextView
    @BindView(R.id.offer_report_holder)
    internal lateinit var mOfferReportView: View

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBind(data: BaseRecyclerData) {
        bindInfo(data as OfferDetailsInfoData)
    }

    fun bindInfo(data: OfferDetailsInfoData) {
        super.onBind(data)

        mOfferIdView.text = itemView.context.getString(R.string.offer_id, data.offerId)

        // Both branches set visibility, so a recycled holder never keeps the previous offer's
        // state.
        if (data.isOwnOffer)
            mOfferReportView.visibility = View.GONE
        else
            mOfferReportView.visibility = View.VISIBLE
    }

    @OnClick(R.id.offer_report_holder)
    fun reportOffer() {
        // Reads mData at click time rather than a value captured in bindInfo.
        val offerId = (mData as OfferDetailsInfoData).offerId
        mSubject.onNext(ReportOfferEvent(offerId))
    }
}
