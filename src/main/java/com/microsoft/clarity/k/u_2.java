/*
 * A Runnable that wraps its stored owner, metadata, window, mode and itself into a task when it
 * runs, then passes that task and an object built from the owner to a shared helper with the
 * argument 26.
 */
package com.microsoft.clarity.k;

import android.view.Window;

import com.microsoft.clarity.models.observers.ScreenMetadata;

public final class u_2 implements Runnable {
    public final v_2 a;
    public final ScreenMetadata b;
    public final Window c;
    public final int d;

    public u_2(v_2 owner, ScreenMetadata metadata, Window window, int mode) {
        this.a = owner;
        this.b = metadata;
        this.c = window;
        this.d = mode;
    }

    @Override
    public final void run() {
        com.microsoft.clarity.q.g.a(new s_2(this.a, b, c, d, this), new t_2(this.a), null, 26);
    }
}
