/*
 * Holder for the show-all row, with containerView public so adapters can attach its click
 * listener.
 */
package app.location.list

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShowAllViewHolder(
        val containerView: View
) : ViewHolderBase(containerView) {

    override fun getLayoutId(): Int = R.layout.adapter_show_all_location

}
