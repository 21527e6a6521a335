/*
 * Navigation action from the BradaVel screen to its form screen. It packs the url and the open and
 * submit events into a Bundle, using keys equal to the property names, and any of them may be
 * null.
 */
package com.lorvotro.presentation.ui.bradavel.fragment.main.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionBradaVelFragmentToFormFragment(
    val url: String?,
    val eventOpen: String?,
    val eventSubmit: String?
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("eventOpen", this.eventOpen)
            result.putString("eventSubmit", this.eventSubmit)
            return result
        }
    override val actionId: Int = R.id.action_bradaVelFragment_to_formFragment
}
