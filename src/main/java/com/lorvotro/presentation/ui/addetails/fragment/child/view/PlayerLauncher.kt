/*
 * Starts PlayerActivity for a given playlist, which travels as the "playlist" intent extra.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.content.Intent
import com.lorvotro.presentation.ui.player.entity.PlayList
import com.lorvotro.presentation.ui.player.view.PlayerActivity

internal class PlayerLauncher(
    private val fragment: AdDetailsChildFragment
) : (PlayList) -> Unit {
    override fun invoke(playList: PlayList) {
        val intent = Intent(fragment.context, PlayerActivity::class.java).apply {
            // putExtra only accepts the playlist because PlayList is Parcelable or Serializable.
            putExtra("playlist", playList)
        }
        fragment.startActivity(intent)
    }
}
