/*
 * Shows the outcome of a payment or listing operation in a bottom sheet, filled from a
 * PaymentDetails object passed as a navigation argument. onCreate fetches the activity-scoped
 * MainViewModel, which link clicks later use. onCreateView inflates the binding and onDestroyView
 * clears it, so getBinding works only between those two calls. onViewCreated sets the texts and
 * picks a status icon from success and type. It then shows an id or order-number row, optional
 * share and receipt rows, and up to two action buttons. Clicks are handed to
 * LormeDorActionClickListener with a type constant from this class's companion.
 */
package com.lorvotro.presentation.ui.lormedor.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.lorvotro.analytics.base.AccountEvents
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.domain.entity.PaymentDetails
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import analytics.event.EventProperty
import analytics.events2.AnalyticsPropertyResolver
import databinding.ItemSideBinding
import app.crypto.CryptoUtils
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject

class LormeDorOrderDetailBottomSheetDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var analytics: EventDispatcher

    @Inject
    lateinit var preferencesHelper: PreferencesStore
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: ItemSideBinding? = null
    lateinit var mainViewModel: MainViewModel
    /**
     * Read lazily from the fragment's arguments through
     * LormeDorOrderDetailBottomSheetDialogArgs.fromBundle.
     */
    val args: LormeDorOrderDetailBottomSheetDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this sheet gets the same MainViewModel instance as other
        // fragments of that activity that use the activity scope.
        mainViewModel = ViewModelProvider(requireActivity(), factory)
            .get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mBinding = ItemSideBinding.inflate(inflater, container, false)
        binding = mBinding
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBinding(): ItemSideBinding = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null detail leaves the inflated layout with its default contents.
        val orderDetail: PaymentDetails? = args.paymentModalDetail
        val listingId: String? = orderDetail?.listingId
        if (orderDetail != null) {
            getBinding().apply {
                countText.setText(orderDetail.title)
                actionView.text = orderDetail.description
                // Body paragraphs are separated by a blank line
                var body: String? = null
                // For body ["A", "B", "C"] this yields "A\n\nB\n\nC"; a null or empty list leaves
                // the text null.
                orderDetail.body?.forEach { line ->
                    body = if (!body.isNullOrEmpty()) "$body\n\n$line" else line
                }
               searchView.text =  body
                // A null success skips icon selection entirely; false routes to applyLimitState,
                // which also hides the id, receipt and share rows.
                if (orderDetail.success != null) {
                    val isSucceed = orderDetail.success.orFalse()
                    if (isSucceed) {
                        if (orderDetail.type == "paid_feature_online_package") {
                            applyStatusIcon(orderDetail.type)
                        } else {
                            setStatusIcon(R.drawable.ic_lormedor_successfull)
                        }
                    } else {
                        if (orderDetail.type == "paid_feature_online_package") {
                            applyLimitState(orderDetail.type)
                        } else {
                            applyLimitState()
                        }
                    }
                }
                // Runs after the success block, so it can replace the icon and re-show rows hidden
                // there. For example, success=false with type "active" first sets the warning
                // icon; showListingId then re-shows the id and applyStatusIcon swaps in the
                // success icon.
                if (orderDetail.type != null) {
                    when (orderDetail.type) {
                        "active" -> {
                            showListingId(orderDetail, dialog?.context?.getString(R.string.ads_id))
                            if (CryptoUtils.isNotNullOrEmpty(listingId)) {
                                // The share row appears only when the listing id is non-empty and
                                // the SHARE_TOGGLE preference is true; the visit event is sent
                                // each time the row is set up.
                                val showSharebutton =
                                    (preferencesHelper as AppPreferences).sharedPreferences.getBoolean(
                                        SHARE_TOGGLE,
                                        false
                                    )
                                if (showSharebutton) {
                                    analytics.dispatch(EventProperty(AccountEvents.ADS_NEW_MODAL_SHARE_VISIT_ACTION_LABEL, 13))
                                    sideView.root.setOnClickListener(
                                        LormeDorActionClickListener(
                                            this@LormeDorOrderDetailBottomSheetDialog,
                                            listingId,
                                            TYPE_SHARE
                                        )
                                    )
                                    sideView.root.setVisible()
                                }
                            }
                            applyStatusIcon(orderDetail.type)
                        }
                        "draft" -> {
                            showListingId(orderDetail, dialog?.context?.getString(R.string.ads_id))
                            applyStatusIcon(orderDetail.type)
                        }
                        "paid_feature" -> {
                            // Paid orders label the id as an order number rather than an ad id and
                            // add a receipt row when a download URL exists.
                            showListingId(orderDetail, dialog?.context?.getString(R.string.order_number))
                            showDownloadReceipt(orderDetail)
                        }
                        "online_package" -> {
                            showListingId(orderDetail, dialog?.context?.getString(R.string.order_number))
                            showDownloadReceipt(orderDetail)
                        }
                        "limit" -> {
                            showListingId(orderDetail, dialog?.context?.getString(R.string.ads_id))
                            // With a type other than the online package this sets the failed icon
                            // and hides again the id rows shown just above, so "limit" ends with
                            // no id row visible.
                            applyLimitState(orderDetail.type)
                        }
                        else -> {
                            // Types not listed, including "paid_feature_online_package", hide the
                            // id label and value.
                            subtitleText.setGone()
                            inputView.setGone()
                        }
                    }
                }
                // Only an action with a non-null type gets a button; types other than "link" and
                // "close" leave the button as laid out.
                orderDetail.actions?.primary?.let { action ->
                    action.type?.let { setupActionButton(contentView, it, action.text, action.url) }
                }
                orderDetail.actions?.secondary?.let { action ->
                    action.type?.let {
                        // The secondary button is always built with a null URL, so a "link"
                        // secondary action has no address to open.
                        setupActionButton(
                            listView,
                            it,
                            action.text,
                            null
                        )
                    }
                }
                // A failed online-package payment is reported before the sheet closes.
                titleText.setOnClickListener {
                    // Success must be exactly false; a null success sends no event.
                    if (orderDetail.type == "paid_feature_online_package" && orderDetail.success == false) {
                        analytics.dispatch(AnalyticsPropertyResolver(18))
                    }
                    dialog?.cancel()
                }
            }
        }
    }

    /**
     * The label is set only when text is non-null, so a null text keeps the layout's label. "link"
     * actions go to LormeDorActionClickListener with type 1, and "close" ones go to
     * MyAdsInfoChildClickListener.
     */
    private fun setupActionButton(
        button: Button,
        action: String,
        text: String?,
        url: String?
    ) {
        when {
            action == "link" -> {
                button.visibility = View.VISIBLE
                text?.let { button.text = it }
                button.setOnClickListener(
                    LormeDorActionClickListener(
                        url,
                        this
                    )
                )
            }
            action == "close" -> {
                button.visibility = View.VISIBLE
                text?.let { button.text = it }
                button.setOnClickListener(MyAdsInfoChildClickListener(this, 6))
            }
        }
    }

    /**
     * With no type the plain warning icon is used; "paid_feature_online_package" gives the warning
     * box, and any other type gives the failed box.
     */
    private fun applyLimitState(type: String? = null) {
        if (type != null) {
            setStatusIcon(drawable = if (type == "paid_feature_online_package") R.drawable.ic_warning_box else R.drawable.ic_failed_box)
        } else {
            setStatusIcon(drawable = R.drawable.ic_warning)
        }
        getBinding().apply {
            subtitleText.visibility = View.GONE
            inputView.visibility = View.GONE
            footerView.visibility = View.GONE
            sideView.root.visibility = View.GONE
        }
    }

    private fun applyStatusIcon(type: String?) {
        // Types not listed leave the current icon unchanged, while a null type gets the success
        // icon.
        when (type) {
            "active" -> setStatusIcon(R.drawable.ic_lormedor_successfull)
            "draft" -> setStatusIcon(R.drawable.ic_draft_okay)
            "paid_feature_online_package" -> setStatusIcon(R.drawable.ic_draft_warning)
            null -> setStatusIcon(R.drawable.ic_lormedor_successfull)
        }
    }

    private fun setStatusIcon(@DrawableRes drawable: Int) {
        // If the dialog or its context is null, null is passed and the background is cleared.
        getBinding().avatarView.setBackgroundDrawable(
            dialog?.context?.let {
                ContextCompat.getDrawable(
                    it,
                    drawable
                )
            }
        )
    }

    /**
     * Shows the title and id only when the id is non-empty; otherwise both rows keep their
     * previous visibility rather than being hidden.
     */
    private fun showListingId(orderDetail: PaymentDetails, title: String?) {
        val listingId = orderDetail.listingId
        getBinding().apply {
            if (CryptoUtils.isNotNullOrEmpty(listingId)) {
                subtitleText.setVisible()
                subtitleText.text = title
                inputView.setVisible()
                inputView.text = listingId
            }
        }
    }

    private fun showDownloadReceipt(orderDetail: PaymentDetails) {
        // A null URL becomes empty so that one check covers both cases.
        val downloadUrl: String = orderDetail.downloadUrl ?: "";
        getBinding().apply {
            if(CryptoUtils.isNotNullOrEmpty(downloadUrl)) {
                footerView.setVisible()
                // TYPE_DOWNLOAD_RECEIPT (2) falls into the listener's else branch, which opens the
                // URL externally.
                footerView.setOnClickListener(
                    LormeDorActionClickListener(
                        this@LormeDorOrderDetailBottomSheetDialog,
                        downloadUrl,
                        TYPE_DOWNLOAD_RECEIPT
                    )
                )
            } else {
                footerView.setGone()
            }
        }
    }


    companion object {

        /**
         * Key of the boolean preference that enables the share row; a missing key counts as false.
         */
        private const val SHARE_TOGGLE: String = "SHARE_TOGGLE"
        /**
         * Public so the listener can match on it; it must stay distinct from the listener's
         * private TYPE_LINK (1).
         */
        const val TYPE_SHARE = 0;
        const val TYPE_DOWNLOAD_RECEIPT = 2;
    }
}
