package com.lorvotro.mobile.activities.bump.fragments;

import com.lorvotro.mobile.items.BumpItem;

/** One row of the bump list: the header's text or one bump. */
public final class BumpListRow {

    private final String headerText;
    private final BumpItem bumpItem;

    public BumpListRow(String headerText) {
        this.headerText = headerText;
        this.bumpItem = null;
    }

    public BumpListRow(BumpItem bumpItem) {
        this.headerText = null;
        this.bumpItem = bumpItem;
    }

    public String getHeaderText() {
        return headerText;
    }

    public BumpItem getBumpItem() {
        return bumpItem;
    }
}
