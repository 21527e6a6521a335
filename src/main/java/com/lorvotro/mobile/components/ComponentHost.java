package com.lorvotro.mobile.components;

/**
 * Marks the older screens that set up their own injection graph and inject themselves (the offer
 * details pager, the home and the user's offer lists).
 * The list screens among them also host a paged list (see {@link EndlessScrollListener}): they
 * load the page after or before the loaded ones and say whether a load is under way; the others
 * keep the defaults.
 */
public interface ComponentHost {

    default void loadNextPage() {
    }

    default void loadPreviousPage() {
    }

    /** The first shown row changed to this position. */
    default void onPageSelected(int position) {
    }

    default boolean isLoading() {
        return false;
    }

    /** True while the host is busy otherwise (refreshing, a dialog), so no page is asked for. */
    default boolean isBusy() {
        return isLoading();
    }
}
