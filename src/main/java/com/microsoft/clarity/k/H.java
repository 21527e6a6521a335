/*
 * A WebMessagePort callback. It wraps each incoming message, together with the stored callbacks
 * object, sender and channel id, into a task, then passes that task and a second object built from
 * the callbacks object to a shared helper with the extra argument 10.
 */
package com.microsoft.clarity.k;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class H extends WebMessagePort.WebMessageCallback {
    public final K_2 a;
    public final y_2 b;
    public final int c;

    public H(K_2 callbacks, y_2 sender, int channelId) {
        super();
        this.a = callbacks;
        this.b = sender;
        this.c = channelId;
    }

    @Override  // android.webkit.WebMessagePort$WebMessageCallback
    public final void onMessage(WebMessagePort port, WebMessage message) {
        com.microsoft.clarity.q.g.a((Function0) new F_2(this.a, message, this.b, this.c), (Function1) new G_2(this.a), (Function0) null, 10);
    }
}
