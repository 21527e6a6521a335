package com.lorvotro.postlisting.presentation.category;

import app.util2.MiscUtils;

public final class CategoryNoOpAction extends MiscUtils {
    /**
     * Single shared instance; it adds no members of its own.
     */
    public static final CategoryNoOpAction instance = new CategoryNoOpAction();
}
