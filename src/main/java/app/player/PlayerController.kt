/*
 * Keeps one ExoPlayer across prepare and release cycles. prepare builds the player lazily from a
 * weakly held context, attaches it to the weakly held view, loads the play list and seeks. release
 * saves the play state, position and item index so the next prepare resumes there. playList,
 * contextRef and viewRef must be set before the first prepare.
 */
package app.player

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.lorvotro.presentation.ui.player.entity.PlayList
import java.lang.ref.WeakReference

class PlayerController {

  var player: ExoPlayer? = null
  lateinit var playList: PlayList
  lateinit var contextRef: WeakReference<Context?>
  lateinit var viewRef: WeakReference<PlayerView?>
  var playWhenReady: Boolean = false
  var position: Long = 0
  var windowIndex: Int = 0
  var resetPosition: Boolean = false

  fun prepare() {

    val currentPlayList = playList

    // An existing player is reused. If the context has been collected, player stays null, and the
    // player?.apply block below does nothing.
    if (player == null) {
      val context = contextRef.get()
      player = if (context != null) {
        val builder = ExoPlayer.Builder(context)
        val trackSelector = DefaultTrackSelector(context)
        // Caps track selection at standard-definition video.
        val parameters = trackSelector.buildUponParameters()
          .setMaxVideoSizeSd()
        trackSelector.setParameters(parameters)
        builder
          .setTrackSelector(trackSelector)
          .build()
      } else {
        null
      }
    }

    val playerView = viewRef.get()
    playerView?.player = player

    val mediaItemList = mutableListOf<MediaItem>()

    // Every source is tagged as a DASH manifest (MPD), whatever its URI.
    currentPlayList.mediaList.forEach { media ->
      val mediaItem = MediaItem.Builder()
        .setUri(media.src)
        .setMimeType(MimeTypes.APPLICATION_MPD)
        .build()
      mediaItemList.add(mediaItem)
    }

    player?.apply {
      setMediaItems(mediaItemList)
      setPlayWhenReady(this@PlayerController.playWhenReady)
      // Start from the play list's selected item instead of the saved position
      if (resetPosition) {
        // C.TIME_UNSET starts the selected item at its default position.
        seekTo(currentPlayList.selectedItem, C.TIME_UNSET)
      } else {
        // Uses the values saved by release. Before any release they are item 0 at position 0.
        seekTo(windowIndex, position)
      }
      prepare()
    }
  }

  /**
   * The state is read before it.release(), since the player cannot report it afterwards.
   * resetPosition is cleared, so the next prepare resumes at the saved spot unless a caller sets
   * it again.
   */
  fun release() {
    player?.let {
      playWhenReady = it.playWhenReady
      position = it.currentPosition
      windowIndex = it.currentMediaItemIndex
      it.release()
    }
    resetPosition = false
    player = null
  }
}
