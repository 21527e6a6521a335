package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Marker type for actions; it declares no members.
 */
public interface PostAdAction {

    /**
     * Drops the page's tracked field positions, which a changed form makes stale. The page clears
     * them before handing the action on; the view model has nothing to do for it.
     */
    final class ClearPositionsAction implements PostAdAction {
        public static final ClearPositionsAction instance = new ClearPositionsAction();
    }
}
