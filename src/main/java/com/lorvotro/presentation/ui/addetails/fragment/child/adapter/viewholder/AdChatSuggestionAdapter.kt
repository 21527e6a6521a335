/*
 * Binds chat suggestion rows for a RecyclerView and turns taps on them into click actions. The
 * adapter treats each viewType as a layout resource: it inflates that layout, picks the matching
 * holder, and hands every new holder to listener before returning it. Binding runs the base
 * adapter's binding first and only fills rows whose layout is the suggestion layout.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import action.AdChatSuggestionClickAction
import chat.ChatItemViewHolder
import com.lorvotro.domain.entity.addetails.AdChatSuggestionMessageObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase

class AdChatSuggestionAdapter(val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.layoutId) {
            R.layout.item_chat_suggestion -> {
                (holder as ChatItemViewHolder).apply {
                    // The as? cast yields null for any other item type, so such a row gets no text
                    // and no click listener instead of throwing.
                    val item = items[position] as? AdChatSuggestionMessageObject
                    item?.apply {
                        binding.messageText.text = message
                        itemView.setOnClickListener {
                            actionsSubject.onNext(AdChatSuggestionClickAction(this))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        val holder = when (viewType) {
            R.layout.item_chat_suggestion -> ChatItemViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        listener(holder)
        return holder
    }
}
