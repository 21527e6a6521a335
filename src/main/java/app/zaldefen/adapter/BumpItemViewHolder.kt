/*
 * Holds a bump row: it binds PfBumpRowBinding once at construction and reports pf_bump_row, which
 * BumpItemAdapter switches on.
 */
package app.zaldefen.adapter

import android.view.View
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BumpItemViewHolder(view: View) : ViewHolderBase(view) {

    val binding: PfBumpRowBinding = PfBumpRowBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.pf_bump_row
}
