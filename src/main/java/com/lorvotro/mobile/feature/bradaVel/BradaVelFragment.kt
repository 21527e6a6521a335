/*
 * Lets the user pick paid extras for a listing and pay for them: at most one bump, any number of
 * grouped feature items, and a listing-limit charge when the arguments carry one. newInstance
 * packs the listing id and a ZaldeFen into arguments, and onViewCreated turns them into recycler
 * rows and sets the button bar. Adapter events, coupon-dialog callbacks and onActivityResult all
 * change the same fields: totalPrice, bumpPrice, couponDiscount and the selection lists. The pay
 * button reads those fields into a BradaVelRequest for the presenter, whose results come back
 * through the ZaldeFenView callbacks.
 */
package com.lorvotro.mobile.feature.bradaVel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.HomeActivity
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.deeplink.navigator.HomeDrawerNavigator
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.base.BaseFragment
import com.lorvotro.mobile.feature.details.OfferDetailsBuilder
import com.lorvotro.mobile.feature.details.certificateRequest.view.CertificateRequestActivity
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.policy.NewOfferPolicy
import com.lorvotro.mobile.feature.bradaVel.couponCode.CouponCodeDialogFragment
import com.lorvotro.mobile.feature.bradaVel.couponCode.CouponCodeDialogListener
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse
import com.lorvotro.mobile.feature.bradaVel.dto.Bump
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen
import com.lorvotro.mobile.feature.bradaVel.model.BumpModel
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenItemModel
import com.lorvotro.mobile.feature.bradaVel.model.ZaldeFenResponseModel
import com.lorvotro.mobile.feature.bradaVel.recycler.data.BumpData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.BumpTitleItemData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.ZaldeFenGroupTitleItemData
import com.lorvotro.mobile.feature.bradaVel.recycler.data.ZaldeFenItemData
import com.lorvotro.mobile.utils.PriceFormatter
import com.lorvotro.mobile.items.Iap
import com.lorvotro.mobile.utils.AnimationUtils
import com.lorvotro.mobile.utils.BrowserUtils
import com.lorvotro.mobile.utils.UserSession
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Two kinds of callbacks land here: the coupon dialog calls CouponCodeDialogListener methods, and
 * the presenter calls ZaldeFenView methods such as onZaldeFenResponse, showTotalPrice and
 * trackPaymentEvents.
 */
class BradaVelFragment : BaseFragment(), CouponCodeDialogListener,
    ZaldeFenView {

    /**
     * Set by the Injector call in onCreateView, which must run before attachView; touching it
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MvpPresenter<ZaldeFenView, BradaVelInteractor>
    /**
     * Holds the adapter event subscription made inside the lazy adapter initializer.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments in onViewCreated, and stays 0 if the key is absent; sent with
     * payment and passed to the coupon dialog and success dialog.
     */
    private var listingId = 0
    /**
     * Price of the bump selected now, or 0 when none is selected; it is subtracted before a new
     * bump's price is added, so bump prices never stack.
     */
    private var bumpPrice = 0
    /**
     * Last discount reported by the coupon dialog; toggleCoupon adds it back to totalPrice when
     * the coupon is cleared and then resets it to 0.
     */
    private var couponDiscount = 0
    /**
     * Running amount on the pay button: the sum of priced selected items, the selected bump and
     * any listing-limit price, replaced by the discounted total when a coupon is applied. Example:
     * an item at 5000 plus a bump at 3000 gives 8000.
     */
    private var totalPrice = 0
    /**
     * Sent in every BradaVelRequest; onCouponApplied sets it and clearing the coupon empties it
     * again.
     */
    private var couponCode = ""
    /**
     * Item ids for the payment request, kept next to selectedItems, which holds the matching
     * models for analytics; both lists change only together, in the item event branch.
     */
    private val selectedItemIds = ArrayList<Int>()
    /**
     * Non-null only while a coupon is applied; trackPaymentEvents checks its discount to choose
     * between discount and plain payment labels.
     */
    private var couponCodeResponse: CouponCodeCheckResponse? = null
    private val selectedItems = ArrayList<ZaldeFenItemModel>()
    /**
     * Not kept live: it is recomputed from the adapter rows only when pay or the coupon dialog is
     * opened, so between those times it may name a bump that is no longer selected.
     */
    private var selectedBump: BumpModel? = null

    /**
     * Each getter looks the view up again on every access; the casts and !! throw if the id is
     * missing from the current layout.
     */
    private val postlistingPayButton: TextView get() = findCachedViewById(R.id.postlistingPayButton) as TextView
    private val postlistingCouponButton: TextView get() = findCachedViewById(R.id.postlistingCouponButton) as TextView
    private val buttonsConstraintLayout: View get() = findCachedViewById(R.id.buttonsConstraintLayout)!!
    private val zaldeFenNotNowButton: TextView get() = findCachedViewById(R.id.zaldeFenNotNowButton) as TextView
    private val zaldeFenSuccessMessageLayout: View get() = findCachedViewById(R.id.zaldeFenSuccessMessageLayout)!!
    private val zaldeFenListingLimitLayout: View get() = findCachedViewById(R.id.zaldeFenListingLimitLayout)!!
    private val bradaVelRecycler: RecyclerView get() = findCachedViewById(R.id.bradaVelRecycler) as RecyclerView
    private val postlistingTitleTextView: TextView get() = findCachedViewById(R.id.postlistingTitleTextView) as TextView
    private val zaldeFenToolbarTitle: TextView get() = findCachedViewById(R.id.zaldeFenToolbarTitle) as TextView
    private val listingLimitPriceTextView: TextView get() = findCachedViewById(R.id.listingLimitPriceTextView) as TextView
    private val lisitingLimitTitleTextView: TextView get() = findCachedViewById(R.id.lisitingLimitTitleTextView) as TextView
    private val listingLimitDescTextView: TextView get() = findCachedViewById(R.id.listingLimitDescTextView) as TextView

    /**
     * Created on first access in onViewCreated. The callback passed to BradaVelAdapter subscribes
     * to the event stream it receives, and the three event kinds are handled below.
     */
    private val adapter: BradaVelAdapter by lazy {
        BradaVelAdapter({
            disposables.add(
                it.subscribe {
                    when (it) {
                        is ZaldeFenItemEvent -> {
                            // Items whose price is null skip every total and list update below;
                            // only the row flag loop runs. Example: selecting an item at 5000
                            // moves totalPrice from 0 to 5000, and deselecting it brings it back
                            // to 0.
                            it.data.model.price?.toInt()?.let { price ->
                                if (it.isSelected) {
                                    totalPrice += price
                                    selectedItemIds.add(it.data.model.id)
                                    selectedItems.add(it.data.model)
                                } else {
                                    totalPrice -= price
                                    // On an ArrayList<Int>, Kotlin's remove takes an element, so
                                    // this removes the first matching id value, not the entry at
                                    // that index.
                                    selectedItemIds.remove(it.data.model.id)
                                    // Matching uses the model's equals, so the instance removed is
                                    // the one equal to the event's model.
                                    selectedItems.remove(it.data.model)
                                }

                                setPriceText(
                                    postlistingPayButton,
                                    R.string.pay_x,
                                    true,
                                    totalPrice.toString()
                                )
                                // The bar hides only when no item is selected and the total is not
                                // positive; a selected bump or a listing-limit price keeps
                                // totalPrice above 0 and the bar stays up.
                                if (selectedItemIds.size <= 0 && totalPrice <= 0) {
                                    setBackgroundRes(
                                        postlistingPayButton,
                                        R.drawable.round_shape_gray_4dp
                                    )
                                    setButtonsVisible(false)
                                } else {
                                    setBackgroundRes(
                                        postlistingPayButton,
                                        R.drawable.round_shape_blue_4dp
                                    )
                                    setButtonsVisible(true)
                                }
                            }
                            // After each item event only the item in that event has its selected
                            // flag updated, and every other feature row keeps its own. totalPrice and
                            // selectedItemIds are changed only when the item has a price.
                            adapter.items.forEach { item ->
                                (item as? ZaldeFenItemData)?.let { data ->
                                    if (data.model.id == it.data.model.id)
                                        data.model.isSelected = it.isSelected
                                }
                            }
                        }
                        is CertificateRequestEvent -> {
                            // Request code 0 ties the result to onActivityResult, which marks the
                            // returned item as selected.
                            val intent =
                                Intent(activity, CertificateRequestActivity::class.java)
                            intent.putExtra("fromPostListing", true)
                            intent.putExtra("zaldeFenItemModel", it.data.model)
                            Analytics.sendEvent(
                                "BradaVel",
                                it.data.model.analyticsKey,
                                "MoreInfo"
                            )
                            startActivityForResult(intent, 0)
                        }
                        is BumpSelectedEvent -> {
                            // Deselection first takes the bump's price out of the total. If the
                            // bump being dropped is the one captured at the last pay or coupon tap
                            // and a discount is active, toggleCoupon clears the coupon, because
                            // the discount was granted for that bump.
                            if (!it.isSelected) {
                                it.data.bumpModel?.let { bump ->
                                    totalPrice -= bumpPrice
                                    selectedBump?.let { selected ->
                                        if (bump.bumpId == selected.bumpId) {
                                            if (couponDiscount != 0) {
                                                toggleCoupon(postlistingCouponButton)
                                            }
                                        }
                                    }

                                    setPriceText(
                                        postlistingPayButton,
                                        R.string.pay_x,
                                        true,
                                        totalPrice.toString()
                                    )
                                }
                            } else {
                                // Selecting a bump first removes the previous bump's price.
                                // Example: bump A at 3000 gives total 3000; selecting B at 7000
                                // subtracts 3000 to reach 0, and the loop below adds 7000, giving
                                // 7000.
                                if (bumpPrice != 0) {
                                    totalPrice -= bumpPrice
                                }
                            }
                            // Works like a radio group: each BumpData row is selected only if it
                            // is the event's bump and the event is a selection, so at most one
                            // bump stays selected. Rows with a null model are skipped.
                            val models = mutableListOf<BumpModel>()
                            adapter.items.forEach { item ->
                                (item as? BumpData)?.let { bumpData ->
                                    bumpData.bumpModel?.isSelected =
                                            bumpData.bumpModel?.bumpId == it.data.bumpModel?.bumpId && it.isSelected

                                    bumpData.bumpModel?.let { it1 -> models.add(it1) }
                                }
                            }
                            // Reset here so that, if no bump stays selected, bumpPrice ends at 0;
                            // otherwise the loop sets it from the single selected model.
                            bumpPrice = 0
                            models.forEach {
                                if (it.isSelected) {
                                    bumpPrice = it.price
                                    totalPrice += (bumpPrice)
                                    // A coupon checked against another bump's type is cleared when
                                    // the selection moves to a different bump.
                                    if (selectedBump?.bumpId != it.bumpId) {
                                        if (couponDiscount != 0) {
                                            toggleCoupon(postlistingCouponButton)
                                        }
                                    }
                                    setButtonsVisible(true)
                                    setPriceText(
                                        postlistingPayButton,
                                        R.string.pay_x,
                                        true,
                                        totalPrice.toString()
                                    )
                                    setBackgroundRes(
                                        postlistingPayButton,
                                        R.drawable.round_shape_blue_4dp
                                    )
                                }
                            }
                            // Applies only when no bump remains selected; selected items or a
                            // listing limit can still keep totalPrice above 0 and the bar visible.
                            if (!models.any { it.isSelected }) {
                                if (totalPrice <= 0) {
                                    setButtonsVisible(false)
                                    setBackgroundRes(
                                        postlistingPayButton,
                                        R.drawable.round_shape_gray_4dp
                                    )
                                }
                            }
                            // Posting runs the full refresh as a later message on the view's
                            // queue, so the adapter is not notified while the RecyclerView may
                            // still be dispatching the event that started this.
                            bradaVelRecycler.post {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                })
        })
    }

    /**
     * Order matters: inflate, bind with ButterKnife and keep the unbinder, inject, and only then
     * attach to the presenter. The host activity's toolbar is hidden; the cast and !! throw if the
     * host is not an AppCompatActivity or has no R.id.toolbar view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_paid_features, container, false)
        ButterKnife.bind(this, view).also { setUnbinder(it) }
        Injector.getInstance().component.inject(this)
        mPresenter.attachView(this)
        (activity as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces left-to-right layout for this screen, whatever the device's locale direction.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR)
        // If no ZaldeFen was passed, no rows are built and only the button listeners below are set
        // up.
        val zaldeFen = arguments?.getParcelable<ZaldeFen>(BUNDLE_KEY_PAID_FEATURE)
        arguments?.let {
            listingId = it.getInt(BUNDLE_KEY_LISTING_ID)
        }

        zaldeFen?.let {

            val baseRecyclerDatas = arrayListOf<BaseRecyclerData>()
            // Bump rows come first: one title row, then one row per bump.
            baseRecyclerDatas.addAll(buildBumpItems(it.bumps, it.bumpTitle))

            // groupBy keeps groups in the order their titles first appear, and keeps item order
            // inside each group. Example: titles A, B, A give rows title A, item 1, item 3, title
            // B, item 2.
            val zaldeFenItems = it.items.groupBy { it.groupTitle }
            zaldeFenItems.forEach { (title, items) ->
                baseRecyclerDatas.add(ZaldeFenGroupTitleItemData(title))
                baseRecyclerDatas.addAll(items.map {
                    ZaldeFenItemData(
                        ZaldeFenItemModel(
                            it.id, it.title, it.description,
                            it.image, it.moreInfo, it.price,
                            it.sortOrder, it.groupTitle, it.groupId, it.analyticsKey
                        )
                    )
                })
            }
            adapter.setItems(baseRecyclerDatas)
            bradaVelRecycler.layoutManager = LinearLayoutManager(activity)
            bradaVelRecycler.adapter = adapter
            trackEvent("Open", "AfterPostListing")

            // The skip button shows whenever info is present; the success block shows only when
            // info has a title.
            it.info?.let { info ->

                zaldeFenNotNowButton.visibility = View.VISIBLE
                if (info.zaldeFenTitle != null) {
                    zaldeFenSuccessMessageLayout.visibility = View.VISIBLE
                    postlistingTitleTextView.text = info.zaldeFenTitle
                } else {
                    zaldeFenSuccessMessageLayout.visibility = View.GONE
                }

                zaldeFenNotNowButton.text = info.bradaVelBack
                zaldeFenToolbarTitle.text = info.zaldeFenHeader
            }
            // With a listing limit, the success block gives way to the limit block, the bar shows,
            // and the limit price becomes the starting total. Example: price 20000 makes
            // totalPrice 20000, shown on both the pay button and the limit price text.
            it.listingLimit?.let { listingLimit ->
                zaldeFenSuccessMessageLayout.visibility = View.GONE
                zaldeFenListingLimitLayout.visibility = View.VISIBLE

                setButtonsVisible(true)
                setTextColorRes(zaldeFenNotNowButton, R.color.n900)
                setBackgroundRes(postlistingPayButton, R.drawable.round_shape_blue_4dp)

                listingLimit.price?.let {
                    totalPrice += it.toInt()
                    setPriceText(postlistingPayButton, R.string.pay_x, true, totalPrice.toString())
                    setPriceText(
                        listingLimitPriceTextView,
                        R.string.toman,
                        true,
                        listingLimit.price.toString()
                    )
                }

                lisitingLimitTitleTextView.text = listingLimit.title
                listingLimitDescTextView.text = listingLimit.description
            } ?: kotlin.run {
                it.info?.let {
                    if (it.zaldeFenTitle != null) {
                        zaldeFenSuccessMessageLayout.visibility = View.VISIBLE
                    }
                }
                buttonsConstraintLayout.visibility = View.GONE
                zaldeFenListingLimitLayout.visibility = View.GONE
                setPriceText(postlistingPayButton, R.string.pay_x, true, totalPrice.toString())
            }
        }

        // Opens HomeActivity with a drawer navigator argument; this fragment's activity is not
        // finished here.
        zaldeFenNotNowButton.setOnClickListener {
            trackEvent("Skip", zaldeFenNotNowButton.text.toString())
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra("BUNDLE_KEY_NAVIGATOR", HomeDrawerNavigator(3))
            startActivity(intent)
        }

        postlistingCouponButton.setOnClickListener {
            toggleCoupon(postlistingCouponButton)
        }

        // Captures the selected bump from the rows at tap time, so the request carries the current
        // selection even if selectedBump was stale. Items go as ids and the coupon as its code;
        // the bump id is null when none is selected.
        postlistingPayButton.setOnClickListener {
            selectedBump = null
            adapter.items.forEach {
                (it as? BumpData)?.let {
                    it.bumpModel?.let {
                        if (it.isSelected)
                            selectedBump = it
                    }
                }
            }
            mPresenter.pay(
                listingId,
                BradaVelRequest(
                    selectedItemIds,
                    couponCode,
                    selectedBump?.bumpId
                ),
                "PlayStore"
            )
        }

        // consume all touches so they don't reach the views underneath this fragment
        view.setOnTouchListener { v, event -> true }
    }

    /**
     * Does nothing when detached. Showing animates only if the bar is not already visible, while
     * hiding always plays the slide-down animation, even when the bar is already gone.
     */
    private fun setButtonsVisible(visible: Boolean) {
        activity?.let {
            val slideUpIn = AnimationUtils.loadAnimation(it, R.anim.slide_up_in)
            val slideDownOut = AnimationUtils.loadAnimation(it, R.anim.slide_down_out)
            if (visible) {
                if (buttonsConstraintLayout.visibility != View.VISIBLE) {
                    buttonsConstraintLayout.startAnimation(slideUpIn)
                    buttonsConstraintLayout.visibility = View.VISIBLE
                }
            } else {
                buttonsConstraintLayout.startAnimation(slideDownOut)
                buttonsConstraintLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The discount is stored only while attached; toggleCoupon later adds it back when the coupon
     * is removed.
     */
    override fun onCouponDiscount(discount: Int) {
        getActivity()?.let {
            couponDiscount = discount
        }
    }

    /**
     * The parameters shadow the fields, so this. is needed. The fields are set even when detached,
     * but the button changes need an activity. The coupon button's label becomes the clear text,
     * which toggleCoupon compares against on the next tap.
     */
    override fun onCouponApplied(
        totalPrice: Int,
        couponCode: String,
        couponCodeCheckResponse: CouponCodeCheckResponse
    ) {
        this.totalPrice = totalPrice
        this.couponCode = couponCode
        this.couponCodeResponse = couponCodeCheckResponse
        getActivity()?.let {
            postlistingCouponButton?.text = it.resources.getString(R.string.clear_coupon_code)
            setTextColorRes(postlistingCouponButton, R.color.r500)

            // A discounted total of 0 shows the free text in place of a price.
            if (this.totalPrice == 0) {
                postlistingPayButton?.text = it.resources.getString(R.string.free)
            } else {
                setPriceText(
                    postlistingPayButton,
                    R.string.pay_x,
                    true,
                    this.totalPrice.toString()
                )
            }
        }
    }

    /**
     * Only the pay button text changes; the totalPrice field keeps its own value.
     */
    override fun showTotalPrice(totalPrice: Int) {
        setPriceText(postlistingPayButton, R.string.pay_x, true, totalPrice.toString())
    }

    /**
     * Re-enables and shows the pay bar, then branches. If the response is enabled and has a
     * description, the description is opened as a URL with the session ticket appended as the
     * xTicket query parameter. If it is enabled with no description, the success dialog shows. If
     * it is disabled, an iap opens the limit dialog; without one, the title is shown as a toast.
     */
    override fun onZaldeFenResponse(zaldeFenResponseModel: ZaldeFenResponseModel) {
        getActivity()?.let {
            postlistingPayButton?.setBackgroundResource(R.drawable.round_shape_blue_4dp)
            buttonsConstraintLayout?.let {
                if (it.visibility != View.VISIBLE)
                    it.visibility = View.VISIBLE
            }
            if (zaldeFenResponseModel.isEnabled) {
                if (zaldeFenResponseModel.description != null) {
                    BrowserUtils.openUrl(
                        activity,
                        zaldeFenResponseModel.description + "?xTicket=" + UserSession.getTicket()
                    )
                } else {
                    showOfferSuccessDialog(
                        zaldeFenResponseModel.title,
                        listingId
                    )
                }
            } else {
                zaldeFenResponseModel.iap?.let {
                    showLimitDialog(it)
                } ?: kotlin.run {
                    // Inside this run, it still refers to the activity from the outer let, because
                    // run takes no parameter.
                    Toast.makeText(
                        it,
                        zaldeFenResponseModel.title,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The base class handles the message first; the log line only records it.
     */
    override fun onError(message: String?) {
        super.onError(message)
        Log.d("clickeddd", message.toString())
    }

    /**
     * Fragment teardown calls onDestroy before onDetach, so the component is cleared in both
     * places; onCreateView injects again whenever the view is recreated.
     */
    override fun onDetach() {
        super.onDetach()
        Injector.getInstance().clearComponent()
    }

    override fun onDestroy() {
        super.onDestroy()
        Injector.getInstance().clearComponent()
    }

    // Sends analytics events for the selected features, bump, coupon and listing limit.
    override fun trackPaymentEvents() {
        // The order of sends is: each selected item, then the bump, then the coupon result, then
        // the listing limit. The PaymentOrContinueButton event is sent only when a coupon discount
        // exists. Any exception, such as one from a view getter's !!, is logged and not rethrown.
        try {
            selectedItems.forEach {
                if (couponCodeResponse?.discount != null)
                    trackEvent(it.analyticsKey, "")
                else
                    trackEvent(it.analyticsKey, "Payment")
            }
            selectedBump?.let {
                val discountSituation: String =
                    if (couponCodeResponse != null && couponCodeResponse?.discount != null)
                        "Discount"
                    else
                        ""
                trackEvent(it.analyticsKey, discountSituation)
            }

            if (couponCodeResponse?.discount != null) {
                trackEvent("Discount", "Success")
                if (totalPrice == 0) {
                    trackEvent("Discount", "Free")
                    trackEvent("PaymentOrContinueButton", "Continue")
                } else
                    trackEvent("PaymentOrContinueButton", "Payment")
            }
            // The listing-limit event is sent only when the limit block is on screen, which
            // onViewCreated sets only when a listing limit was passed.
            if (zaldeFenListingLimitLayout.visibility != View.VISIBLE)
                return

            if (couponCodeResponse != null) {
                if (couponCodeResponse?.discount != null) {
                    trackEvent("ListingLimitApplied", "Discount")
                    return
                }
            }
            trackEvent("ListingLimitApplied", "")
        } catch (e: Exception) {
            Log.d("analyticsException", e.toString())
        }
    }

    /**
     * A null view is ignored.
     */
    private fun setBackgroundRes(view: TextView?, res: Int) {
        view?.setBackgroundResource(res)
    }

    /**
     * Colors are resolved only while attached to an activity.
     */
    private fun setTextColorRes(view: TextView?, res: Int) {
        val activity = getActivity()
        activity?.let {
            view?.setTextColor(ContextCompat.getColor(it, res))
        }
    }

    /**
     * With toman true, the formatted price has each ASCII comma replaced by the Arabic comma and
     * is placed into the format string res. With false, the bare resource string is shown and
     * price is ignored. Nothing happens when detached.
     */
    private fun setPriceText(view: TextView?, res: Int, toman: Boolean, price: String) {
        val activity = getActivity()
        activity?.let {
            if (toman) {
                view?.let {
                    it.text = String.format(
                        activity.resources.getString(res),
                        PriceFormatter.format(price).replace(",", "،")
                    )
                }
            } else {
                view?.let {
                    it.text = activity.resources.getString(res)
                }
            }
        }
    }

    /**
     * The title goes at index 0, followed by one BumpData per input entry in order; a null Bump
     * gives a row with a null model, which the event handler and pay button skip. Every bump
     * starts unselected. Example: two bumps give three rows.
     */
    private fun buildBumpItems(bumps: List<Bump?>, title: String) =
        mutableListOf<BaseRecyclerData>()
            .apply {
                add(0, BumpTitleItemData(title))
                addAll(bumps.map { bump ->
                    BumpData(
                        bump?.let {
                            BumpModel(
                                it.id,
                                it.price,
                                it.bumpType,
                                it.lifeTime,
                                it.showInBumpList,
                                it.sku,
                                it.title,
                                it.color,
                                false,
                                it.analyticsKey
                            )
                        }
                    )
                })
            }


    /**
     * Shows a full-screen dialog with the response title and the listing id formatted into the
     * offer_id string. Its view-offer link opens the listing's details. Canceling dismisses the
     * dialog and finishes the host activity.
     */
    private fun showOfferSuccessDialog(title: String?, listingId: Int) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.FontFamily)
        val builder = AlertDialog.Builder(contextThemeWrapper, R.style.FullScreenDialogTheme)
        val inflater = activity?.layoutInflater
        val dialogLayout = inflater?.inflate(R.layout.dialog_offer_submit_success, null)
        builder.setView(dialogLayout)

        dialogLayout?.findViewById<TextView>(R.id.dialogOfferSubmitSuccessTvMessage)?.text = title

        val listingIdTextView =
            dialogLayout?.findViewById<View>(R.id.dialogOfferSubmitSuccessTvListingId) as TextView
        listingIdTextView.text =
                String.format(
                    resources.getString(R.string.offer_id),
                    listingId
                )
        (dialogLayout!!.findViewById<View>(R.id.dialogOfferSubmitSuccessTvViewOffer) as TextView).setOnClickListener {
            openOfferDetails(listingId)
        }

        builder.setOnCancelListener {
            it.dismiss()
            getActivity()?.finish()
        }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Button titles become map keys, so a repeated title keeps only the last link. HashMap
     * iteration order is not the order of iap.buttons, so buttons may appear in a different order.
     * The message is set only when buttons are present.
     */
    private fun showLimitDialog(iap: Iap) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.FontFamily)
        val builder = AlertDialog.Builder(contextThemeWrapper, R.style.FullScreenDialogTheme).create()
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_offer_limit, null)
        builder.setView(dialogLayout)
        val dialogMessage = dialogLayout.findViewById<TextView>(R.id.dialogOfferLimitTvMessage)

        val buttonsMap = HashMap<String, String>()
        iap.buttons?.let {
            for (i in 0 until it.size) {
                val title = it[i].title
                val link = it[i].link
                buttonsMap[title] = link
            }
            dialogMessage!!.text = iap.message
        }

        addDialogButtons(buttonsMap, builder, dialogLayout)

        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Each button opens its link with ACTION_VIEW and dismisses the dialog. If no app handles the
     * link, the link is logged. The finally block finishes the host activity after every tap,
     * whether or not the link opened.
     */
    private fun addDialogButtons(
        buttonsMap: HashMap<String, String>,
        builder: AlertDialog,
        dialogLayout: View
    ) {
        val buttonsLayout = dialogLayout.findViewById<LinearLayout>(R.id.dialogOfferLimitLlButtons)
        val inflater = layoutInflater
        buttonsMap.forEach { (key, _) ->
            val button = inflater.inflate(R.layout.dialog_button, null) as AppCompatButton
            button.text = key
            button.setOnClickListener {
                try {
                    val link = buttonsMap[key]
                    val intentUrl = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intentUrl)
                    builder.dismiss()
                } catch (e: ActivityNotFoundException) {
                    Log.d("getIap", buttonsMap[key]!!)
                } finally {
                    getActivity()?.finish()
                }
            }
            buttonsLayout!!.addView(button)
        }
    }

    /**
     * All events from this screen share the BradaVel category, with the given label and action.
     */
    private fun trackEvent(label: String, action: String) {
        Analytics.sendEvent("BradaVel", label, action)
    }

    /**
     * Request code 0 matches the certificate request started from the item event. The returned
     * item's row is marked selected by id and the list is refreshed; totalPrice and the selection
     * lists are not changed here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && data != null) {
            val item = data.getParcelableExtra<ZaldeFenItemModel>("zaldeFenItemModel")
            item?.let {
                adapter.items.forEach {
                    (it as? ZaldeFenItemData)?.let {
                        it.model.run {
                            if (id == item.id)
                                isSelected = true
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The coupon state is read from the button's current label. Clearing adds the stored discount
     * back. Example: total 10000 becomes 8000 through onCouponApplied with a discount of 2000, and
     * clearing restores 10000. Otherwise the selected bump is refreshed from the rows, and the
     * coupon dialog opens with the listing id, the current total and the selected bump's type.
     */
    private fun toggleCoupon(view: TextView) {
        if (view.text == resources.getString(R.string.clear_coupon_code)) {
            trackEvent("Discount", "Remove")
            totalPrice += couponDiscount
            setPriceText(postlistingPayButton, R.string.pay_x, true, totalPrice.toString())
            couponDiscount = 0
            couponCode = ""
            couponCodeResponse = null
            view.text = view.resources.getString(R.string.coupon_code_exists)
            setTextColorRes(view, R.color.b500)
        } else {
            selectedBump = null
            adapter.items.forEach {
                (it as? BumpData)?.let {
                    it.bumpModel?.let {
                        if (it.isSelected)
                            selectedBump = it
                    }
                }
            }
            val fragment = CouponCodeDialogFragment.newInstance(
                listingId,
                totalPrice,
                selectedBump?.bumpType ?: ""
            )
            fragment.show(childFragmentManager, "coupon_dialog")
        }
    }

    /**
     * Opens the listing's details under NewOfferPolicy with NEW_TASK and CLEAR_TOP flags, widening
     * the id to Long.
     */
    private fun openOfferDetails(listingId: Int) {
        OfferDetailsBuilder(this)
            .setPolicy(NewOfferPolicy())
            .setListingId(listingId.toLong())
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The keys link newInstance to the reads in onViewCreated; a key changed in only one place
     * leaves listingId at 0 and builds no rows.
     */
    companion object {
        const val BUNDLE_KEY_PAID_FEATURE = "ZaldeFen"
        const val BUNDLE_KEY_LISTING_ID = "listingId"

        @JvmStatic
        fun newInstance(
            listingId: Int,
            zaldeFen: ZaldeFen
        ): BradaVelFragment {
            val args = Bundle()
            args.putInt(BUNDLE_KEY_LISTING_ID, listingId)
            args.putParcelable(BUNDLE_KEY_PAID_FEATURE, zaldeFen)

            val fragment = BradaVelFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
