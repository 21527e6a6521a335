/*
 * Lists locations in a RecyclerView, optionally with an auto-detect row at the top and checkboxes
 * for picking several entries. With auto-detect on, position 0 is a ViewHolder1 showing
 * autoDetectText, and every other position is a ViewHolder2 bound to the LocationItem at that
 * index. The item at index 0 still counts toward the total but is not displayed. Both holders
 * report taps to the shared listener; checkable rows first flip their checkbox and store the state
 * in the item. The binding flag, raised around each bind, makes both holders ignore callbacks that
 * fire during binding.
 */
package com.lorvotro.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.LocationItem;
import com.lorvotro.mobile.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * mode, multiSelect and autoDetectEnabled together decide in bindItem whether a row shows a
     * checkbox and which row icon it gets; only mode values 0 and 2 are tested.
     */
    boolean multiSelect = false;
    boolean autoDetectEnabled = false;
    /**
     * Set true once any row shows a row icon; nothing here resets it to false.
     */
    boolean locationSelected = false;
    /**
     * True only while onBindViewHolder runs, so that checkbox state changes made during a bind are
     * not taken as user taps.
     */
    boolean binding = false;
    List<LocationItem> items;
    CategoryClickListener listener;
    private final Typeface primaryTypeface;
    final Typeface secondaryTypeface;
    private String autoDetectText = "";
    int mode;


    public LocationAdapter(Context context, boolean multiSelect, CategoryClickListener listener) {

        this.listener = listener;

        this.multiSelect = multiSelect;

        primaryTypeface = ResourcesCompat.getFont(context, R.font.font_family);
        secondaryTypeface = ResourcesCompat.getFont(context, R.font.font_family);

        // Read once here; later changes arrive through setAutoDetectEnabled.
        autoDetectEnabled = UserSession.isAutoDetectEnabled();
    }

    public void setAutoDetectEnabled(boolean autoDetectEnabled) {
        // Does not notify observers, so rows already bound keep their view type and icons until
        // they are rebound.
        this.autoDetectEnabled = autoDetectEnabled;
    }

    public void setItems(List<LocationItem> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * Never returns null, because a missing list is replaced by a new empty one kept by the
     * adapter. The caller gets the adapter's own list, so changes to it alter what is shown at the
     * next refresh.
     */
    @NonNull
    public List<LocationItem> getItems() {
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
        // Positions past the end yield null instead of throwing.
        if (position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Unlike getItemAt, this method and the next two index the list directly and throw when
        // the position is out of range or no list has been set.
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
        // Only position 0 with auto-detect on gets type 1, the auto-detect row. With auto-detect
        // off, position 0 is type 2 like every other row.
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
            return new LocationAdapter.ViewHolder1(this, v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_text_view,
                    parent,
                    false
            );
            return new LocationAdapter.ViewHolder2(this, v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        switch (holder.getItemViewType()) {
            case 1:
                binding = true;
                LocationAdapter.ViewHolder1 holder1 = (LocationAdapter.ViewHolder1) holder;
                getItemAt(1);
                holder1.mLocationName.setText(autoDetectText);
                holder1.mLocationName.setTypeface(secondaryTypeface, Typeface.NORMAL);
                binding = false;
                break;
            case 2:
                // ViewHolder2 receives the item at this index, or null when the position is past
                // the end of the list.
                binding = true;
                ((LocationAdapter.ViewHolder2) holder).bindItem(getItemAt(position));
                binding = false;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder1
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.location_auto_detect_row_txtLocationName)
        TextView mLocationName;

        final LocationAdapter parentAdapter;

        public ViewHolder1(LocationAdapter mLocationAdapter, View
                itemView) {
            super(itemView);

            parentAdapter = mLocationAdapter;

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while a bind is in progress.
            if (parentAdapter.binding) {
                return;
            }
            if (parentAdapter.listener != null) {
                parentAdapter.listener.onItemClick(getLayoutPosition());
            }
        }
    }

    public static class ViewHolder2
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.text_view)
        TextView mTextView;

        @BindView(R.id.leftIcon)
        AppCompatImageView leftIcon;

        @BindView(R.id.rowIcon)
        AppCompatImageView rowIcon;

        @BindView(R.id.checkbox)
        AppCompatCheckBox mCheckBox;

        private boolean checkable;
        private LocationAdapter parentAdapter;

        public ViewHolder2(LocationAdapter locationAdapter, View v) {
            super(v);

            parentAdapter = locationAdapter;

            ButterKnife.bind(this, v);

            v.setOnClickListener(this);
        }

        public void bindItem(LocationItem item) {

            mTextView.setText(item.getTitle());
            mTextView.setTypeface(parentAdapter.secondaryTypeface, Typeface.NORMAL);
            // The listener is detached before setChecked so that restoring a recycled box's state
            // does not run onCheckChanged. It is reattached afterwards for user taps.
            mCheckBox.setOnCheckedChangeListener(null);

            // A checkbox appears only in mode 2 with multiSelect, and never in the auto-detect
            // slot. checkable records which branch was taken so onClick knows how to react.
            if (parentAdapter.mode == 2
                    && (!parentAdapter.autoDetectEnabled || getAdapterPosition() != 0)
                    && parentAdapter.multiSelect) {
                checkable = true;
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(item.isChecked());
            } else {
                checkable = false;
                mCheckBox.setVisibility(View.GONE);
            }

            mCheckBox.setOnCheckedChangeListener(this::onCheckChanged);

            // Row icons are considered only in mode 0, or in mode 2 with auto-detect on. The
            // auto-detect slot gets the location icon, and the first list row in multi-select mode
            // 0 gets the country icon when its title equals the all_of_iran string. Either case
            // sets locationSelected.
            if (parentAdapter.mode == 0
                    || (parentAdapter.mode == 2 && parentAdapter.autoDetectEnabled)) {
                if (parentAdapter.autoDetectEnabled && getAdapterPosition() == 0) {

                    rowIcon.setVisibility(View.VISIBLE);
                    rowIcon.setImageResource(R.drawable.ic_my_location_gray_24dp);
                    parentAdapter.locationSelected = true;

                } else if (((getAdapterPosition() == 1 && parentAdapter.autoDetectEnabled)
                        || (getAdapterPosition() == 0 && !parentAdapter.autoDetectEnabled))
                        && parentAdapter.multiSelect &&
                        parentAdapter.mode == 0
                        && item.getTitle().contentEquals(Lorvotro.getInstance().getResources().getString(R.string.all_of_iran))) {
                    rowIcon.setVisibility(View.VISIBLE);
                    rowIcon.setImageResource(R.drawable.ic_iran);
                    parentAdapter.locationSelected = true;
                } else {
                    // INVISIBLE keeps the icon's space so the text lines up with a row that shows
                    // an icon; GONE removes that space while no row has shown one.
                    if (parentAdapter.locationSelected) {
                        rowIcon.setVisibility(View.INVISIBLE);
                    } else {
                        rowIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                rowIcon.setVisibility(View.GONE);
            }

            // Rows without children hide leftIcon as INVISIBLE rather than GONE, so the row keeps
            // the same width.
            if (item.hasChild()) {
                leftIcon.setVisibility(View.VISIBLE);
            } else {
                leftIcon.setVisibility(View.INVISIBLE);
            }
        }


        /**
         * Routes a direct tap on the checkbox through onClick, so checkbox taps and row taps share
         * one path that updates the item and notifies the listener.
         */
        private void onCheckChanged(CompoundButton buttonView,
                                    boolean isChecked) {
            if (parentAdapter.binding) {
                return;
            }
            // Undo the checkbox's own toggle; onClick toggles it again.
            mCheckBox.setChecked(!isChecked);
            onClick(buttonView);
        }

        @Override
        public void onClick(View v) {
            if (parentAdapter.binding) {
                return;
            }
            try {
                if (!checkable) {
                    if (parentAdapter.listener != null) {
                        parentAdapter.listener.onItemClick(getLayoutPosition());
                    }
                } else {
                    // NO_POSITION means the holder's item has been removed or the data is being
                    // refreshed; nothing is toggled then.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mCheckBox.toggle();

                    // The new state is written back to the LocationItem so bindItem restores it
                    // after the row is recycled.
                    parentAdapter.items.get(position).setChecked(mCheckBox.isChecked());

                    if (parentAdapter.listener != null) {
                        parentAdapter.listener.onItemClick(getLayoutPosition());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
