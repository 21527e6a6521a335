/*
 * Shows a shop's contact details: a static map image, working time, phone, website, email and a
 * row of social network icons. newInstance puts the ShopInfo in the arguments. onActivityCreated
 * copies it into shopInfo and passes it to the presenter, and the showShopInfo callback fills each
 * view by id lookup and rebuilds the social row. Map taps go to the presenter through
 * requestMapLocation, and openMapLocation is the contract method that opens the location. Social
 * icons open their URL directly with a view intent.
 */
package com.lorvotro.mobile.feature.shop.contact

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.db.model.ShopInfo
import com.lorvotro.mobile.data.db.model.ShopSocialNetwork
import com.lorvotro.mobile.feature.base.BaseFragment
import com.lorvotro.mobile.utils.UiHelper

import javax.inject.Inject


class ShopContactView : BaseFragment(), ShopContactContract {

    /**
     * Assigned in onActivityCreated just before loadShopInfo, so the click listeners and
     * setupSocialLinks depend on that having run.
     */
    private lateinit var shopInfo: ShopInfo

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mPresenter: ShopContactPresenter<ShopContactContract, com.bumptech.glide.manager.ShopInteractor>

    // Filled and cleared by ShopContactView_ViewBinding, this tab's ButterKnife binding.
    @JvmField var txtWorkingTime: TextView? = null
    @JvmField var txtPhone: TextView? = null
    @JvmField var txtEmail: TextView? = null
    @JvmField var txtWebsite: TextView? = null
    @JvmField var imgMap: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_shop_contact, container, false)
        Injector.getInstance().component()
                .inject(this)
        // Injection must come before attachView, since mPresenter is lateinit.
        mPresenter.attachView(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map image's click is wired here by id; if the image is missing, the safe call skips
        // it.
        view.findViewById<ImageView>(R.id.fragment_shop_img_map)?.setOnClickListener(MapClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each !! throws: the first on missing arguments, the second on a missing "object" entry.
        shopInfo = arguments!!.getParcelable<ShopInfo>("object")!!
        mPresenter.loadShopInfo(shopInfo)
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showShopInfo(shopInfo: ShopInfo) {

        // Views are looked up by id on every call, and the safe calls turn each update into a
        // no-op when the fragment has no view or the id is absent.
        view?.findViewById<ImageView>(R.id.fragment_shop_img_map)?.apply {
            // The latitude and longitude are appended as they are, joined by a comma after the
            // encoded marker options; for example, 52.1 and 4.3 end the URL with %7C52.1,4.3.
            UiHelper.loadImage(this, "https://maps.googleapis.com/maps/api/staticmap?zoom=17&scale=1&size=600x300&maptype=roadmap&format=png&markers=size:large%7Ccolor:0x0084ff%7C" + shopInfo.latitude + "," + shopInfo.longitude)
        }
        view?.findViewById<TextView>(R.id.fragment_shop_work_time)?.text = shopInfo.workingTime
        view?.findViewById<TextView>(R.id.fragment_shop_phone)?.text = shopInfo.primaryPhone
        view?.findViewById<TextView>(R.id.fragment_shop_website)?.text = shopInfo.website
        view?.findViewById<TextView>(R.id.fragment_shop_email)?.text = shopInfo.email

        // Reads the shopInfo field, not this method's parameter.
        setupSocialLinks()
    }

    private fun setupSocialLinks() {
        // This returns quietly when there is no view or container, but the !! on row_five throws
        // if the container exists while that row does not.
        val container = view?.findViewById<LinearLayout>(R.id.social_links_container) ?: return
        val rowFive = view!!.findViewById<View>(R.id.row_five)!!
        // Clearing first keeps repeated showShopInfo calls from stacking duplicate icons.
        container.removeAllViews()

        // Hide row if the social network list is empty.
        if (shopInfo.socialNetworks?.isEmpty() == true) {
            rowFive.visibility = View.GONE
            return
        } else {
            // A null list also reaches this branch, so the row stays visible with no icons,
            // because the let below is skipped.
            rowFive.visibility = View.VISIBLE
        }

        val inflater = LayoutInflater.from(context)
        shopInfo.socialNetworks?.let {
            // Null entries are dropped. Each remaining network gets its own item, inflated
            // unattached and added with addView below.
            for (network in it.filterNotNull()) {
                val itemView = inflater.inflate(R.layout.item_social_link, container, false)

                // Load icon.
                val iconImageView = itemView.findViewById<ImageView>(R.id.icon)
                UiHelper.loadImage(iconImageView, network.icon)

                // Add click listener.
                iconImageView!!.setOnClickListener(SocialLinkClickListener(network, this, inflater))

                // Add inflated view to container.
                container.addView(itemView)
            }
        }
    }

    /**
     * Holds the fragment and routes the tap to requestMapLocation, the same path the public
     * onMapClicked takes.
     */
    private class MapClickListener(private val view: ShopContactView) : View.OnClickListener {
        override fun onClick(v: View?) {
            requestMapLocation(view)
        }
    }

    /**
     * Captures one network per icon, so each tap opens that network's own url.
     */
    private class SocialLinkClickListener(private val network: ShopSocialNetwork,
                                          private val view: ShopContactView,
                                          private val inflater: LayoutInflater) : View.OnClickListener {
        override fun onClick(v: View?) {
            openUrl(view, network.url)
        }
    }

    companion object {

        fun newInstance(shopInfo: ShopInfo): ShopContactView {
            val view = ShopContactView()
            val bundle = Bundle()
            bundle.putParcelable("object", shopInfo)
            view.arguments = bundle
            return view
        }

        private fun requestMapLocation(view: ShopContactView) {
            // Opens nothing itself; the coordinates go to the presenter's onMapClicked.
            view.mPresenter.onMapClicked(view.shopInfo.latitude, view.shopInfo.longitude)
        }

        private fun openUrl(view: ShopContactView, linkedIn: String?) {
            try {
                // A null url returns before any intent is built. If no app handles the view
                // intent, the ActivityNotFoundException is swallowed and the tap does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                        linkedIn ?: return
                ))
                view.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /** The map image's click, as the binding wires it. */
    fun onMapClicked() {
        requestMapLocation(this)
    }

    override fun openMapLocation(lat: String?, lon: String?) {
        // The map_location string resource is formatted with lat and then lon, either of which may
        // be null.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.map_location, lat, lon)))
        startActivity(intent)
    }

}
