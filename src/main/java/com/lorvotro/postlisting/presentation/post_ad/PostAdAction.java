package com.lorvotro.postlisting.presentation.post_ad;

/**
 * Marker type for actions; it declares no members.
 */
public interface PostAdAction {
}
