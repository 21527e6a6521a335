package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Marker interface with no members; implementations carry only their own data.
 */
public interface PostAdAction {
}
