// Plain stand-in for the HTTP inspector library's Room database (com.chuckerteam.chucker), whose served
// versions don't match the app's calls: only the type the app's DAO implementations are built on.
package com.chuckerteam.chucker.internal.data.room

import androidx.room.RoomDatabase

abstract class ChuckerDatabase : RoomDatabase()
