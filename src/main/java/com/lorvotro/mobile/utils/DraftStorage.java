package com.lorvotro.mobile.utils;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;

/**
 * Where the post-a-listing screen keeps the listing being written between visits: one file in the
 * app's files directory (ModerationStatus reads and deletes it).
 */
public class DraftStorage {

    private final Context context;

    @Inject
    public DraftStorage(Context context) {
        this.context = context;
    }

    public File getFile() {
        return new File(context.getFilesDir(), "offer_draft.json");
    }
}
