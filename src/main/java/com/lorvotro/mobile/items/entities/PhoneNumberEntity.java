package com.lorvotro.mobile.items.entities;

/**
 * Reply of a listing's number request (listings/{id}/number); no caller reads its fields yet.
 */
public class PhoneNumberEntity {
}
