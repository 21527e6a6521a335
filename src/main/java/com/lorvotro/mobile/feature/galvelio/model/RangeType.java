package com.lorvotro.mobile.feature.galvelio.model;

/** Where a price range comes from: the server's answer, or the grey margins the post form adds around it. */
public enum RangeType {
    Server,
    System
}
