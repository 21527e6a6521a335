package com.lorvotro.presentation.common.toolbar.policy;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Interface that defines rules for the actionable toolbar.
 */
public interface ToolbarActionablePolicy {
    Function1<View, Unit> getCloseClickListener();

    Function1<View, Unit> getClearFormClickListener();

    Function1<View, Unit> getNotNowClickListener();

    Function1<View, Unit> getClearClickListener();

    Function1<View, Unit> getSettingsClickListener();

    Function1<View, Unit> getHelpClickListener();

    Function1<View, Unit> getShareClickListener();

    Function1<View, Unit> getMoreClickListener();

    Function1<View, Unit> getActionClickListener();

    int getActionIconRes();

    /**
     * Boxed Integer, unlike the int icon getters, so it can be null; unboxing it without a check
     * throws NullPointerException.
     */
    Integer getTitle();

    int getCloseIconRes();

    int getMenuRes();

    int getMoreIconRes();

    int getSettingsIconRes();

    int getSearchIconRes();

    int getHelpIconRes();
}
