/*
 * Holds one message row with its text and time views and styles it once, at construction, as
 * outgoing or incoming: background, horizontal gravity and side margins of the main layout all
 * follow the flag, so a holder keeps its direction when rebound.
 */
package com.lorvotro.mobile.mvp.ui.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.conversation_row_message)
    public TextView messageText;
    @BindView(R.id.conversation_row_time)
    public TextView timeText;
    @BindView(R.id.conversation_row_main)
    LinearLayout mainLayout;

    public MessageViewHolder(View v, boolean isOutgoing) {
        super(v);
        ButterKnife.bind(this, v);
        // The cast requires mainLayout's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        if (isOutgoing) {
            mainLayout.setBackgroundResource(R.drawable.bg_message);
            lp.gravity = Gravity.RIGHT;
            // Left and right margins trade places to mirror the row: left 8 and right 48 in the
            // layout become left 48 and right 8.
            lp.setMargins(lp.rightMargin, lp.topMargin, lp.leftMargin, lp.bottomMargin);
            mainLayout.setLayoutParams(lp);
        } else {
            mainLayout.setBackgroundResource(R.drawable.bg_message_white);
            lp.gravity = Gravity.LEFT;
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            mainLayout.setLayoutParams(lp);
        }
    }
}
