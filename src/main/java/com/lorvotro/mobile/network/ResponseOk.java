package com.lorvotro.mobile.network;

/**
 * Empty success reply of the profile and chat-settings calls; callers only check that it came.
 */
public class ResponseOk {
}
