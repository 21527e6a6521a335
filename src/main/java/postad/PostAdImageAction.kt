package postad

import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Emitted when an image of the post-ad form is tapped.
 */
class PostAdImageAction(val imageObject: PostAdImageObject?) : AdapterItem {
    override fun getType(): ActionType = ActionType.POST_AD_IMAGE
}
