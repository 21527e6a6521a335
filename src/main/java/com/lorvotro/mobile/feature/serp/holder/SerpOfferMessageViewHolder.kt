/*
 * Shows a text message row in the search results and reports taps as a SerpMessageClickedAction on
 * the base holder's subject.
 */
package com.lorvotro.mobile.feature.serp.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpMessageClickedAction
import com.lorvotro.mobile.feature.serp.data.SerpOfferMessageData

class SerpOfferMessageViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpOfferMessageData>(mView) {

    @BindView(R.id.text)
    lateinit var mEndTextView: TextView

    init {
        ButterKnife.bind(this, mView)
    }

    override fun onBind(data: SerpOfferMessageData) {
        super.onBind(data)

        mEndTextView.text = data.message
    }

    /**
     * The tap listener is bound to the offer_message view, not to the text view that shows the
     * message.
     */
    @OnClick(R.id.offer_message)
    fun messageClicked() {
        mSubject.onNext(SerpMessageClickedAction())
    }
}
