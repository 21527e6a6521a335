/*
 * Lets DiffUtil compare two image lists, matching rows by object identity rather than equals.
 */
package postad

import androidx.recyclerview.widget.DiffUtil
import com.lorvotro.domain.entity.postad.PostAdImageObject

class PostAdImageDiffCallback(
    private val oldList: List<PostAdImageObject>,
    private val newList: List<PostAdImageObject>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] === newList[newItemPosition]

    /**
     * Only primary is compared, so a change in path or upload state alone counts as unchanged
     * content.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].primary == newList[newItemPosition].primary

}
