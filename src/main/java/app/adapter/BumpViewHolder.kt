/*
 * Holds a BumpItemBinding assembled by hand from the inflated bump_item view. bindItem looks up
 * each required child by id in a fixed order and returns the binding when all exist; the first
 * lookup that yields null ends the block, and the method throws a NullPointerException naming that
 * view's resource. getLayoutId reports bump_item, which the adapter matches to decide how to bind.
 * The binding is built once in the constructor, so the adapter and BumpClickListener share the
 * same view references.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.BumpItemBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class BumpViewHolder(view: View) : ViewHolderBase(view) {

    val binding: BumpItemBinding = bindItem(view)
    override fun getLayoutId(): Int = R.layout.bump_item

    private fun bindItem(view : View): BumpItemBinding {
        // id is reassigned before every lookup, so it always names the view currently being
        // searched for.
        var id = R.id.bumpBadgeImageView
        // Leaves the block with the id of the first missing view
        run {
            val bumpBadgeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.dividerTop
            val dividerTop = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.dividerBottom
            val dividerBottom = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.bumpCoverContainer
            val bumpCoverContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.description
            val description = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpImageView
            val bumpImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            // Casting the root assumes the layout's top view is a ConstraintLayout; root fills
            // both the first and the eighth BumpItemBinding argument.
            val root = view as ConstraintLayout
            id = R.id.bumpMoreInfo
            val bumpMoreInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpPrice
            val bumpPrice = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpRemainingTextView
            val bumpRemainingTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpRemainingValueTextView
            val bumpRemainingValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.background
            val background = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.selectItemResultEdgeState
            // This lookup's result is discarded: the view only has to exist, and its absence still
            // aborts binding.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpSelectedItemTextContainer
            val bumpSelectedItemTextContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.selectedItemText
            val selectedItemText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.bumpSubtitle
            val bumpSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // run is inline, so this return exits bindItem itself and skips the throw below.
            return BumpItemBinding(
                root,
                bumpBadgeImageView,
                dividerTop,
                dividerBottom,
                bumpCoverContainer,
                description,
                bumpImageView,
                root,
                bumpMoreInfo,
                bumpPrice,
                bumpRemainingTextView,
                bumpRemainingValueTextView,
                background,
                bumpSelectedItemTextContainer,
                selectedItemText,
                bumpSubtitle,
                title,
            )
        }
        // Reached only after a failed lookup; getResourceName turns id into its package:type/entry
        // form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
