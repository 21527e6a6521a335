/*
 * Shows a list of description rows and a pay button in one of two modes, chosen by the launching
 * intent's "fromPostListing" extra. In the default mode it shows the price and title from the
 * passed data and stores listingId. Its button then asks the presenter for a certificate, or opens
 * login first and repeats the request in onActivityResult. In post-listing mode it swaps the texts
 * and rows, and the button returns the passed zaldeFenItem to the caller. The presenter answers
 * through onRequestResult, which opens the returned url in a browser.
 */
package com.lorvotro.mobile.feature.details.certificateRequest.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.view.View
import android.widget.Toast
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.feature.base.BaseActivity
import com.lorvotro.data.entity.model.remote.inspection.RequestInspectionResponse as CertificateRequestPayment
import com.lorvotro.mobile.feature.details.certificateRequest.CertificateRequestPresenter
import com.lorvotro.mobile.feature.details.certificateRequest.CertificateRequestState
import com.lorvotro.mobile.feature.details.certificateRequest.CertificateRequestView
import com.lorvotro.mobile.feature.details.certificateRequest.adapter.CertificateRequestAdapter
import com.lorvotro.mobile.feature.details.certificateRequest.data.CertificateRequestItemData
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsCertificateRequestData
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenItemModel
import com.lorvotro.mobile.utils.PriceFormatter
import com.lorvotro.mobile.mvp.ui.LoginRegisterActivity
import com.lorvotro.mobile.utils.ActivityUtils
import com.lorvotro.mobile.utils.BrowserUtils
import com.lorvotro.mobile.utils.UserSession
import javax.inject.Inject

class CertificateRequestActivity : BaseActivity(), CertificateRequestView {
    /**
     * -1L means no listing; both request paths skip the presenter while it keeps this value.
     */
    private var listingId: Long = -1L
    private var fromPostListing: Boolean = false
    private var zaldeFenItem: ZaldeFenItemModel? = null

    @Inject
    lateinit var mPresenter: CertificateRequestPresenter<CertificateRequestView, CertificateRequestState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate_request)

        // Injection must come before attachView, because mPresenter is lateinit and reading it
        // earlier throws.
        Injector.getInstance().getComponent().inject(this)
        mPresenter.attachView(this)

        val adapter = CertificateRequestAdapter()
        // Default rows are loaded before the extras are read; post-listing mode replaces them
        // below.
        adapter.addAll(loadDescriptionItems(R.array.certificate_request_description_list))

        requireViewById<RecyclerView>(R.id.descriptionListRecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        requireViewById<RecyclerView>(R.id.descriptionListRecyclerView).adapter = adapter

        // With no intent extras, the mode stays default and listingId stays -1. A logged-in tap
        // then does nothing, and a logged-out tap only opens login.
        intent?.let {
            val bundle = it.extras
            bundle?.let { bundle ->

                fromPostListing = bundle.getBoolean("fromPostListing")

                if (!fromPostListing) {
                    val offerDetailsCertificateRequestData = bundle.getParcelable<OfferDetailsCertificateRequestData>("data")

                    // If the data or its model is null, the pay text and toolbar title are left
                    // alone and listingId stays -1.
                    offerDetailsCertificateRequestData?.model?.let { model ->
                        val price = model.price ?: ""
                        val title = model.title ?: ""

                        // A null price is passed to PriceFormatter as an empty string, then placed
                        // into the pay_x template.
                        requireViewById<TextView>(R.id.certificateRequestPayTextView).text = String.format(resources.getString(R.string.pay_x), PriceFormatter.format(price))

                        listingId = bundle.getLong("listingId")

                        ActivityUtils.setToolbarTitle(this, title)
                    }
                } else {
                    zaldeFenItem = bundle.getParcelable<ZaldeFenItemModel>("zaldeFenItemModel")

                    requireViewById<TextView>(R.id.certificateRequestPayTextView).text = resources.getString(R.string.request_to_certify)

                    ActivityUtils.setToolbarTitle(this, resources.getString(R.string.certify_request_title))

                    requireViewById<TextView>(R.id.headerDescriptionTextView).text = resources.getString(R.string.car_certify_user_header_description)

                    // The adapter is already attached to the recycler, so the list is cleared,
                    // refilled and redrawn through notifyDataSetChanged.
                    adapter.clear()
                    adapter.addAll(loadDescriptionItems(R.array.certificate_request_description_list_in_paid_feature))
                    adapter.notifyDataSetChanged()

                }
            }
        }

        // The listener reads the activity's fields at click time, so it sees the mode and ids set
        // above.
        requireViewById<TextView>(R.id.certificateRequestPayTextView).setOnClickListener(PayClickListener(this))
    }

    override fun hideLoading() {


    }

    override fun onError(messageRes: Int) {
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }


    override fun onError(message: String?) {

    }

    override fun onRequestResult(certificateRequestPayment: CertificateRequestPayment?) {

        // Only a null response shows the error toast. A response whose success is false or null,
        // or whose url is null, ends silently.
        certificateRequestPayment?.let { certificateRequestPayment ->
            if (certificateRequestPayment.success != null && certificateRequestPayment.success == true) {

                certificateRequestPayment.url?.let { redirectUrl ->
                    BrowserUtils.openUrl(this, redirectUrl + "?xTicket=" + UserSession.getTicket())
                }

            }
        } ?: Toast.makeText(this, R.string.error_happened, Toast.LENGTH_LONG).show()

    }

    override fun showLoading() {

    }

    // Request code 10 returns from the login screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 10 matches the one PayClickListener starts login with. resultCode is ignored;
        // only the current login state decides whether the request is repeated.
        if (requestCode == 10 && UserSession.isLoggedIn()) {
            if (listingId != -1L) {
                Analytics.logEvent("OfferView", "RequestInspection", "PaymentWithLogin")
                mPresenter.requestCertificate(listingId)
            }
        }
    }

    /**
     * Each string of the array resource becomes one row, in resource order.
     */
    private fun loadDescriptionItems(descListResource: Int): List<BaseRecyclerData> {
        return resources.getStringArray(descListResource).map { desc ->
            CertificateRequestItemData(desc)
        }
    }

    /**
     * Holds a reference to the activity and reads its private fields directly when clicked.
     */
    private class PayClickListener(private val activity: CertificateRequestActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Post-listing mode never requests a certificate here. It only hands zaldeFenItem
            // back, and does nothing while that item is null.
            if (activity.fromPostListing) {
                if (activity.zaldeFenItem != null) {
                    val resIntent = Intent()
                    resIntent.putExtra("zaldeFenItemModel", activity.zaldeFenItem)
                    // The item goes back with RESULT_CANCELED, so a caller reading it cannot rely
                    // on RESULT_OK.
                    activity.setResult(Activity.RESULT_CANCELED, resIntent)
                    Analytics.logEvent("BradaVel", "hamrahMechanic", "MoreInfoSelect")
                    activity.onBackPressed()
                }
            } else {
                if (UserSession.isLoggedIn()) {
                    if (activity.listingId != -1L) {
                        Analytics.logEvent("OfferView", "RequestInspection", "Payment")
                        activity.mPresenter.requestCertificate(activity.listingId)
                    }
                } else {
                    // Logged-out users go to login for a result; onActivityResult then sends the
                    // same request if login succeeded.
                    val intent = Intent(activity, LoginRegisterActivity::class.java)
                    activity.startActivityForResult(intent, 10)
                }
            }
        }
    }

}
