/*
 * Builds a TransactionDaoBinding for each holder as it is created, looking up six child views by
 * ID and throwing if any is absent. The lookups nest, so they stop at the first missing view. Only
 * four of the views found go into the binding; the text view and the card are checked for presence
 * only.
 */
package presentation.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.TransactionDaoBinding
import com.google.android.material.card.MaterialCardView
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.CircularAreaView

class SavedAreaViewHolder(view: View) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558443

    // Binds the child views; the first missing one fails with its resource name
    private val binding: TransactionDaoBinding = run bind@{
        // The root must be a CardView, or the cast throws ClassCastException.
        val root = view as CardView
        // id always holds the ID being looked up, so the error names the first missing view: if
        // 2131363403 is absent, id already holds 2131363403 when control falls through to the
        // throw.
        var id = 2131362785
        val areaView = ViewBindings.findChildViewById<CircularAreaView>(view, 2131362785)
        if (areaView != null) {
            id = 2131363384
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363384) != null) {
                id = 2131363403
                if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131363403) != null) {
                    id = 2131363404
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363404)
                    if (imageView != null) {
                        id = 2131363405
                        val childView = ViewBindings.findChildViewById<View>(view, 2131363405)
                        if (childView != null) {
                            id = 2131363406
                            val secondImageView =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363406)
                            if (secondImageView != null) {
                                return@bind TransactionDaoBinding(
                                    root,
                                    areaView,
                                    imageView,
                                    childView,
                                    secondImageView,
                                    1
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
