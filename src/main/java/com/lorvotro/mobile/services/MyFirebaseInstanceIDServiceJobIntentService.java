package com.lorvotro.mobile.services;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * A FirebaseInstanceIdService subclass that adds no behaviour.
 */
public class MyFirebaseInstanceIDServiceJobIntentService extends FirebaseInstanceIdService {
}
