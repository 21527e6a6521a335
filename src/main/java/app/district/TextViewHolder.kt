/*
 * View holder for the no-result search row, binding its LinearLayout root and noResultText view
 * and reporting adapter_search_no_result_item as its layout.
 */
package app.district

import android.view.View
import android.widget.LinearLayout
import app.binding.LinearTextBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class TextViewHolder(view: View) : ViewHolderBase(view) {
    override fun getLayoutId(): Int = R.layout.adapter_search_no_result_item
    val binding: LinearTextBinding = LinearTextBinding(view as LinearLayout, view.findViewById(R.id.noResultText), 0)
}
