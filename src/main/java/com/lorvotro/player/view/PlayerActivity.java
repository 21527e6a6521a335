/*
 * Full-screen video screen that reads a PlayList from the launching intent's "object" extra and
 * drives a PlaybackController over the PlayerView. Setup and release are split by platform level:
 * from API 24 the controller is initialized in onStart and released in onStop, below 24 in
 * onResume and onPause. If the extra is missing or not a PlayList, player stays null and every
 * lifecycle hook skips playback work. Views come from an id-keyed cache.
 */
package com.lorvotro.player.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.lorvotro.player.entity.PlayList;

import cd.R;

import dd.PlaybackController;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerActivity extends AppCompatActivity {
    public PlaybackController player;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();
        PlayList playList = null;
        // A null intent yields no extra, and anything that is not a PlayList is ignored rather
        // than cast.
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("object") : null;
        if (serializableExtra instanceof PlayList) {
            playList = (PlayList) serializableExtra;
        }
        if (playList != null) {
            // Activity and view are passed as weak references, so the controller does not by
            // itself keep them reachable.
            this.player = new PlaybackController(new WeakReference<>(this), new WeakReference<>((PlayerView) findCachedView(R.id.videoView)), playList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackController playbackController = this.player;
        if (playbackController != null && Util.SDK_INT < 24) {
            playbackController.releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // API 30 and above hide status and navigation bars through the insets controller; older
        // levels set system UI visibility flags on the player view instead.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(2);
            }
        } else {
            ((PlayerView) findCachedView(R.id.videoView)).setSystemUiVisibility(4871);
        }
        PlaybackController playbackController = this.player;
        // Below API 24 initialization runs here only when the controller holds no player, so
        // repeated resumes do not create a second one.
        if (playbackController != null && Util.SDK_INT < 24 && playbackController.player == null) {
            playbackController.initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PlaybackController playbackController = this.player;
        if (playbackController != null && Util.SDK_INT >= 24) {
            playbackController.initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlaybackController playbackController = this.player;
        if (playbackController != null && Util.SDK_INT >= 24) {
            playbackController.releasePlayer();
        }
    }

    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // Misses fall back to findViewById; a null result is not cached, so the next call for that
        // id searches again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
