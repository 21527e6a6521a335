package com.lorvotro.mobile.activities.bump.fragments;

import com.lorvotro.mobile.items.BumpItem;

/** The activity hosting BumpListFragment: it buys the bump the user picked. */
public interface BumpListListener {

    void onBumpItemSelected(BumpItem item);
}
