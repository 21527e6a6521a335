/*
 * Shows the load-more row from the surface layout. Binding sets nothing, so the row shows only
 * what that layout contains.
 */
package app.profile.adapter

import android.view.View
import com.lorvotro.domain.entity.LoadMoreObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.EpoxyItem

class LoadMoreItem(item: LoadMoreObject) :
    EpoxyItem(item, R.layout.custom_surface_item) {
    override fun bindView(viewHolder: View) {

    }
}
