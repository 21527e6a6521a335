package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function1;

/**
 * Interface that defines rules for the menu toolbar.
 */
public interface ToolbarMenuPolicy {
    Function1 getProfileLayoutListener();

    Function1 getAvatarClickListener();

    Function1 getOverflowClickListener();

    int getUserAvatarRes();

    /**
     * Boxed Integer, so it can be null, unlike the int getters here.
     */
    Integer getTitle();

    int getMenuIconProfileRes();

    int getOverflowIcon();

    int getEffectiveTintColor();
}
