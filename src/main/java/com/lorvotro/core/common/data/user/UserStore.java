/*
 * Declares an empty interface with no members to implement.
 */
package com.lorvotro.core.common.data.user;

public interface UserStore {}
