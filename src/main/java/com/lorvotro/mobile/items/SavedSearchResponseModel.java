/*
 * Holds the saved search id and message from a save-search reply; @KeepClassMemberNames keeps
 * ProGuard from renaming the members.
 */
package com.lorvotro.mobile.items;

import android.support.annotation.NonNull;

import proguard.annotation.KeepClassMemberNames;

@KeepClassMemberNames
public class SavedSearchResponseModel {

    @NonNull
    private String savedSearchId;

    private String message;

    @NonNull
    public String getSavedSearchId() {
        return savedSearchId;
    }

    public String getMessage() {
        return message;
    }

    public SavedSearchResponseModel(@NonNull String savedSearchId, String message) {
        this.savedSearchId = savedSearchId;
        this.message = message;
    }
}
