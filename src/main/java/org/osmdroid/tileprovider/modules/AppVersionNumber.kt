package org.osmdroid.tileprovider.modules

import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.presentation.common.dialog.nps.NpsDialog
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.ui.addetails.fragment.child.events.NpsEventScore
import com.lorvotro.presentation.ui.ads.fragment.view.ActionAdsToSerp

/**
 * An app version ("7.0.7") compared part by part as numbers; missing or non-numeric parts count as 0, so "7.0"
 * equals "7.0.0" and "7.0.10" is above "7.0.9".
 */
class AppVersionNumber private constructor(private val parts: List<Int>) : Comparable<AppVersionNumber> {

    override fun compareTo(other: AppVersionNumber): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val difference = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (difference != 0) return difference
        }
        return 0
    }

    override fun equals(other: Any?) = other is AppVersionNumber && compareTo(other) == 0

    override fun hashCode() = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString() = parts.joinToString(".")

    companion object {
        @JvmStatic
        fun parse(version: String): AppVersionNumber = AppVersionNumber(version.trim().split('.').map { it.trim().toIntOrNull() ?: 0 })

        /**
         * The home screen's way into the search results: kind 13 for a filter (typed query, a link's filter),
         * kind 11 for a suggested category.
         */
        @JvmStatic
        fun searchResultsDirections(filter: SerpFilterObject?, category: CategorySuggestionObject?, kind: Int): NavDirections = when (kind) {
            11, 13 -> ActionAdsToSerp(filter, category)
            else -> throw IllegalArgumentException("no search-results action of kind $kind")
        }

        /**
         * The NPS dialog, ready to show: the listener gets the submitted score, the event carries the
         * listing, the dialog object its question and score range, and the user type the viewer's role.
         */
        @JvmStatic
        fun npsDialog(listener: ((Any) -> Unit)?, event: NpsEventScore?, dialogObject: NpsDialogObject, userType: UserType): NpsDialog =
            NpsDialog().apply {
                this.listener = listener
                this.event = event
                this.dialogObject = dialogObject
                this.userType = userType
            }
    }
}
