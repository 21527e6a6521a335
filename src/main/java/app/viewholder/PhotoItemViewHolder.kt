/*
 * Binds a square photo card in the same way as the other square-card holders, then narrows the
 * item to a fraction of the screen width. The card, image and two text views are looked up in a
 * chain and wrapped in a SquareCardBinding.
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

class PhotoItemViewHolder(itemView: View) : ViewHolderBase(itemView) {

    override fun getLayoutId(): Int = 2131558611

    val binding: SquareCardBinding

    init {
        // Holds the id of the view being looked up, reported if it is missing
        var id = 2131362493
        val card = ViewBindings.findChildViewById<CardView>(itemView, id)
        val image = card?.let {
            id = 2131362494
            ViewBindings.findChildViewById<SquareImageView>(itemView, id)
        }
        val firstTextView = image?.let {
            id = 2131362495
            ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        }
        val secondTextView = firstTextView?.let {
            id = 2131362496
            ViewBindings.findChildViewById<AppCompatTextView>(itemView, id)
        }
        if (card == null || image == null || firstTextView == null || secondTextView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))
        }
        // The cast requires the root to be a FrameLayout.
        binding = SquareCardBinding(itemView as FrameLayout, card, image, firstTextView, secondTextView, 1)

        // This assumes the item view already carries layout params.
        val layoutParams = itemView.layoutParams
        // Example: a 1080-pixel-wide display gives 1080 × 0.55 = 594 pixels. toInt truncates any
        // fraction.
        layoutParams.width = (itemView.resources.displayMetrics.widthPixels * 0.55).toInt()
        // Reassigning the params, not only changing them, makes the view request a layout with the
        // new width.
        itemView.layoutParams = layoutParams
    }
}
