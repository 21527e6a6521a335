/*
 * Shows an error row in the offer details list, with a message and a retry image. Views are bound
 * in init, onBind sets the message from a string resource, and tapping the retry image pushes a
 * try-again event into mSubject.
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
import com.lorvotro.mobile.feature.details.data.OfferDetailsTryAgainData

internal class OfferDetailsTryAgainViewHolder(private val mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {
    @BindView(R.id.error) lateinit var mErrorView: TextView
    @BindView(R.id.try_again) lateinit var mTryAgainView: ImageView

    init {
        ButterKnife.bind(this, mView)
        // The retry drawable is tinted with grey_dark_text using SRC_ATOP, which keeps the icon's
        // shape but replaces its colour.
        mTryAgainView.drawable.setColorFilter(mView.context.resources.getColor(R.color
                .grey_dark_text), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onBind(data: BaseRecyclerData?) {
        super.onBind(data)
        val tryAgainData = data as OfferDetailsTryAgainData
        // messageRes is a string resource id, so the resource overload of setText is used.
        mErrorView.setText(tryAgainData.messageRes)
    }

    @OnClick(R.id.try_again)
    fun tryAgain() {
        mSubject.onNext(OfferDetailsTryAgainEvent())
    }
}
