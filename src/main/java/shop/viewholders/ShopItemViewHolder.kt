/*
 * Builds the binding for a shop list card whose root view must be a CardView. Ten child views are
 * looked up by id, each lookup running only after the previous one succeeded. The five text
 * labels, the image view and the root are passed to MultiLayoutBinding, which ShopListAdapter
 * fills in on bind. The two ConstraintLayout and two Guideline lookups are only checked for
 * presence and are not kept. If any child is absent, construction fails with an exception naming
 * that id.
 */
package shop.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.MultiLayoutBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class ShopItemViewHolder(
    view: View
) : ViewHolderBase(view) {
    val binding: MultiLayoutBinding

    init {
        // The cast throws ClassCastException if the inflated root is not a CardView.
        val root = view as CardView
        // Holds the id of the last view looked up, reported when one is missing
        var missingId = 2131362490
        // Stays null unless every lookup below succeeds, so the elvis at the end sees null exactly
        // when a view is absent.
        var result: MultiLayoutBinding? = null
        // Each step writes missingId before its own lookup, so on failure it holds the first id
        // not found and the later ids are never searched.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362490) != null) {
            missingId = 2131363276
            if (ViewBindings.findChildViewById<Guideline>(view, 2131363276) != null) {
                missingId = 2131363277
                if (ViewBindings.findChildViewById<Guideline>(view, 2131363277) != null) {
                    missingId = 2131364015
                    val firstLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364015)
                    if (firstLabel != null) {
                        missingId = 2131364016
                        val secondLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364016)
                        if (secondLabel != null) {
                            missingId = 2131364017
                            val thirdLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364017)
                            if (thirdLabel != null) {
                                missingId = 2131364018
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364018) != null) {
                                    missingId = 2131364045
                                    val imageView =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131364045)
                                    if (imageView != null) {
                                        missingId = 2131364048
                                        val fourthLabel =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364048)
                                        if (fourthLabel != null) {
                                            missingId = 2131364049
                                            val fifthLabel =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364049)
                                            if (fifthLabel != null) {
                                                // Reached only when all ten lookups returned views;
                                                // the root comes first, then the labels and the
                                                // image in lookup order.
                                                result = MultiLayoutBinding(
                                                    root,
                                                    firstLabel,
                                                    secondLabel,
                                                    thirdLabel,
                                                    imageView,
                                                    fourthLabel,
                                                    fifthLabel
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message; because this throws
        // from init, no holder is created for a malformed layout.
        binding = result ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * ShopListAdapter switches on this value in onBindViewHolder to pick the bind branch for this
     * holder.
     */
    override fun getLayoutId(): Int {
        return R.layout.shops__list_item
    }

}
