/*
 * Shows media full screen. onCreate inflates a layout with a PlayerView and, when the intent
 * carries a PlayList under "playlist", builds a PlayerController. That controller holds weak
 * references to the activity and the view and is set to play when ready and to reset its position.
 * The lifecycle callbacks then prepare and release the controller: in onStart and onStop on API 24
 * and later, and in onResume and onPause below that. onResume also hides the system bars each
 * time.
 */
package com.lorvotro.presentation.ui.player.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import android.view.WindowInsetsController
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.lorvotro.presentation.ui.player.entity.PlayList
import app.player.PlayerController
import app.support.ViewBindingHolder
import ui.BaseActivity
import java.lang.ref.WeakReference

class PlayerActivity : BaseActivity() {

    /**
     * Stays null when the intent has no playlist, so every lifecycle call below, made through ?.,
     * then does nothing.
     */
    var playerController: PlayerController? = null
    lateinit var binding: ViewBindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558430, null, false)
        val playerView = ViewBindings.findChildViewById<PlayerView>(view, 2131364288)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131364288)
            )
        val root = view as FrameLayout
        binding = ViewBindingHolder(1, root, playerView)
        setContentView(root)

        // as? yields null for an extra that is missing or of another type, so such an intent
        // leaves the screen without a player instead of crashing.
        val playList = (intent?.getSerializableExtra("playlist") as? PlayList)
        playList?.also { playlist ->
            val contextRef = WeakReference<android.content.Context?>(this@PlayerActivity)
            val viewRef = WeakReference<PlayerView?>(binding.secondary as PlayerView)
            playerController = PlayerController().apply {
                this.contextRef = contextRef
                this.viewRef = viewRef
                this.playList = playlist
                this.playWhenReady = true
                this.resetPosition = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Before N, release happens in onPause, paired with prepare in onResume; from N on,
        // release waits for onStop, because a paused activity can still be visible in multi-window
        // mode.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            playerController?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // API 30 and later use WindowInsetsController; older versions set the systemUiVisibility
        // flags on the PlayerView instead, and both are applied again on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.run {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // A swipe shows the bars for a moment, and they hide again on their own.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else
            (binding.secondary as PlayerView).systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        val controller = playerController
        // Before N, prepare runs only when the controller has no player yet, which avoids
        // preparing a second time over a live player.
        if (controller != null && Util.SDK_INT < Build.VERSION_CODES.N && controller.player == null) {
            controller.prepare()
        }
    }

    override fun onStart() {
        super.onStart()
        // From N on, the player is prepared in onStart and released in onStop.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            playerController?.prepare()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            playerController?.release()
        }
    }
}
