/*
 * Holds one feature row, binding its text views once at creation. The flag decides whether the row
 * shows the remaining amount or the count.
 */
package app.lormedor.adapter

import android.view.View
import app.binding.ThreeTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class MyPackageItemViewHolder(view: View, val isBuyAgain: Boolean) : ViewHolderBase(view) {
    val binding: ThreeTextBinding = ThreeTextBinding.bind(view)
    override fun getLayoutId() = R.layout.item_myuserpackages
}
