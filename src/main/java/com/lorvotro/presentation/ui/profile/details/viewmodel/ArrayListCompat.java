package com.lorvotro.presentation.ui.profile.details.viewmodel;

import java.util.ArrayList;

public abstract class ArrayListCompat {

    /**
     * Removes the last element (List.removeLast needs Java 21); an empty list throws
     * NoSuchElementException instead of doing nothing.
     */
    public static void removeLastItem(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
