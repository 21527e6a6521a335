/*
 * Builds the navigation directions the profile details screen follows: an edit action with no
 * arguments, and directions that carry either a comment to reply to or a shop to open, where the
 * shop may be null.
 */
package com.lorvotro.presentation.ui.profile.details.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.shops.ShopObject

class ProfileDetailsFragmentDirections private constructor() {
    companion object {
        // The same action as the toolbar's edit button (ProfileDetailsClickListener).
        fun actionEditProfileFragment(): NavDirections = ActionOnlyNavDirections(2131361974)

        fun profileDetailsToCommentReply(commentData: CommentDataObject): NavDirections =
            ProfileDetailsToCommentReplyDirections(commentData)

        /**
         * The shop is passed through as it is, so a null shop is accepted here.
         */
        fun profileDetailsToShopDetails(shop: ShopObject?): NavDirections =
            ProfileDetailsToShopDetailsDirections(shop)
    }
}
