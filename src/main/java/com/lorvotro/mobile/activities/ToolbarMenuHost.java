package com.lorvotro.mobile.activities;

import android.view.Menu;

/**
 * A screen whose toolbar menu the page it hosts fills and clears.
 */
public interface ToolbarMenuHost {

    /** Fills the toolbar's menu from the menu resource; the menu is returned for the page to set up. */
    Menu inflateToolbarMenu(int menuRes);

    /** Empties the toolbar's menu. */
    void clearToolbarMenu();
}
