/*
 * Builds the results screen's navigation directions as anonymous NavDirections objects: one opens
 * a chat room and one opens the top-filter dialog. Each pairs a resource action id with a Bundle
 * of its arguments.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.R

object SerpFragmentDirections {

    /** Opens the conversation in the chat room; ChatFragmentArgs reads "chatObject". */
    fun navigateSerpFragmentToChatRoomFragment(chatObject: ChatObject): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.navigateSerpFragmentToChatRoomFragment

        // The getter builds a new Bundle on each access instead of caching one.
        override val arguments: Bundle get() = Bundle().apply { putSerializable("chatObject", chatObject) }
    }

    /** Opens the top-filter dialog; SerpFilterDialogFragment reads "filterObject" and "filterType" (the top filter's id). */
    fun actionSerpFragmentToSerpFilterDialogFragment(filterObject: SerpFilterObject, filterType: Long): NavDirections =
        object : NavDirections {
            override val actionId: Int get() = R.id.actionSerpFragmentToSerpFilterDialogFragment

            override val arguments: Bundle get() = Bundle().apply {
                // filterObject is stored as a Serializable, and filterType as a plain long that
                // the dialog reads back with getLong.
                putSerializable("filterObject", filterObject)
                putLong("filterType", filterType)
            }
        }
}
