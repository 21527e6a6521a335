package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.ui.player.entity.PlayList

/**
 * Opens the player on the playlist the page's router set as the navigation state.
 */
internal class PlayListObserver(
    private val fragment: AdDetailsChildFragment
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state is PlayList) PlayerLauncher(fragment)(state)
    }
}
