/*
 * Binds the chat suggestion row: a send button, a horizontal list of suggested replies and a text
 * input, all found in init and wrapped in one binding. bindSuggestions fills the list when a
 * suggestion is present. It also wires the button and input to the shared listener classes, which
 * call back into scrollToInput and sendMessage. Focusing or tapping the input finds the nearest
 * NestedScrollView ancestor and posts a delayed scroll. Sending publishes the non-blank text on
 * clickSubject and clears the field.
 */
package chat

import android.view.View
import android.view.ViewParent
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.action.AdDetailsChatSuggestionSendClickedAction
import app.binding.FormRowBinding
import com.lorvotro.domain.entity.addetails.AdChatSuggestionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.AdChatSuggestionAdapter
import java.util.HashSet

class SuggestionViewHolder(view: View, listener: (Any?) -> Unit) : ViewHolderBase(view) {
    val binding: FormRowBinding
    val adapter: AdChatSuggestionAdapter

    /**
     * Each required child is looked up in turn, and the first one missing throws a
     * NullPointerException naming its resource, so no holder is built half-bound.
     */
    init {
        val view1 = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.btnSend)
        if (view1 != null) {
            val view2 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSuggestionsHolder)
            if (view2 != null) {
                val view3 = ViewBindings.findChildViewById<EditText>(view, R.id.etChatText)
                if (view3 != null) {
                    // The root view must be a ConstraintLayout, or this cast throws.
                    this.binding = FormRowBinding(view as ConstraintLayout, view1, view2, view3, 2)
                    this.adapter = AdChatSuggestionAdapter(listener)
                    (this.binding.tertiaryView as RecyclerView).layoutManager = LinearLayoutManager(
                        this.itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        true
                    )
                    val rvSuggestions = this.binding.tertiaryView as RecyclerView
                    // Fixed size tells RecyclerView that adapter changes do not alter the list's
                    // own size.
                    rvSuggestions.setHasFixedSize(true)
                    // With nested scrolling off, drags inside the list are not passed on as nested
                    // scrolls to an outer NestedScrollView.
                    rvSuggestions.isNestedScrollingEnabled = false
                    // The interceptor keeps horizontal drags in the list and hands vertical ones
                    // to the parent.
                    rvSuggestions.addOnItemTouchListener(ChatTouchInterceptor())
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.etChatText)
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.rvSuggestionsHolder)
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnSend)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_suggestion
    }

    /**
     * A null suggestion leaves the list's visibility and adapter unchanged. The listeners are set
     * again on every call, replacing earlier ones.
     */
    fun bindSuggestions(suggestion: AdChatSuggestionObject?) {
        with(this.binding) {
            if (suggestion != null) {
                (this@with.tertiaryView as RecyclerView).setVisibility(0)
                (this@with.tertiaryView as RecyclerView).adapter = this@SuggestionViewHolder.adapter
                this@SuggestionViewHolder.adapter.setSuggestionText(suggestion.suggestionText)
            }
            (this@with.primaryView as AppCompatImageButton).setOnClickListener(
                ChatClickListener(
                    this@SuggestionViewHolder,
                    0
                )
            )
            (this@with.secondaryView as EditText).onFocusChangeListener =
                ChatFocusListener(this@SuggestionViewHolder, 0)
            (this@with.secondaryView as EditText).setOnClickListener(
                ChatClickListener(
                    this@SuggestionViewHolder,
                    1
                )
            )
            (this@with.secondaryView as EditText).setOnEditorActionListener(
                ChatEditorActionListener(
                    this@SuggestionViewHolder,
                    0
                )
            )
        }
    }

    /**
     * Does nothing if no NestedScrollView encloses the row.
     */
    fun scrollToInput() {
        // Find the closest NestedScrollView ancestor, guarding against parent cycles
        val ancestors: MutableSet<ViewParent?> = HashSet()
        var current: ViewParent? = this.itemView.parent
        var parentScrollView: NestedScrollView? = null
        // The set ends the walk if a parent repeats; otherwise the walk stops at the root, whose
        // parent is null.
        while (current != null && !ancestors.contains(current)) {
            ancestors.add(current)
            if (current is NestedScrollView) {
                parentScrollView = current
                break
            }
            current = current.parent
        }
        if (parentScrollView != null) {
            // The scroll runs 100 ms later on the UI thread, not inside the current click or focus
            // callback.
            parentScrollView.postDelayed(ScrollToInputRunnable(parentScrollView, this), 100)
            return
        }
    }

    fun sendMessage() {
        with(this.binding) {
            val msg = (this@with.secondaryView as EditText).text.toString()
            // Blank or whitespace-only text is neither sent nor cleared.
            if (msg.isNotBlank()) {
                clickSubject.onNext(AdDetailsChatSuggestionSendClickedAction(msg))
                // The field is cleared only after the message has been published.
                with((this@with.secondaryView as EditText).text) {
                    this.clear()
                }
            }
        }
    }
}
