/*
 * Gives the ad details page typed references to the views of fragment_ad_details_child. The
 * constructor looks up every view once from an inflated root, in declaration order, and asserts
 * each one non-null, so construction fails at the first ID the layout lacks. The companion's
 * inflate creates the layout unattached. AdDetailsChildFragment keeps the binding while its view
 * lives and returns root from onCreateView.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.presentation.R

/** The views of fragment_ad_details_child that the page and its handlers use. */
class AdDetailsChildBinding(val root: View) {
    /**
     * The !! turns an absent view into a NullPointerException while the binding is built, so later
     * use never meets a null in these properties.
     */
    val progressView: View = root.findViewById<View>(R.id.progressView)!!
    val thumbnailView: ImageView = root.findViewById<ImageView>(R.id.thumbnailView)!!
    /**
     * Some property names differ from their IDs: titleView reads adTitleView, while priceView and
     * descriptionView read adPriceView and adDescriptionView.
     */
    val titleView: TextView = root.findViewById<TextView>(R.id.adTitleView)!!
    val priceView: TextView = root.findViewById<TextView>(R.id.adPriceView)!!
    val descriptionView: TextView = root.findViewById<TextView>(R.id.adDescriptionView)!!
    val backButton: ImageView = root.findViewById<ImageView>(R.id.backButton)!!
    // The favourite toggle (its icon is swapped by FavoriteStateHandler).
    val shareButton: ImageView = root.findViewById<ImageView>(R.id.shareButton)!!
    val primaryButton: Button = root.findViewById<Button>(R.id.primaryButton)!!
    val shareAdButton: ImageView = root.findViewById<ImageView>(R.id.shareAdButton)!!
    val galleryView: RecyclerView = root.findViewById<RecyclerView>(R.id.galleryView)!!
    val attributesView: LinearLayout = root.findViewById<LinearLayout>(R.id.attributesView)!!
    val chatButton: Button = root.findViewById<Button>(R.id.chatButton)!!
    val priceOfferButton: Button = root.findViewById<Button>(R.id.priceOfferButton)!!
    val mapView: TextView = root.findViewById<TextView>(R.id.mapView)!!
    val certificateView: TextView = root.findViewById<TextView>(R.id.certificateView)!!
    val shopView: TextView = root.findViewById<TextView>(R.id.shopView)!!
    // The seller's row (adapter_ad_details_rating, bound by RatingViewHolder).
    val sellerView: View = root.findViewById<View>(R.id.sellerView)!!
    val rateView: TextView = root.findViewById<TextView>(R.id.rateView)!!
    val reportView: TextView = root.findViewById<TextView>(R.id.reportView)!!

    companion object {
        /**
         * parent may be null; when it is given, it only supplies layout parameters, since the view
         * is not attached and the caller adds it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            AdDetailsChildBinding(inflater.inflate(R.layout.fragment_ad_details_child, parent, false))
    }
}
