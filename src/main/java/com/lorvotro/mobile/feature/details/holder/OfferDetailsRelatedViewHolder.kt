/*
 * Binds one related-offer row in the offer details list with a thumbnail, title and price. onBind
 * casts the generic data and passes it to bindData, which splits line counts between title and
 * price, fills the views and sets a click listener. A click pushes an OfferClickEvent with the
 * bound offer onto mSubject.
 */
package com.lorvotro.mobile.feature.details.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsRelatedData
import com.lorvotro.mobile.feature.details.events.OfferClickEvent
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.widgets.SquareImageView

class OfferDetailsRelatedViewHolder(mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {
    @BindView(R.id.image)
    lateinit var mImageView: SquareImageView
    @BindView(R.id.title)
    lateinit var mTitleView: TextView
    @BindView(R.id.price)
    lateinit var mPriceView: TextView

    private val itemView: View = mView
    private val logger: Logger = LoggerFactory.create(OfferDetailsRelatedViewHolder::class.java)

    init {
        // Fills the lateinit views, so any view access before this would throw.
        ButterKnife.bind(this, itemView)
    }

    override fun onBind(data: BaseRecyclerData) {
        // Any data of another type throws ClassCastException here.
        this.bindData(data as OfferDetailsRelatedData)
    }

    fun bindData(data: OfferDetailsRelatedData) {
        super.onBind(data)

        // With a null price the title stays at one line.
        mTitleView.minLines = 1
        mTitleView.maxLines = 1

        // A price spanning two lines leaves only one line for the title
        val price = data.offer.price
        if (price != null) {
            // For example, a price with a newline gets two lines and the title one, while a price
            // without one gets one line and the title two. Either way the row shows three lines.
            if (price.contains("\n")) {
                mTitleView.minLines = 1
                mTitleView.maxLines = 1

                mPriceView.minLines = 2
                mPriceView.maxLines = 2
            } else {
                mTitleView.minLines = 2
                mTitleView.maxLines = 2

                mPriceView.minLines = 1
                mPriceView.maxLines = 1
            }
        }

        // offerTitle is never null, so the title is always set.
        mTitleView.text = data.offer.offerTitle.trim()
        mPriceView.text = data.offer.price?.trim()

        // A null or empty URL skips loading and clears the previous image.
        if (!TextUtils.isEmpty(data.offer.thumbImageUrl)) {
            mImageView.loadImage(data.offer.thumbImageUrl)
        } else {
            mImageView.setImageDrawable(null)
        }

        // A new listener on each bind captures the current data, so a recycled row reports the
        // offer it shows now.
        itemView.setOnClickListener(ClickListener(this, data))
    }

    private class ClickListener(private val holder: OfferDetailsRelatedViewHolder,
                                private val data: OfferDetailsRelatedData) : View.OnClickListener {

        override fun onClick(view: View) {
            holder.mSubject.onNext(OfferClickEvent(data.offer))
        }
    }
}
