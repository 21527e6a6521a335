// Plain stand-in for the HTTP inspector library's Room database (com.chuckerteam.chucker), which no
// package registry here serves: only the type the app's DAO implementations are built on.
package com.chuckerteam.chucker.internal.data.room

import androidx.room.RoomDatabase

abstract class ChuckerDatabase : RoomDatabase()
