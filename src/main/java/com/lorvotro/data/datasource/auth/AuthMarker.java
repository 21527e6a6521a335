package com.lorvotro.data.datasource.auth;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface AuthMarker {}
