// Plain stand-in for the HTTP inspector library's entities (com.chuckerteam.chucker); its served versions
// don't match the app's calls. It holds only the members the app's Room DAO code calls: a data holder, no logic.
package com.chuckerteam.chucker.internal.data.entity

class RecordedThrowable(
    var id: Long?,
    var tag: String?,
    var date: Long?,
    var clazz: String?,
    var message: String?,
    var content: String?
)
