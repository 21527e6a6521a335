/*
 * Hosts the profile screens in one fragment container and serves as their navigator: onCreate
 * picks the first fragment from intent extras, later calls swap or stack fragments in the same
 * container, and the rest hand off to the router or finish the activity.
 */
package com.lorvotro.presentation.ui.profile

import activities.BaseActivity
import android.os.Bundle
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.shops.ShopObject
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragment
import com.lorvotro.presentation.ui.profile.edit.view.EditProfileFragment
import navigation.ProfileNavigator
import resources.R

class ProfileActivity : BaseActivity(), ProfileNavigator {

    override fun showMessage(message: String?) {
        router.showMessage(this, message)
    }

    override fun showToast(message: String) {
        showToastMessage(message)
    }

    override fun openProfileSettings() {
        router.openSettings(this)
    }

    override fun openEditProfile() {
        replaceFragment(
            R.id.fragmentContainer,
            EditProfileFragment().apply {
                arguments = Bundle()
            },
            true
        )
    }

    override fun shareText(profile: String?, shareBody: String) {
        router.shareText(this, profile, shareBody)
    }

    override fun openShop(shop: ShopObject?, source: Int) {
        router.openShop(this, shop, source)
    }

    /**
     * Each ad is cut down to id, title and price string; a null list passes on as a null array,
     * alongside EDIT_PROFILE.
     */
    override fun openAdSummaries(sellerId: Long, adSummaries: List<AdObject>?) {
        router.openAdSummaries(
            this, EDIT_PROFILE, sellerId, null,
            adSummaries?.map { SummaryObject(it.id, it.title, it.priceString) }?.toTypedArray()
        )
    }

    override fun openCommentReply(commentData: CommentDataObject) {
        // Added, not replaced, so the screen below stays in the container; the comment travels as
        // a Serializable argument.
        addFragment(R.id.fragmentContainer, CommentReplyFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(CommentReplyFragment.TAG_OBJECT, commentData)
                }
            }, true)
    }

    /**
     * A false flag leaves the activity open.
     */
    override fun closeOnResult(noNeedToUpdate: Boolean) {
        if (noNeedToUpdate) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_holder)
        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was shown.
        if (savedInstanceState == null) {
            // A missing extra reads as 0 and becomes null, as does any negative id, so only a
            // positive id opens that user's details.
            val commentUserId = intent.getLongExtra(TAG_OBJECT, 0).takeIf { it > 0 }
            val fragment = when {
                commentUserId != null -> {
                    ProfileDetailsFragment()
                        .apply {
                            arguments = Bundle().apply {
                                // The keys are the ones the details screen's Args read.
                                putLong("userId", commentUserId)
                            }
                        }
                }
                // Checked only when no user id was given; the address flag is read just in this
                // case and passed under the key object2.
                intent.getBooleanExtra(TAG_OBJECT1, false) -> {
                    val openAddress = intent.getBooleanExtra(TAG_OBJECT2, false)
                    ProfileDetailsFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putBoolean("isMyProfile", true)
                                putBoolean("object2", openAddress)
                            }
                        }
                }
                else -> {
                    // Neither extra set: the screen opens straight on profile editing.
                    EditProfileFragment().apply {
                        arguments = Bundle()
                    }
                }
            }
            setFragment(R.id.fragmentContainer, fragment)
        }
    }

    companion object {
        const val TAG_OBJECT = "object"
        const val TAG_OBJECT1 = "object1"
        const val TAG_OBJECT2 = "object2"
        private const val EDIT_PROFILE = 106
    }
}
