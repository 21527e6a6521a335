package com.lorvotro.mobile.items.entities;

/** One of the user's listings as the oldest API sent it; no field of it is read. */
public class MyOfferEntity {
}
