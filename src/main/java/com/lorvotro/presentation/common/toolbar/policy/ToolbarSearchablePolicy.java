package com.lorvotro.presentation.common.toolbar.policy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Interface that defines rules for the searchable toolbar.
 */
public interface ToolbarSearchablePolicy {
    Function1 getBackClickListener();

    Function1 getClearClickListener();

    Function1 getToolbarClickListener();

    /**
     * Callback that receives the query entered in the search bar.
     */
    Function1 getSearchQuery();

    Function1 getLocationClickListener();

    /**
     * Called with the clicked search bar; true when the screen handled the click itself.
     */
    Function1 getSearchQueryListener();

    /**
     * Function0, so it is invoked with no argument, unlike the Function1 listeners here.
     */
    Function0 getToMyChats();

    /**
     * Boxed Integer, so it can be null, unlike the int resources below; check before unboxing.
     */
    Integer getTitleRes();

    default int getLogoRes() { return 0; }

    default int getSearchHintRes() { return 0; }

    default int getMenuIconRes() { return 0; }

    default int getBackIconRes() { return 0; }

    default int getBackgroundColorRes() { return 0; }

    default int getTextColorRes() { return 0; }

    default int getClearIcon() { return 0; }

    default int getSubtitleRes() { return 0; }

    boolean isBackVisible();

    boolean isMenuVisible();

    boolean isSearchVisible();
}
