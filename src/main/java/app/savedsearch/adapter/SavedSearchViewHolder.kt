/*
 * Builds the saved-search row binding by hand while the holder is constructed. bindBinding looks
 * up six child views by id in a fixed order and wraps them, together with the root, in
 * AdapterSavedSearchBinding. The first missing view ends the lookup with a NullPointerException
 * naming its id, so a broken layout fails when the holder is created rather than at bind time. The
 * analytics dispatcher is public so click listeners can send events through the holder.
 */
package app.savedsearch.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase

class SavedSearchViewHolder(
    view: View,
    val analytics: EventDispatcher
) : ViewHolderBase(view) {
    /**
     * Set during construction, so bindBinding runs before any adapter bind and can throw from the
     * constructor.
     */
    val binding: AdapterSavedSearchBinding = bindBinding(view)

    /**
     * The adapter matches this against R.layout.adapter_saved_search to choose its bind branch.
     */
    override fun getLayoutId() = R.layout.adapter_saved_search

    /**
     * Each lookup runs only if the one before it succeeded, so at most one missing id is ever
     * reported.
     */
    private fun bindBinding(view: View): AdapterSavedSearchBinding {
        // Resources are used only to name a missing id in the exception message.
        val resources = view.resources
        val id = R.id.aDDetailSpinnerBody
        val spinnerBody = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (spinnerBody != null) {
            val id2 = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, id2)
            if (progress != null) {
                val id3 = R.id.arrowRight
                val arrowRight = ViewBindings.findChildViewById<AppCompatImageView>(view, id3)
                if (arrowRight != null) {
                    val id4 = R.id.progressMiniText
                    val progressMiniText = ViewBindings.findChildViewById<AppCompatTextView>(view, id4)
                    if (progressMiniText != null) {
                        val id5 = R.id.newSearchView
                        val newSearchView = ViewBindings.findChildViewById<View>(view, id5)
                        if (newSearchView != null) {
                            // The root must be a LinearLayout; otherwise this cast throws
                            // ClassCastException instead of the NullPointerException used for
                            // missing children.
                            val body = view as LinearLayout
                            val id6 = R.id.bottomLine
                            val bottomLine = ViewBindings.findChildViewById<AppCompatTextView>(view, id6)
                            if (bottomLine != null) {
                                // The root is passed twice, as the binding root and as body, which
                                // the adapter uses as the row's click target.
                                return AdapterSavedSearchBinding(
                                    body,
                                    spinnerBody,
                                    progress,
                                    arrowRight,
                                    progressMiniText,
                                    newSearchView,
                                    body,
                                    bottomLine
                                )
                            }
                            // Reached only when bottomLine is missing; each throw below pairs with
                            // the check just above it, working outward.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    resources.getResourceName(
                                        id6
                                    )
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(
                                    id5
                                )
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            resources.getResourceName(
                                id4
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        resources.getResourceName(
                            id3
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    resources.getResourceName(
                        id2
                    )
                )
            )
        }
        // Outermost failure: aDDetailSpinnerBody is missing, and no other id has been looked up
        // yet.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                resources.getResourceName(
                    id
                )
            )
        )
    }
}
