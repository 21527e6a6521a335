package com.lorvotro.mobile.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.LocationItem;

/**
 * Holder for a plain location row: the title, an optional checkbox, a row icon, and a left icon
 * shown when the item has children.
 */
public class LocationAdapter$ViewHolder2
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

    /**
     * Decides whether a click toggles the checkbox or only reports the row's position.
     */
    private boolean checkable;
    private LocationAdapter parentAdapter;

    public LocationAdapter$ViewHolder2(LocationAdapter locationAdapter, View v) {
        super(v);

        parentAdapter = locationAdapter;

        ButterKnife.bind(this, v);

        v.setOnClickListener(this);
    }

    public void bindItem(LocationItem item) {

        mTextView.setText(item.getTitle());
        mTextView.setTypeface(parentAdapter.secondaryTypeface, Typeface.NORMAL);
        // The listener is removed before setChecked, so restoring the stored state does not
        // trigger onCheckChanged and flip the item.
        mCheckBox.setOnCheckedChangeListener(null);

        // The checkbox appears only in mode 2 with multiSelect, and never on the auto-detect row
        // at index 0.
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

        if (parentAdapter.mode == 0
                || (parentAdapter.mode == 2 && parentAdapter.autoDetectEnabled)) {
            if (parentAdapter.autoDetectEnabled && getAdapterPosition() == 0) {

                rowIcon.setVisibility(View.VISIBLE);
                rowIcon.setImageResource(R.drawable.ic_my_location_gray_24dp);
                // locationSelected is never reset here. Once any row has shown an icon, later rows
                // without one use INVISIBLE so their titles stay aligned; before that they use
                // GONE.
                parentAdapter.locationSelected = true;

            } else if (((getAdapterPosition() == 1 && parentAdapter.autoDetectEnabled)
                    || (getAdapterPosition() == 0 && !parentAdapter.autoDetectEnabled))
                    && parentAdapter.multiSelect &&
                    parentAdapter.mode == 0
                    && item.getTitle().contentEquals(Lorvotro.getInstance().getResources().getString(R.string.all_of_iran))) {
                // Only the first real row gets this icon: in mode 0 with multiSelect, when its
                // title matches the all_of_iran string.
                rowIcon.setVisibility(View.VISIBLE);
                rowIcon.setImageResource(R.drawable.ic_iran);
                parentAdapter.locationSelected = true;
            } else {
                if (parentAdapter.locationSelected) {
                    rowIcon.setVisibility(View.INVISIBLE);
                } else {
                    rowIcon.setVisibility(View.GONE);
                }
            }
        } else {
            rowIcon.setVisibility(View.GONE);
        }

        if (item.hasChild()) {
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space, so titles line up whether or not a row has children.
            leftIcon.setVisibility(View.INVISIBLE);
        }
    }


    private void onCheckChanged(CompoundButton buttonView,
                                boolean isChecked) {
        if (parentAdapter.binding) {
            return;
        }
        // Undo the checkbox's own toggle; onClick toggles it again.
        mCheckBox.setChecked(!isChecked);
        // Routing through onClick lets a checkbox tap and a row tap update the item in the same
        // way.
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
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mCheckBox.toggle();

                // Writes the new state into the adapter's item, so rebinding this row restores the
                // checkbox.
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
