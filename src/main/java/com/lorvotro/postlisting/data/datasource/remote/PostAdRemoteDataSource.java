package com.lorvotro.postlisting.data.datasource.remote;

/**
 * Declares no methods, so implementing it requires no code at all.
 */
public interface PostAdRemoteDataSource {
}
