package com.lorvotro.mobile.fragments;

/** The host of SupportContactMenuFragment: opens the contact form of the option picked (0 message, 1 report). */
public interface MenuActivityCallback {
    void showContactForm(int contactFormType);
}
