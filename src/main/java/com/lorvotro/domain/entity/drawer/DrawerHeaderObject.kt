/*
 * Mutable drawer header state: user name, mobile, avatar and edit-profile notice, which may all be
 * null, plus login and show-edit-profile flags.
 */
package com.lorvotro.domain.entity.drawer

import com.lorvotro.domain.entity.DomainObject

data class DrawerHeaderObject(
    var name: String?,
    var mobile: String?,
    var avatar: String?,
    var isLoggedIn: Boolean,
    var editProfileNoticeText: String?,
    var showEditProfile: Boolean
) : DomainObject {

    /**
     * Written out by hand, it lists every constructor property in declaration order.
     */
    override fun toString(): String {
        return "DrawerHeaderObject(name=$name, mobile=$mobile, avatar=$avatar, isLoggedIn=$isLoggedIn, " +
                "editProfileNoticeText=$editProfileNoticeText, showEditProfile=$showEditProfile)"
    }

}
