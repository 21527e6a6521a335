/*
 * View holder for one row of the user's ads, binding its view once so click listeners can reach
 * layouts through binding.
 */
package myad.adapter

import android.view.View
import app.binding.ItemMyadsListBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class MyAdViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = R.layout.layout_my_item

    val binding: ItemMyadsListBinding = ItemMyadsListBinding.bind(view)
}
