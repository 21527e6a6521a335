package com.lorvotro.presentation.ui.profile.details.viewmodel;

import java.util.ArrayList;

public abstract class ArrayListCompat {

    /**
     * Uses List.removeLast, so an empty list throws NoSuchElementException instead of doing
     * nothing.
     */
    public static void removeLastItem(ArrayList arrayList) {
        arrayList.removeLast();
    }
}
