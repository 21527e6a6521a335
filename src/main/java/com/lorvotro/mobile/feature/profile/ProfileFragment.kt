/*
 * Shows the signed-in user's profile screen: phone, name and image come from UserSession, offer
 * lists sit in a tabbed ViewPager, and a floating button opens a new offer. Clicks and menu
 * choices go to a ProfilePresenter, which calls back through the ProfileView methods to open
 * editing or settings, while its errors reach showError through ErrorObserver. Small listener
 * classes keep a reference to this fragment and call back into it, some through companion
 * functions. The floating button slides in or out on changes to a companion LiveData, and a
 * companion flag blocks a new slide while one is running.
 */
package com.lorvotro.mobile.feature.profile

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.ScreenUtils

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.activities.NewOfferActivity
import com.lorvotro.mobile.activities.HomeActivityToolbarHandler
import com.lorvotro.mobile.components.TabLayout
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.dialogs.OKMessageDialog
import com.lorvotro.mobile.feature.bradaVel.dto.ZaldeFen
import com.lorvotro.mobile.feature.profile.adapter.viewpager.OffersListPagerAdapter
import com.lorvotro.mobile.feature.profile.presenter.ProfilePresenter
import com.lorvotro.mobile.feature.profile.view.ProfileView
import com.lorvotro.mobile.feature.profile.edit.EditProfileActivity
import com.lorvotro.mobile.feature.profile.setting.ProfileSettingActivity
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.fragments.ZaldeFenListener
import com.lorvotro.mobile.network.RetrofitException
import com.lorvotro.mobile.utils.UserSession
import com.lorvotro.mobile.widgets.LoadingView
import com.lorvotro.mobile.widgets.RtlToolbar

class ProfileFragment : Fragment(), View.OnClickListener, ProfileView, ZaldeFenListener {

    /**
     * Requests the Injector instance when the fragment is constructed, before any lifecycle
     * callback runs.
     */
    init {
        Injector.getInstance()
    }

    /**
     * Set in onAttach and cleared in onDetach, so ZaldeFen results are forwarded only while the
     * fragment is attached.
     */
    private var callback: ProfileCallback? = null
    private val presenter = ProfilePresenter()
    /**
     * Holds the dialog most recently created by showError; DialogOkListener reads it through
     * getMessageDialog.
     */
    private var messageDialog: OKMessageDialog? = null
    private lateinit var toolbarHandler: HomeActivityToolbarHandler
    private var unbinder: Unbinder? = null
    /**
     * Bound by ButterKnife in onCreateView; showFab and hideFab use it, so calling them before
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.fab) lateinit var mFab: CardView
    /**
     * One listener instance is reused for every image controller that showProfile builds.
     */
    private var imageController = ImageLoadListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement HomeActivityToolbarHandler, or this cast throws
        // ClassCastException.
        toolbarHandler = activity as HomeActivityToolbarHandler
        // Observed with the fragment itself as owner, so errors are delivered across view
        // re-creation until the fragment is destroyed.
        presenter.errorLiveData.observe(this, ErrorObserver(this))
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_profile, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        // The view is attached before loadProfile so that the presenter has a view to call back
        // into.
        presenter.attachView(this)
        presenter.loadProfile()

        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // before the binding is released. Because the LiveData lives in the companion, a new view
        // receives the last stored value right away.
        fabVisibilityLiveData.observe(viewLifecycleOwner, FabVisibilityObserver(this))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().requireViewById<RelativeLayout>(R.id.userProfileImageHolder).setOnClickListener(this)
        (activity as? AppCompatActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        requireView().requireViewById<RtlToolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_menu)
        requireView().requireViewById<RtlToolbar>(R.id.toolbar).title = ""
        requireView().requireViewById<RtlToolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))
        requireView().requireViewById<TextView>(R.id.profileEditButton).setOnClickListener(this)
        requireView().requireViewById<ViewPager>(R.id.profileViewPager).adapter = OffersListPagerAdapter(childFragmentManager)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        requireView().requireViewById<ViewPager>(R.id.profileViewPager).offscreenPageLimit = 3
        requireView().requireViewById<TabLayout>(R.id.profileTabLayout).setupWithViewPager(requireView().findViewById(R.id.profileViewPager))
        // The presenter is refreshed here and again in onResume, so a first start refreshes it
        // twice.
        presenter.refresh()
        requireView().requireViewById<RelativeLayout>(R.id.userProfileImageHolder).setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile_fragment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_profile_setting -> {
                presenter.onSettingsClick()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onPause() {
        super.onPause()
        refreshProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * filterIsInstance drops null entries, so absent parent or target fragments are skipped; if
     * none of the four implements ProfileCallback, callback stays null.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The first of these that implements ProfileCallback receives paid feature results
        callback = arrayOf(parentFragment, targetFragment, context, activity).filterIsInstance<ProfileCallback>().firstOrNull()
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * Reads all data from UserSession. With a non-empty image URI, it shows the loader, loads
     * through Fresco and shows an edit icon; otherwise it shows the placeholder and an add icon.
     * An empty name leaves the previous text in place.
     */
    override fun showProfile() {
        requireView().requireViewById<TextView>(R.id.profilePhoneNumber).text = UserSession.getPhoneNumber()
        val imageSource = UserSession.getProfileImageUri()
        val name = UserSession.getUserName()
        if (!TextUtils.isEmpty(imageSource)) {
            requireView().requireViewById<LoadingView>(R.id.profileImageLoadingView).show()
            val imageRequest = Fresco.newDraweeControllerBuilder().setUri(imageSource).setControllerListener(imageController).build()
            requireView().requireViewById<SimpleDraweeView>(R.id.userProfileImage).controller = imageRequest
            requireView().requireViewById<AppCompatImageView>(R.id.profileEditImageButton).setImageResource(R.drawable.ic_edit_grey_13dp)
        } else {
            requireView().requireViewById<SimpleDraweeView>(R.id.userProfileImage).setImageResource(R.drawable.ic_person_dark_blue_60dp)
            requireView().requireViewById<AppCompatImageView>(R.id.profileEditImageButton).setImageResource(R.drawable.ic_add_grey_13dp)
        }
        if (!TextUtils.isEmpty(name)) {
            requireView().requireViewById<TextView>(R.id.profileUserName).text = name
        }
    }

    override fun refreshProfile() {
        if (!isAdded) {
            return
        }
    }

    /**
     * Compares the clicked id with the ids of the two views registered in onViewCreated; both lead
     * to onEditClick, and other ids are ignored.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        when {
            id == requireView().requireViewById<RelativeLayout>(R.id.userProfileImageHolder).id -> {
                presenter.onEditClick()
            }
            id == requireView().requireViewById<TextView>(R.id.profileEditButton).id -> {
                presenter.onEditClick()
            }
        }

    }

    /**
     * Needs an attached activity; if activity is null, the !! throws.
     */
    override fun openEditProfile() {
        EditProfileActivity.start(activity!!)

    }

    override fun openProfileSettings() {
        val context: Context = activity!!
        context.startActivity(Intent(context, ProfileSettingActivity::class.java))
    }

    /**
     * Builds the message from the error body using this fragment's resources and stores the
     * dialog, so that pressing OK can reach it through DialogOkListener and leave the screen by a
     * back press. Each call replaces the stored reference.
     */
    fun showError(exception: RetrofitException) {
        val message = exception.getErrorBody(resources).message
        messageDialog = OKMessageDialog.createWithTitleRes(R.drawable.ic_error_red_a400_24dp, R.string.my_offers, message, DialogOkListener(this))
        messageDialog?.show(childFragmentManager, "OKMessageDialog")
    }

    /**
     * Wired by ButterKnife at bind time; it launches NewOfferActivity and records a PostListing
     * analytics event.
     */
    @OnClick(R.id.fab)
    fun onFabClick() {
        startActivity(Intent(context, NewOfferActivity::class.java))
        Analytics.track("Profile", "PostListing", "")
    }

    override fun onDestroyView() {
        // The presenter is detached before the view bindings are released, so it cannot reach
        // views that are being torn down.
        presenter.detachView()
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * Results are dropped when no ProfileCallback was found in onAttach.
     */
    override fun onZaldeFenResult(offerId: Int, zaldeFen: ZaldeFen) {
        callback?.showZaldeFen(offerId, zaldeFen)
    }

    companion object {
        // Set while a fab animation runs, so a new one is not started meanwhile
        var fabAnimating: Boolean = false

        /**
         * One instance is shared by every ProfileFragment; a value posted for one view is seen by
         * any later view's observer.
         */
        val fabVisibilityLiveData = MutableLiveData<Boolean>()

        /** The FAB's visibility as the offer lists ask for it (shown while scrolling up). */
        val visibilityLiveData: MutableLiveData<Boolean>
            get() = fabVisibilityLiveData

        /**
         * Returns early while any fab animation runs. For example, if hide is requested 100 ms
         * into this 200 ms slide, that request is dropped, and the fab stays shown until the
         * LiveData changes again. The target translation is the result of ScreenUtils.a(0).
         */
        fun showFab(fragment: ProfileFragment) {
            if (fabAnimating) {
                return
            }
            fragment.mFab.animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(200)
                    .translationY(ScreenUtils.a(0))
                    .setListener(FabShowListener())
                    .start()
        }

        /**
         * Uses the same guard as showFab, but slides with an accelerating interpolator to the
         * translation returned by ScreenUtils.a(65).
         */
        fun hideFab(fragment: ProfileFragment) {
            if (fabAnimating) {
                return
            }
            fragment.mFab.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(200)
                    .translationY(ScreenUtils.a(65))
                    .setListener(FabHideListener())
                    .start()
        }

        /**
         * Gives DialogOkListener access to the private dialog field; it returns null until
         * showError has run.
         */
        fun getMessageDialog(fragment: ProfileFragment): OKMessageDialog? {
            return fragment.messageDialog
        }
    }
}
