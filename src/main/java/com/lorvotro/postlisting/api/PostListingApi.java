/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.lorvotro.postlisting.api;

public final class PostListingApi {
}
