/*
 * Lists notifications, each with a title and an optional image. When a notification carries
 * buttons, the row also shows a label made from its first button. Only rows with at least one
 * button react to taps, and a tap is passed to the contract with the row's current adapter
 * position. setItems replaces the whole list and redraws it.
 */
package com.lorvotro.mobile.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.NotificationAdapterItem;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    private Context context;
    /**
     * Owned by the adapter. setItems copies the entries into this list rather than keeping the
     * caller's list.
     */
    private ArrayList<NotificationAdapterItem> items = new ArrayList<>();
    private final ShopContactContract listener;

    public NotificationAdapter(Context context, ShopContactContract contract) {
        listener = contract;
        this.context = context;
    }

    @Override
    public NotificationAdapter.NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        return new NotificationAdapter.NotificationHolder(this, view);
    }


    @Override
    public void onBindViewHolder(final NotificationAdapter.NotificationHolder holder, int position) {
        final NotificationAdapterItem item = items.get(position);
        holder.tvTitle.setText(item.title);
        if (item != null && !TextUtils.isEmpty(item.image)) {
            holder.imageView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(item.image);
            holder.imageView.setImageURI(uri);
        } else {
            // GONE rather than INVISIBLE, so a row without an image leaves no space for one.
            holder.imageView.setVisibility(View.GONE);
        }
        if (item.buttons != null) {
            if (item.buttons.size() > 0) {
                holder.tvButton.setVisibility(View.VISIBLE);
                // The first button's text is formatted into the notification_action string.
                holder.tvButton.setText(holder.tvButton.getContext().getString(R.string.notification_action, item.buttons.get(0)));
                // Holders are recycled, so every branch either sets or clears the row listener.
                // Otherwise a row without buttons could keep the listener from an earlier binding.
                holder.notificationLayout.setOnClickListener(view -> onNotificationClick(holder, view));
            } else {
                holder.tvButton.setVisibility(View.GONE);
                holder.notificationLayout.setOnClickListener(null);
            }
        } else {
            holder.tvButton.setVisibility(View.GONE);
            holder.notificationLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onNotificationClick(NotificationAdapter.NotificationHolder holder, View view) {
        // The position is read at tap time, not bind time, so it reflects later inserts and
        // removals. It is NO_POSITION while the row is being removed or the data awaits layout,
        // and such taps are dropped.
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemClick(0, position);
        }
    }

    public void setItems(List<NotificationAdapterItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_row_image) SimpleDraweeView imageView;
        @BindView(R.id.notification_row_title) TextView tvTitle;
        @BindView(R.id.notification_row_button) TextView tvButton;
        @BindView(R.id.notification) View notificationLayout;

        private NotificationAdapter adapter;

        public NotificationHolder(NotificationAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
