/*
 * Shows a message row in a result list. ButterKnife binds the text view in init, onBind writes the
 * message into it, and a tap on that text emits a SerpMessageClickedAction on mSubject.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpMessageClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferMessageData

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
     * The action carries no data, so its receiver cannot tell which message was tapped.
     */
    @OnClick(R.id.text)
    fun messageClicked() {
        mSubject.onNext(SerpMessageClickedAction())
    }
}
