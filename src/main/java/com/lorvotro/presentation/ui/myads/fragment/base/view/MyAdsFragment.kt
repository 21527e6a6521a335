/*
 * Hosts the ads screen: a header with the user's avatar, nickname and mobile number above a tab
 * strip and a ViewPager2 of pages. onCreate gets the view model and subscribes to user data and
 * payment details. onCreateView inflates the layout and assembles MultiLayoutBinding by hand.
 * onViewStateRestored wires the click listeners, the pager adapter and the tab mediator, then
 * requests data. A payment detail for an order id opens the order detail bottom sheet, and
 * paymentObserved, kept in the saved state, stops it being requested again. The current page is
 * stored in the view model in onPause and restored after the view is rebuilt.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.MultiLayoutBinding
import app.binding.MyAccountProfileBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.domain.entity.profile.UserProfileObject
import analytics.event.IndexedEventProvider
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.ACTION
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.ACTION_MY_ADS_PROFILE
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.AVATAR
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.BACK
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.MOBILE
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsClickListener.Companion.NICKNAME
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModel
import listener.TokenCompleteListener
import pager.TabPagerAdapter
import javax.inject.Inject

// The screen's views by the slots MultiLayoutBinding's (layout, second, third, fifth, sixth,
// seventh, fourth, 7) constructor stores them in.
private val MultiLayoutBinding.secondary get() = second as MyAccountProfileBinding
/**
 * Each accessor is an unchecked cast. onCreateView must place a TabLayout, a ViewPager2 and a text
 * view in these slots, or the first read throws ClassCastException.
 */
private val MultiLayoutBinding.tertiary get() = third as TabLayout
private val MultiLayoutBinding.first get() = fifth as ViewPager2
private val MultiLayoutBinding.auxiliary get() = fourth as AppCompatTextView

class MyAdsFragment : BaseFragment() {

    override fun getScreenName(): String = "Profile"

    /**
     * Every navigateIfCurrent call from this screen and from its click listeners passes this id.
     */
    val containerId: Int = 2131363538

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! reads below assume they
     * run inside that window.
     */
    private var binding: MultiLayoutBinding? = null

    private val navArgs by navArgs<MyAdsFragmentArgs>()

    /**
     * Becomes true once a payment detail has been delivered. Later view restorations then skip
     * requesting it, which keeps the bottom sheet from reopening.
     */
    private var paymentObserved = false

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: MyAdsViewModel

    private lateinit var pagerAdapter: TabPagerAdapter

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved flag is restored; on a fresh start there is no saved state
        // and it is false.
        paymentObserved = savedInstanceState?.getBoolean(KEY_PAYMENT_OBSERVED) ?: false
        viewModel = ViewModelProvider(this, factory).get(MyAdsViewModel::class.java)

        // Only a Response updates the header; any other UserProfileObject value is ignored. The
        // binding!! assumes the data arrives while the view exists.
        observeLiveData(viewModel.userDataLiveData.toSingleEvent(), this) { shop ->
            if (shop is UserProfileObject.Response) {
                this@MyAdsFragment.binding!!.secondary.avatarImageView.loadImageWithOptions(
                    url = shop.userImage,
                    placeholder = 2131231100,
                    transformation = CircleCrop()
                )
                this@MyAdsFragment.binding!!.secondary.nicknameView.text = shop.nickname
                this@MyAdsFragment.binding!!.secondary.mobileNumberTextView.text = shop.mobile
            }
        }

        // The flag is set before navigating, so a state saved afterwards blocks the request in
        // onViewStateRestored. The detail is passed as is, including null.
        observeLiveData(viewModel.paymentModalDetailState, this) { viewState ->
            paymentObserved = true
            navigateIfCurrent(
                this,
                ActionMyAdsFragmentToLormeDorOrderDetailBottomSheetDialog(viewState.data),
                containerId
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAYMENT_OBSERVED, paymentObserved)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required views are looked up one by one by id. The first one the layout lacks throws
        // before any binding is built.
        val view = inflater.inflate(2131558747, container, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The app bar, collapsing toolbar, barrier and toolbar are only checked for presence; the
        // binding keeps no reference to them.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131362540) == null) missingView(view, 2131362540)
        if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, 2131363535) == null) missingView(view, 2131363535)
        val headerView = ViewBindings.findChildViewById<View>(view, 2131363539) ?: missingView(view, 2131363539)

        // The header's children are searched inside headerView rather than the root.
        if (ViewBindings.findChildViewById<Barrier>(headerView, 2131363361) == null) missingView(headerView, 2131363361)
        val avatarView = ViewBindings.findChildViewById<AppCompatImageView>(headerView, 2131363532)
            ?: missingView(headerView, 2131363532)
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(headerView, 2131363536)
            ?: missingView(headerView, 2131363536)
        val nicknameView = ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131363545)
            ?: missingView(headerView, 2131363545)
        val mobileView = ViewBindings.findChildViewById<AppCompatTextView>(headerView, 2131363546)
            ?: missingView(headerView, 2131363546)
        // The header view must be a ConstraintLayout; otherwise the cast throws.
        val header = MyAccountProfileBinding(
            headerView as ConstraintLayout,
            avatarView,
            actionButton,
            nicknameView,
            mobileView
        )

        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363548) ?: missingView(view, 2131363548)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363549) ?: missingView(view, 2131363549)
        if (ViewBindings.findChildViewById<Toolbar>(view, 2131364208) == null) missingView(view, 2131364208)
        val firstToolbarButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131364212)
            ?: missingView(view, 2131364212)
        val secondToolbarButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131364240)
            ?: missingView(view, 2131364240)
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364244)
            ?: missingView(view, 2131364244)

        val root = view as ConstraintLayout
        // Argument order decides the slots: header goes to second, tabs to third, pager to fifth,
        // the two buttons to sixth and seventh, and the title to fourth. The accessors above and
        // onViewStateRestored read these slots.
        binding = MultiLayoutBinding(
            root,
            header,
            tabLayout,
            viewPager,
            firstToolbarButton,
            secondToolbarButton,
            titleView,
            7
        )

        return root
    }

    override fun onDestroyView() {
        // Drops the view references with the view. Detaching the mediator unlinks the tab strip
        // from the pager it was attached to.
        binding = null
        super.onDestroyView()
        tabLayoutMediator?.detach()
    }

    override fun onPause() {
        super.onPause()
        // Stores the visible page so that the posted step in onViewStateRestored can return to it
        // when the view is rebuilt.
        viewModel.selectedPosition = binding!!.first.currentItem
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding!!.auxiliary.text = getString(2132017918)

        (binding!!.sixth as View).setOnClickListener(
            MyAdsClickListener(
                this,
                BACK
            )
        )
        (binding!!.seventh as View).setOnClickListener(
            MyAdsClickListener(
                this,
                ACTION_MY_ADS_PROFILE
            )
        )

        // This runs on every view restoration, so each new view gets its own adapter and a freshly
        // attached mediator.
        pagerAdapter = TabPagerAdapter(this, 0)
        binding!!.first.adapter = pagerAdapter
        tabLayoutMediator =
            TabLayoutMediator(binding!!.tertiary, binding!!.first, TokenCompleteListener(this, 19))
                .apply { attach() }

        // Posted work runs after this method returns, so on a fresh start it follows the jump to
        // the last page below. It overrides that jump whenever selectedPosition is 0 or more; a
        // negative value leaves the page unchanged. The safe calls cover a binding cleared before
        // the post runs.
        binding!!.first.post {
            if (viewModel.selectedPosition >= 0) binding?.first?.currentItem = viewModel.selectedPosition
        }

        viewModel.getUserData()

        if (savedInstanceState == null) {
            // Only on a first creation: the analytics event is sent and the pager moves to its
            // last page without animation. For example, with 3 pages it moves to item 2.
            analytics.dispatch(IndexedEventProvider(3))
            binding!!.first.adapter?.itemCount?.let {
                binding!!.first.setCurrentItem(it - 1, false)
            }
        }

        // An order id in the raw arguments under "KEY_ORDER_ID" takes precedence over
        // navArgs.orderId. With neither, no payment request is made.
        val orderId = arguments?.getString("KEY_ORDER_ID") ?: navArgs.orderId

        orderId?.let {
            // Skipped once a payment detail has been observed, including one observed before
            // recreation.
            if (!paymentObserved)
                viewModel.getPaymentModalDetail(it)
        }

        // The header's views each get a listener whose code picks the destination in
        // MyAdsClickListener.
        this@MyAdsFragment.binding!!.secondary.placeholderView.setOnClickListener(
            MyAdsClickListener(this, ACTION)
        )
        this@MyAdsFragment.binding!!.secondary.avatarImageView.setOnClickListener(
            MyAdsClickListener(this, AVATAR)
        )
        this@MyAdsFragment.binding!!.secondary.nicknameView.setOnClickListener(
            MyAdsClickListener(this, NICKNAME)
        )
        this@MyAdsFragment.binding!!.secondary.mobileNumberTextView.setOnClickListener(
            MyAdsClickListener(this, MOBILE)
        )
    }

    private companion object {
        /**
         * Bundle key under which onSaveInstanceState stores paymentObserved and onCreate reads it
         * back.
         */
        const val KEY_PAYMENT_OBSERVED = "paymentObserved"
    }
}
