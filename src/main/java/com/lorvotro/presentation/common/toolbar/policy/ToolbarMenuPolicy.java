package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function1;

/**
 * Interface that defines rules for the menu toolbar.
 */
public interface ToolbarMenuPolicy {
    Function1 getProfileClickListener();

    Function1 getAvatarClickListener();

    Function1 getOverflowClickListener();

    int getAvatarRes();

    /**
     * Boxed Integer, so it can be null, unlike the int getters here.
     */
    Integer getTitle();

    int getProfileIconRes();

    int getOverflowIconRes();

    int getProfileTitleRes();
}
