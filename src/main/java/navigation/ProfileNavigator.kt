/*
 * Declares the moves a profile host must supply; how each is carried out is left to the
 * implementation.
 */
package navigation

import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.comment.CommentDataObject
import com.lorvotro.domain.entity.shops.ShopObject

/** The host of the profile screens: the moves their fragments ask for. */
interface ProfileNavigator {
    /**
     * showMessage accepts a null message, while showToast needs a non-null one.
     */
    fun showMessage(message: String?)

    fun showToast(message: String)

    fun openProfileSettings()

    fun openEditProfile()

    fun shareText(profile: String?, shareBody: String)

    fun openShop(shop: ShopObject?, source: Int)

    fun openAdSummaries(sellerId: Long, adSummaries: List<AdObject>?)

    fun openCommentReply(commentData: CommentDataObject)

    fun closeOnResult(noNeedToUpdate: Boolean)
}
