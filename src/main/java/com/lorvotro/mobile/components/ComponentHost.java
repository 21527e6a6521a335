package com.lorvotro.mobile.components;

/**
 * Marks the older screens that set up their own injection graph and inject themselves (the offer
 * details pager, the home and the user's offer lists).
 */
public interface ComponentHost {
}
