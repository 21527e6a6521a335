package com.lorvotro.mobile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvotro.mobile.R;

/**
 * Holder for the auto-detect row. A click reports its layout position to the adapter's listener.
 */
public class LocationAdapter$ViewHolder1
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    @BindView(R.id.location_auto_detect_row_txtLocationName)
    TextView mLocationName;

    final LocationAdapter parentAdapter;

    public LocationAdapter$ViewHolder1(LocationAdapter mLocationAdapter, View
            itemView) {
        super(itemView);

        parentAdapter = mLocationAdapter;

        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks raised while the adapter is binding are ignored.
        if (parentAdapter.binding) {
            return;
        }
        if (parentAdapter.listener != null) {
            parentAdapter.listener.onItemClick(getLayoutPosition());
        }
    }
}
