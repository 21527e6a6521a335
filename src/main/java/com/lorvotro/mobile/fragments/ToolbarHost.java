package com.lorvotro.mobile.fragments;

/** An activity whose toolbar title its fragments set. */
public interface ToolbarHost {
    void setToolbarTitle(String title);
}
