/*
 * Binds the profile details layout once, at bind, into the fields the fragment reads. These are
 * the app bar, the Epoxy list, the tab layout, the toolbar buttons and two nested holders: Info
 * for the header, which itself holds a Notice, and Search for the ads search field. Each lookup
 * uses requireViewById, so a missing id throws during bind rather than later.
 */
package com.lorvotro.presentation.ui.profile.details.view

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.R

/**
 * View binding of R.layout.fragment_profile_details, with the names ProfileDetailsFragment reads.
 */
class ProfileDetailsBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    val appBar: AppBarLayout = rootView.requireViewById(R.id.appBar)
    val fragmentProfileDetailsList: EpoxyRecyclerView = rootView.requireViewById(R.id.fragmentProfileDetailsList)
    /**
     * Info is built from its own container, so its ids are looked up inside that view only, not
     * across the whole layout.
     */
    val fragmentProfileDetailsInfo = Info(rootView.requireViewById(R.id.fragmentProfileDetailsInfo))
    val profileDetailsSearch = Search(rootView.requireViewById(R.id.profileDetailsSearch))
    val profileDetailsTabLayout: TabLayout = rootView.requireViewById(R.id.profileDetailsTabLayout)

    // Toolbar: title, back (footerView), share (listView) and edit (divider).
    val titleText: TextView = rootView.requireViewById(R.id.profileDetailsTitle)
    /**
     * The field name differs from the id; the id decides which toolbar button this is.
     */
    val footerView: View = rootView.requireViewById(R.id.profileDetailsBack)
    val listView: View = rootView.requireViewById(R.id.profileDetailsShare)
    val divider: View = rootView.requireViewById(R.id.profileDetailsEdit)

    class Info(val root: View) {
        val adapter = Notice(root.requireViewById(R.id.profileDetailEditContainer))
        val profileDetailsAvatarImageView: AppCompatImageView = root.requireViewById(R.id.profileDetailsAvatarImageView)
        val profileDetailsImagePendingMessage: View = root.requireViewById(R.id.profileDetailsImagePendingMessage)
        val priceView: TextView = root.requireViewById(R.id.profileDetailsNameTextView)
        val profileDetailsShopNameTextView: TextView = root.requireViewById(R.id.profileDetailsShopNameTextView)
        val profileDetailsMembershipTextView: TextView = root.requireViewById(R.id.profileDetailsMembershipTextView)
        val profileDetailsAdsCount: TextView = root.requireViewById(R.id.profileDetailsAdsCount)
        // descriptionView and userAboutMeGroup are the same view, so setting its text and hiding
        // the group act on one object.
        val descriptionView: TextView = root.requireViewById(R.id.userAboutMeGroup)
        val userAboutMeGroup: View = descriptionView
        val profileDetailsRatingGroup: View = root.requireViewById(R.id.profileDetailsRatingGroup)
        val ratingBar: RatingBar = root.requireViewById(R.id.profileDetailsRatingBar)
        val dateView: TextView = root.requireViewById(R.id.profileDetailsReviewCount)
        // Each list is its own group: hiding the group hides the list.
        val firstRecycler: EpoxyRecyclerView = root.requireViewById(R.id.userSocialNetworkGroup)
        val secondRecycler: EpoxyRecyclerView = root.requireViewById(R.id.userExpertGroup)
        val thirdRecycler: EpoxyRecyclerView = root.requireViewById(R.id.userLocationGroup)
        val userSocialNetworkGroup: View = firstRecycler
        val userExpertGroup: View = secondRecycler
        val userLocationGroup: View = thirdRecycler
    }

    /** The edit-profile notice: icon (primary), button (secondary) and message (tertiary). */
    class Notice(val root: View) {
        /**
         * Looked up inside the notice container that Info passes in, not from the layout root.
         */
        val primary: View = root.requireViewById(R.id.layoutRequiredUserActionIconImageView)
        val secondary: TextView = root.requireViewById(R.id.layoutRequiredUserActionButtonTextView)
        val tertiary: TextView = root.requireViewById(R.id.layoutRequiredUserActionTextView)
    }

    class Search(val root: View) {
        /**
         * The ads search input, typed as AppCompatEditText so the caller can work with its text
         * directly.
         */
        val secondary: AppCompatEditText = root.requireViewById(R.id.searchAdsInput)
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): ProfileDetailsBinding = ProfileDetailsBinding(rootView)
    }
}
