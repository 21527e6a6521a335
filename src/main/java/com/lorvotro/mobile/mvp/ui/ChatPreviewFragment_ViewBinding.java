/*
 * Binds three views of a chat preview layout into a ChatPreviewFragment's fields: a RecyclerView,
 * a connection-state container and that container's TextView. The constructor fills the fields
 * from the given root view, and unbind clears them, which can happen only once.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class ChatPreviewFragment_ViewBinding implements Unbinder {
    private ChatPreviewFragment target;

    @UiThread
    public ChatPreviewFragment_ViewBinding(ChatPreviewFragment target,
                                           View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from source or the view has another
        // type, and the quoted description names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.char_preview_recyclerview, "field 'recyclerView'",
                RecyclerView.class);
        target.connectionView = Utils.findRequiredView(source,
                R.id.connection_state_layout, "field 'connectionView'");
        target.connectionText = Utils.findRequiredViewAsType(source,
                R.id.connection_state_text, "field 'connectionText'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatPreviewFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.connectionView = null;
        target.connectionText = null;
    }
}
