package app.location.list

import android.view.View
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShowAllViewHolder(
        val containerView: View
) : ViewHolderBase(containerView) {

    /**
     * Adapters compare this id against the inflated layout to pick the binding branch.
     */
    override val layoutId: Int
        get() = R.layout.location_list_show_all

}
