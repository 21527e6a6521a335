/*
 * Holds one package card's views, looked up by id once when the holder is built, so binding code
 * can fill them without searching again. The flag given at construction picks the footer text and
 * the flag passed to the card's inner feature adapter.
 */
package app.lormedor.adapter

import android.view.View
import app.binding.DetailCardBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

@Suppress("SpellCheckingInspection")
class ActivePackageViewHolder(view: View, val isBuyAgain: Boolean) : ViewHolderBase(view) {
    /**
     * ActivePackagesAdapter replaces this with a new adapter on every bind, so reading it before
     * the first bind throws.
     */
    lateinit var itemsAdapter: MyPackageItemsAdapter
    val binding: DetailCardBinding = DetailCardBinding(
        view,
        view.findViewById(R.id.activePackageDetailsTitle),
        view.findViewById(R.id.activePackageCategory),
        view.findViewById(R.id.activePackageLocationLabel),
        view.findViewById(R.id.activePackageLocation),
        view.findViewById(R.id.activePackageDaysLeft),
        view.findViewById(R.id.activePackageName),
        view.findViewById(R.id.activePackageBuyButton),
        view.findViewById(R.id.activePackageDivider),
        view.findViewById(R.id.activePackageFeatures),
        0,
    )
    override fun getLayoutId() = R.layout.item_my_active_packages
}
