/*
 * Binds one offer row of a result list. onBind takes a SerpOfferItemData, resets the retry
 * counter, then fills each block of the row in turn, showing or hiding it according to whether its
 * data is present. The thumbnail loads through Fresco with a disk prefetch, and that data source
 * is kept so the next bind or onDestroy can close it. Failed loads are retried through the
 * injected Handler while mRetried counts attempts. A tap on the row layout emits a
 * SerpItemClickedAction with the bound data on mSubject.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.n
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpItemClickedAction
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferItemData
import com.lorvotro.mobile.items.OfferDetailItem.Listing
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Every view below is found once at construction and forced with `!!`, so a layout lacking any of
 * these ids fails when the holder is created.
 */
class SerpOfferItemViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpOfferItemData>(mView) {

    @Inject
    lateinit var mHandler: Handler

    @JvmField var mImage: SimpleDraweeView = mView.findViewById<SimpleDraweeView>(R.id.offerImage)!!
    @JvmField var mTitle: TextView = mView.findViewById<TextView>(R.id.offerTitle)!!
    @JvmField var mPrice: TextView = mView.findViewById<TextView>(R.id.offerPrice)!!
    private val locationAndDate: TextView = mView.findViewById<TextView>(R.id.offerLocationDate)!!
    @JvmField var mOfferSeparatorMessage: TextView = mView.findViewById<TextView>(R.id.offerSeparatorMessage)!!
    private val certificateIcon: ImageView = mView.findViewById<ImageView>(R.id.offerCertificateIcon)!!
    private val certificateLayout: View = mView.findViewById<View>(R.id.offerCertificate)!!
    private val certificateText: TextView = mView.findViewById<TextView>(R.id.offerCertificateText)!!

    private val priceTagLayout: View = mView.findViewById<View>(R.id.offerPriceTag)!!
    private val priceTagText: TextView = mView.findViewById<TextView>(R.id.offerPriceTagText)!!
    private val priceTagIcon: ImageView = mView.findViewById<ImageView>(R.id.offerPriceTagIcon)!!

    // Views of the row's older layout (date and region, call button and area, offer block) as
    // its ButterKnife binding sets them; this row reads none of them.
    @JvmField var mDateAndRegion: TextView? = null
    @JvmField var contactButton: AppCompatImageView? = null
    @JvmField var contactLayout: ViewGroup? = null
    @JvmField var offerLayout: ViewGroup? = null

    /**
     * Holds the prefetch of the current thumbnail; each handleImage call replaces it, and
     * cancelRequest closes it only while it is still unfinished.
     */
    private var mPrefetchDataSource: DataSource<Void>? = null
    /**
     * resetVariables runs before handleImage, so a reused holder starts counting failed loads from
     * zero for the new offer.
     */
    override fun onBind(data: SerpOfferItemData) {
        super.onBind(data)
        val offer = data.offer
        resetVariables()
        setSeparatorMessage(offer)
        setDateAndLocation(data)
        setTitle(offer)
        setPriceString(offer)
        setPriceTag(offer)
        handleImage(offer)
        setShopLogo(data)
        setCertificate(data)
    }

    /**
     * Counts failed loads for the current bind; retries from handleImage leave it as is and only
     * onBind resets it, so the limit covers all retries of one bind.
     */
    private var mRetried: Int = 0

    private fun resetVariables() {
        mRetried = 0
    }

    private fun setShopLogo(data: SerpOfferItemData) {
        val shopLogo = data.offer.shopLogo
        if (shopLogo != null) {
            // The logo views are looked up on every bind instead of being cached, and both
            // visibility branches are set because an earlier bind may have left the other state.
            mView.findViewById<View>(R.id.shopLogoLayout)!!.visibility = View.VISIBLE
            mView.findViewById<SimpleDraweeView>(R.id.shopLogo)!!.setImageURI(shopLogo)
        } else mView.findViewById<View>(R.id.shopLogoLayout)!!.visibility = View.GONE
    }

    private fun setCertificate(data: SerpOfferItemData) {
        val certificate = data.offer.certificate
        if (certificate != null) {
            certificateLayout.visibility = View.VISIBLE
            certificateText.text = certificate.badge?.text
            // Clears the icon from an earlier bind before n.a is given the badge icon, which may
            // be null.
            certificateIcon.setImageResource(0)
            n.a(certificateIcon, certificate.badge?.icon)
        } else certificateLayout.visibility = View.GONE
    }

    private fun setPriceString(listing: Listing) {
        val priceString = listing.priceString
        // priceString is read without a null check. An empty price is hidden with INVISIBLE, which
        // keeps its space in the row, while the other optional blocks here use GONE.
        if (priceString.isEmpty())
            mPrice.visibility = View.INVISIBLE
        else {
            mPrice.visibility = View.VISIBLE
            val trim = listing.priceString.trim()
            mPrice.text = setupPriceString(trim)
        }
    }

    private fun setPriceTag(listing: Listing) {
        val priceTag = listing.priceTag
        if (priceTag == null) {
            priceTagLayout.visibility = View.GONE
        } else {
            priceTagLayout.visibility = View.VISIBLE

            // Clears the background left by an earlier bind before n.a is called.
            priceTagIcon.setBackgroundResource(0)
            n.a(priceTagIcon, priceTag.icon)
            priceTagText.text = priceTag.label
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as "bluish". The exception is only recorded to Crashlytics, and the label keeps
            // whatever text color it already had.
            try {
                priceTagText.setTextColor(Color.parseColor(priceTag.color))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun setTitle(listing: Listing) {
        mTitle.text = listing.title.trim()
    }

    private fun setDateAndLocation(data: SerpOfferItemData) {
        val city = data.offer.location.city
        val region = data.offer.location.region
        val neighborhood = data.offer.location.neighborhood
        var location = ""
        // Branches are tried in order. For city "A", region "R" and neighborhood "N" the line is
        // "A، N". With region and neighborhood but no city, it is just "R". Parts are joined with
        // the Arabic comma U+060C.
        when {
            !city.isNullOrEmpty() && !neighborhood.isNullOrEmpty() -> location = "$city\u060C $neighborhood"
            !region.isNullOrEmpty() && !city.isNullOrEmpty() -> location = "$region\u060C $city"
            !region.isNullOrEmpty() -> location = region
            !city.isNullOrEmpty() -> location = city
            !neighborhood.isNullOrEmpty() -> location = neighborhood
        }
        // The separator and sortInfo are always appended, so with no location fields the text
        // begins with " | ".
        location += " | ${data.offer.sortInfo}"
        locationAndDate.text = location
    }

    private fun setSeparatorMessage(listing: Listing) {
        val separatorMessage = listing.separatorMessage
        if (!separatorMessage.isNullOrEmpty()) {
            mOfferSeparatorMessage.visibility = View.VISIBLE
            mOfferSeparatorMessage.text = listing.separatorMessage
        } else
            mOfferSeparatorMessage.visibility = View.GONE
    }

    private fun handleImage(listing: Listing) {
        // Closes the unfinished prefetch of the previous image before mPrefetchDataSource is
        // replaced.
        cancelRequest()
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(listing.thumbImageURL)).build()
        // The disk prefetch runs alongside the controller's own request for the same ImageRequest.
        mPrefetchDataSource = Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null)
        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setControllerListener(object : ControllerListener<ImageInfo> {
            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            }

            // Reload the image, giving up after three failed attempts
            override fun onFailure(id: String, throwable: Throwable) {
                // With the limit of 3, the first failure sets mRetried to 1 and retries, the
                // second sets it to 2 and retries, and the third sets it to 3 and stops.
                mRetried++
                if (mRetried < 3) {
                    // The retry is posted to the Handler instead of running inside the callback.
                    // It runs only if the holder is still bound to this same Listing instance
                    // (reference equality), so a retry that outlives a rebind is dropped.
                    mHandler.post {
                        if ((mData as? SerpOfferItemData)?.offer === listing) handleImage(listing)
                    }
                }
            }

            override fun onSubmit(id: String, callerContext: Any?) {
            }

            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            }

            override fun onRelease(id: String) {
            }

            override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
            }

        })
        // Assigning a new controller replaces the one the drawee held from the previous bind.
        mImage.controller = controller.build()
    }

    // Shrinks every part of the price that is not a digit or a comma
    private fun setupPriceString(contentString: String): Spannable {
        // For example, "1,250,000 USD" gets one 0.7 span over " USD". A decimal point, as in
        // "12.5", is shrunk too, since only digits and commas are left out of the pattern.
        val pattern = Pattern.compile("[^0-9,]+")
        val str = contentString
        val sbr = SpannableString(str)
        val match = pattern.matcher(str)
        while (match.find()) {
            sbr.setSpan(RelativeSizeSpan(0.7f), match.start(), match.end(), 0)
        }
        return sbr
    }

    private fun cancelRequest() {
        // A finished prefetch is left alone; only one still running is closed.
        if (mPrefetchDataSource != null && !mPrefetchDataSource!!.isFinished()) {
            mPrefetchDataSource!!.close()
        }
    }

    /**
     * Stops an unfinished thumbnail prefetch when the holder is destroyed.
     */
    override fun onDestroy() {
        cancelRequest()
    }

    init {
        // Injection fills mHandler, which onFailure retries depend on. This block runs after the
        // property initializers above, so all views are already found.
        Injector.getInstance().component().inject(this)
        mView.findViewById<View>(R.id.serp_item_layout)!!.setOnClickListener { v -> clicked(v) }
    }

    /**
     * Only clicks on serp_item_layout produce an action, and the action carries the current mData
     * cast to SerpOfferItemData.
     */
    fun clicked(view: View) {
        if (view.id == R.id.serp_item_layout) {
            mSubject.onNext(SerpItemClickedAction(mData as SerpOfferItemData))
        }
    }

    companion object {
        val logger: Logger = LoggerFactory.create(SerpOfferItemViewHolder::class.java)

        /** The row holder of an inflated offer row (used by SerpAdapter). */
        fun newInstance(view: View) = SerpOfferItemViewHolder(view)
    }

}
