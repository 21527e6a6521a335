/*
 * Binds one offer listing into a search-result row: an optional separator banner, title, location
 * and sort line, price and a thumbnail. The constructor injects dependencies and binds the views,
 * onBind fills the row, and loadThumbnail fetches the image through Fresco, retrying on failure.
 * The holder is reused for other offers, so retryCount and dataSource carry per-binding state that
 * onBind resets or replaces.
 */
package com.lorvotro.mobile.feature.serp.holder

import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.serp.event.OfferClickEvent
import com.lorvotro.mobile.feature.serp.data.SerpOfferItemData
import com.lorvotro.mobile.items.OfferDetailItem.Listing
import com.lorvotro.mobile.utils.PriceFormatter
import javax.inject.Inject

class SerpOfferItemViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpOfferItemData>(mView) {

    /**
     * Disk-cache prefetch of the current thumbnail, kept so that a rebind can close it if it is
     * still running.
     */
    private var dataSource: DataSource<Void>? = null
    /**
     * Failed thumbnail loads for the current binding; onBind sets it back to zero, and retries
     * keep adding to it.
     */
    private var retryCount: Int = 0

    @BindView(R.id.offerImage)
    lateinit var mImage: SimpleDraweeView

    @BindView(R.id.offerTitle)
    lateinit var mTitle: TextView

    @BindView(R.id.offerDate)
    lateinit var mDateAndRegion: TextView

    @BindView(R.id.offerPrice)
    lateinit var mPrice: TextView

    @BindView(R.id.offerSeparatorMessage)
    lateinit var mOfferSeparatorMessage: TextView

    @Inject
    lateinit var mHandler: Handler

    /**
     * Injection must happen before the lateinit fields are read; touching mHandler or a view
     * earlier throws UninitializedPropertyAccessException.
     */
    init {
        Injector.getInstance().component().inject(this)
        ButterKnife.bind(this, mView)
    }

    override fun onBind(data: SerpOfferItemData) {
        super.onBind(data)

        val offer = data.offer

        // The banner shows only when the flag is set and the message is non-empty; otherwise GONE
        // removes its space from the row.
        if (offer.isSeparatorFlag && !TextUtils.isEmpty(offer.separatorMessage)) {
            mOfferSeparatorMessage.visibility = View.VISIBLE
            mOfferSeparatorMessage.text = offer.separatorMessage
        } else {
            mOfferSeparatorMessage.visibility = View.GONE
        }

        mDateAndRegion.text = mView.context.getString(R.string.serp_date_region, offer.locationName, offer.sortInfo)

        mTitle.text = offer.title
        val priceString = PriceFormatter.format(mView.context, offer)
        // An empty formatted price hides the price view, but a null price keeps it visible with
        // null text.
        if (priceString != null && priceString == "") {
            mPrice.visibility = View.GONE
        } else {
            mPrice.visibility = View.VISIBLE
            mPrice.text = priceString
        }
        // A non-empty raw priceString overrides the formatted text; the trim drops leading and
        // trailing spaces and control characters.
        if (!TextUtils.isEmpty(offer.priceString)) {
            mPrice.text = offer.priceString.trim { it <= ' ' }
        }

        retryCount = 0
        loadThumbnail(offer)

    }

    private fun loadThumbnail(offer: Listing) {

        // A still-running prefetch for a previous offer is closed so it doesn't keep downloading
        // after the row is rebound.
        dataSource?.let {
            if (!it.isFinished()) {
                it.close()
            }
        }
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(offer.thumbImageURL)).build()
        dataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null)
        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setControllerListener(object : ControllerListener<Any> {
            override fun onIntermediateImageFailed(id: String, throwable: Throwable) {

            }

            override fun onSubmit(id: String, o: Any?) {

            }

            override fun onFinalImageSet(id: String, o: Any?, animatable: Animatable?) {

            }

            override fun onRelease(id: String) {

            }

            override fun onFailure(id: String, throwable: Throwable) {
                // Retry loading the thumbnail, at most three attempts in total
                retryCount += 1
                // The count goes 1, 2, 3, so only the first two failures trigger a retry. Posting
                // runs the retry after this callback returns, and the identity check skips it if
                // the holder now shows another offer.
                if (retryCount < 3)
                    mHandler.post { if (mData?.offer === offer) loadThumbnail(offer) }
            }

            override fun onIntermediateImageSet(id: String, o: Any?) {

            }

        })
        mImage.controller = controller.build()
    }

    @OnClick(R.id.main_item)
    fun clicked() {
        // Publishes the bound row data as a click event on the base holder's subject.
        mSubject.onNext(OfferClickEvent(mData as SerpOfferItemData))
    }
}
