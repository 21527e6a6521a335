/*
 * Sections a user page can request; users have no info section.
 */
package com.lorvotro.domain.entity.seller;

public enum UserDataTypeObject{
    ADS,
    RATE_AND_COMMENT;
}
