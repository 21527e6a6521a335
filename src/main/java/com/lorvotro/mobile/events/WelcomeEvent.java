package com.lorvotro.mobile.events;

/**
 * A new user has just signed up: the home screen shows its welcome message when the profile page
 * next opens.
 */
public class WelcomeEvent {
}
