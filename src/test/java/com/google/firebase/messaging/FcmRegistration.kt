package com.google.firebase.messaging

import com.google.firebase.FirebaseApp

/**
 * Stands for FCM's registration with Google's servers (none can be reached here): keeps [token] in the SDK's own
 * token store, where FirebaseMessaging.getToken answers from after a registration.
 */
fun registerFcmToken(token: String) {
    val app = FirebaseApp.getInstance()
    val context = app.applicationContext
    // FirebaseMessaging keeps its store across the JVM's tests; it opens it again over the same preferences.
    FirebaseMessaging.clearStoreForTest()
    Store(context).saveToken("", Metadata.getDefaultSenderId(app), token, Metadata(context).appVersionCode)
}
