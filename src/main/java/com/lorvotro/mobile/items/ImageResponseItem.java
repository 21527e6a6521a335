/*
 * Mutable holder with a single public image string.
 */
package com.lorvotro.mobile.items;

public class ImageResponseItem {
    public String image;
}
