/*
 * Memberless abstract base extended by DismissEffect, OpenGallery, UnitEffect and the other effect
 * classes.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public abstract class PostAdEffect {
}
