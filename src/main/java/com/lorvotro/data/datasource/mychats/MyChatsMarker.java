package com.lorvotro.data.datasource.mychats;

/**
 * Has no members; implementing it imposes no methods on classes.
 */
public interface MyChatsMarker {}
