package com.lorvotro.data.datasource.auth;

import com.lorvotro.data.entity.model.remote.auth.Verify;

import io.reactivex.Single;

/**
 * The sign-in data source: checks the one-time code and keeps the signed-in user.
 */
public interface AuthMarker {
    Single<Verify.Response> verify(String pin, String token);
}
