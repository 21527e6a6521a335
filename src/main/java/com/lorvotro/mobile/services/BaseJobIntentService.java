/*
 * Common abstract parent for the app's JobIntentService workers; it declares no members.
 */
package com.lorvotro.mobile.services;

import android.support.v4.app.JobIntentService;

public abstract class BaseJobIntentService extends JobIntentService {
}
