package com.lorvotro.mobile.utils;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Saves and restores the state of a compound view's children in a container of its own, so
 * several copies of the same compound view on one screen do not overwrite each other's state.
 */
public final class SpinnerStateHelper {
    public static final String CHILDREN_STATE_KEY = "childrenState";

    private final ViewGroup group;

    private SpinnerStateHelper(ViewGroup group) {
        this.group = group;
    }

    public static SpinnerStateHelper from(ViewGroup group) {
        return new SpinnerStateHelper(group);
    }

    public static SpinnerStateHelper of(ViewGroup group) {
        return from(group);
    }

    public SparseArray<Parcelable> saveChildrenState() {
        SparseArray<Parcelable> state = new SparseArray<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).saveHierarchyState(state);
        }
        return state;
    }

    public void restoreChildrenState(SparseArray<Parcelable> state) {
        if (state == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).restoreHierarchyState(state);
        }
    }
}
