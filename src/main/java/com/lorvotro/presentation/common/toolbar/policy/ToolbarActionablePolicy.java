package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function1;

/**
 * Interface that defines rules for the actionable toolbar.
 */
public interface ToolbarActionablePolicy {
    Function1 getCloseClickListener();

    Function1 getClearFormClickListener();

    Function1 getNotNowClickListener();

    Function1 getOpenGalleryClickListener();

    Function1 getSettingsClickListener();

    Function1 getHelpClickListener();

    Function1 getShareClickListener();

    Function1 getMoreClickListener();

    Function1 getActionClickListener();

    int getActionIconRes();

    /**
     * Boxed Integer, unlike the int icon getters, so it can be null; unboxing it without a check
     * throws NullPointerException.
     */
    Integer getTitle();

    int getCloseIcon();

    int getShareIcon();

    int getMoreIcon();

    int getSettingsIcon();

    int getSearchIcon();

    int getInfoIcon();
}
