package com.lorvotro.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the location list. When auto-detect is enabled, position 0 is the auto-detect row
 * (view type 1) and every other row is type 2. The auto-detect row still takes index 0 of items,
 * so the entry at that index is not shown as a title.
 */
public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    boolean multiSelect = false;
    boolean autoDetectEnabled = false;
    boolean locationSelected = false;
    /**
     * True while a row is being bound, so click and check listeners that fire from state set
     * during binding are ignored by the holders.
     */
    boolean binding = false;
    List<LocationItem> items;
    CategoryClickListener listener;
    private final Typeface primaryTypeface;
    final Typeface secondaryTypeface;
    private String autoDetectText = "";
    /**
     * The holders check for modes 0 and 2. Checkboxes appear only in mode 2.
     */
    int mode;


    public LocationAdapter(Context context, boolean multiSelect, CategoryClickListener listener) {

        this.listener = listener;

        this.multiSelect = multiSelect;

        primaryTypeface = ResourcesCompat.getFont(context, R.font.font_family);
        secondaryTypeface = ResourcesCompat.getFont(context, R.font.font_family);

        autoDetectEnabled = UserSession.isAutoDetectEnabled();
    }

    public void setAutoDetectEnabled(boolean autoDetectEnabled) {
        // This does not notify the adapter; the view types change only when rows are bound again.
        this.autoDetectEnabled = autoDetectEnabled;
    }

    public void setItems(List<LocationItem> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @NonNull
    public List<LocationItem> getItems() {
        // Never returns null. An empty list is created on first use and kept as the adapter's
        // items.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setAutoDetectText(String text) {
        this.autoDetectText = text;
    }

    @Nullable
    private LocationItem getItemAt(int position) {
        // Returns null for positions past the end of the list.
        if (position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public String getItemTitle(int position) {
        return items.get(position).getTitle();
    }

    public boolean hasChildAt(int position) {
        return items.get(position).hasChild();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is used only at position 0, and only while auto-detect is enabled.
        if (position != 0 || !autoDetectEnabled) {
            return 2;
        } else {
            return 1;
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.location_auto_detect_row,
                    parent,
                    false
            );
            return new LocationAdapter$ViewHolder1(this, v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_text_view,
                    parent,
                    false
            );
            return new LocationAdapter$ViewHolder2(this, v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        switch (holder.getItemViewType()) {
            case 1:
                binding = true;
                LocationAdapter$ViewHolder1 holder1 = (LocationAdapter$ViewHolder1) holder;
                getItemAt(1);
                // The auto-detect row shows autoDetectText instead of the item's title.
                holder1.mLocationName.setText(autoDetectText);
                holder1.mLocationName.setTypeface(secondaryTypeface, Typeface.NORMAL);
                binding = false;
                break;
            case 2:
                binding = true;
                ((LocationAdapter$ViewHolder2) holder).bindItem(getItemAt(position));
                binding = false;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
