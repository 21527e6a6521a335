/*
 * List item that shows one user location: the item and the sub-row layout go to EpoxyItem.
 */
package app.profile.adapter

import android.view.View
import android.widget.TextView
import com.lorvotro.presentation.R
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.presentation.common.util.EpoxyItem

class TextEpoxyItem(private val item: UserLocationObject) :
    EpoxyItem(
        item, R.layout.item_profile_section_sub_row
    ) {

    /**
     * The layout's root view must be a TextView, or this cast throws.
     */
    override fun bindView(view: View) {
        (view as TextView).text = item.location
    }
}
