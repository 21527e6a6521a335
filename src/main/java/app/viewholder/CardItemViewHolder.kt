/*
 * Binds a square card layout: it finds a card, a square image and two text views inside the item
 * view and wraps them in a SquareCardBinding.
 */
package app.viewholder

import app.binding.SquareCardBinding

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.widget.SquareImageView

class CardItemViewHolder(itemView: View) : ViewHolderBase(itemView) {

    override fun getLayoutId(): Int = 2131558612

    val binding: SquareCardBinding

    /**
     * The lookups are chained, so each runs only if the previous view was found. The first missing
     * view stops the chain, its id stays in id, and the thrown message turns that id into a
     * resource name.
     */
    init {
        // Holds the id of the view being looked up, reported if it is missing
        var id = 2131362497
        val card = ViewBindings.findChildViewById<CardView>(itemView, id)
        val image = card?.let {
            id = 2131362498
            ViewBindings.findChildViewById<SquareImageView>(itemView, id)
        }
        val firstTextView = image?.let {
            id = 2131362499
            ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        }
        val secondTextView = firstTextView?.let {
            id = 2131362500
            ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        }
        if (card == null || image == null || firstTextView == null || secondTextView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))
        }
        // The cast requires the item view's root to be a FrameLayout.
        binding = SquareCardBinding(itemView as FrameLayout, card, image, firstTextView, secondTextView, 2)
    }
}
