/*
 * Injectable holder that exposes the user DAO and ad-details call-count DAO as public JVM fields,
 * with no logic of its own.
 */
package com.lorvotro.data.datasource.addetails

import com.lorvotro.core.common.data.db.dao.UserDao
import app.db.dao2.AdDetailsCallCountDao

import javax.inject.Inject

class AdDetailsRateDialogHelper @Inject constructor(
    @JvmField val userDao: UserDao,
    @JvmField val adDetailsCallCountDao: AdDetailsCallCountDao,
) {



}
