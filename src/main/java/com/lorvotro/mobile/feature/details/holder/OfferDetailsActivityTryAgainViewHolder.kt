/*
 * Shows an error message row with a retry icon. Binding sets the message text from the data's
 * string resource. A click on the icon pushes an OfferDetailsTryAgainEvent into the base holder's
 * mSubject, so subscribers learn that a retry was asked for.
 */
package com.lorvotro.mobile.feature.details.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.actions.OfferDetailsTryAgainEvent
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsActivityTryAgainData

class OfferDetailsActivityTryAgainViewHolder(private val rootView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(rootView) {

    @BindView(R.id.try_again) lateinit var mTryAgainView: ImageView
    @BindView(R.id.error) lateinit var mErrorView: TextView

    init {
        ButterKnife.bind(this, rootView)
        mTryAgainView.drawable.setColorFilter(rootView.context.resources.getColor(R.color.grey_dark_text), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onBind(data: BaseRecyclerData) {
        bindTryAgain(data as OfferDetailsActivityTryAgainData)
    }

    fun bindTryAgain(data: OfferDetailsActivityTryAgainData) {
        super.onBind(data)
        // The Int overload of setText resolves messageRes as a string resource and throws
        // Resources.NotFoundException if the id does not name one.
        mErrorView.setText(data.messageRes)
    }

    /**
     * ButterKnife.bind in init wires this click handler. The event carries no data.
     */
    @OnClick(R.id.try_again) fun tryAgain() {
        mSubject.onNext(OfferDetailsTryAgainEvent())
    }

}
