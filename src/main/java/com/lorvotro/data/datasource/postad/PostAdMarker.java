/*
 * Declares an empty interface; having no methods, it serves only as a type.
 */
package com.lorvotro.data.datasource.postad;

public interface PostAdMarker {}
