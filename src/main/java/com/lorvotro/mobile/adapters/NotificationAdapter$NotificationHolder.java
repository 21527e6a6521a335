package com.lorvotro.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

/**
 * Holds one notification row's views. Click handling is attached by the adapter during binding,
 * not here.
 */
public class NotificationAdapter$NotificationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notification_row_image) SimpleDraweeView imageView;
    @BindView(R.id.notification_row_title) TextView tvTitle;
    @BindView(R.id.notification_row_button) TextView tvButton;
    @BindView(R.id.notification) View notificationLayout;

    private NotificationAdapter adapter;

    public NotificationAdapter$NotificationHolder(NotificationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding runs after super, so the fields are set before the adapter binds data.
        ButterKnife.bind(this, itemView);
    }
}
