/*
 * Memberless subtype of PostAdAction; RetryImage and SetImageAsDefault implement it.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public interface ImageAction extends PostAdAction {
}
