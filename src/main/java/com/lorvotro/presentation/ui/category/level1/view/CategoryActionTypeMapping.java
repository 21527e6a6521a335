/*
 * Maps ALL_CATEGORY, CATEGORY_LEVEL_1 and CATEGORY_SUGGESTION by ordinal to the case numbers 1, 2
 * and 3, leaving every other ActionType at 0. Each slot is guarded, so a constant missing at run
 * time leaves only that slot at 0.
 */
package com.lorvotro.presentation.ui.category.level1.view;

import com.lorvotro.presentation.adapter.ActionType;

public abstract class CategoryActionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ActionType.values().length];
        try {
            mapping[ActionType.ALL_CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.CATEGORY_LEVEL_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionType.CATEGORY_SUGGESTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
