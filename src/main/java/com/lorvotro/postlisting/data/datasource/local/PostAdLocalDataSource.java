package com.lorvotro.postlisting.data.datasource.local;

/**
 * Declares no methods, so implementing it requires no code at all.
 */
public interface PostAdLocalDataSource {
}
