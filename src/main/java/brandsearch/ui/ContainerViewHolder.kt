/*
 * Holder for template_list_error_alt rows; its getLayoutId return value is what
 * BrandSearchAdapter's bind switch matches.
 */
package brandsearch.ui

import com.lorvotro.presentation.R
import android.view.View
import com.lorvotro.presentation.adapter.ViewHolderBase

class ContainerViewHolder(val containerView: View) :
    ViewHolderBase(containerView) {

    override fun getLayoutId(): Int {
        return R.layout.template_list_error_alt
    }
}
