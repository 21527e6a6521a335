/*
 * Stores an account entity in the platform AccountManager. saveAccount reuses the first account of
 * this type or creates one, and copies the entity and its chat info into AccountData.
 * ParcelableUtils encodes that Parcelable, and the result is stored as user data under one key.
 * AccountData's parcel constructor and writeToParcel must keep the same field order and types,
 * because a parcel is read back by position.
 */
package com.lorvotro.mobile.data.datasource.account

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Parcel
import android.os.Parcelable
import com.lorvotro.mobile.data.utils.ParcelableUtils
import com.lorvotro.mobile.domain.entity.AccountEntity

class AccountDataSourceImpl(
        private val manager: AccountManager,
        private val parcelableUtils: ParcelableUtils) : AccountDataSource {

    override fun saveAccount(accountEntity: AccountEntity) {
        // Only the first account of this type is used, so each save overwrites that account's data
        // and any further accounts are left untouched.
        var firstAccount: Account? = manager.getAccountsByType(ACCOUNT_TYPE).firstOrNull()
        if (firstAccount == null) {
            firstAccount = Account(ACCOUNT_NAME, ACCOUNT_TYPE)
            manager.addAccountExplicitly(firstAccount, null, null)
        }

        // setUserData takes a string, so the encoded parcel replaces whatever an earlier save
        // stored under the same key.
        manager.setUserData(firstAccount,
                BUNDLE_KEY_USER_DATA,
                parcelableUtils.encode(AccountData(accountEntity.id(),
                        accountEntity.mobileNumber(),
                        accountEntity.emailAddress(),
                        accountEntity.xTicket(),
                        accountEntity.notificationKey(),
                        accountEntity.chatInfo().chatId(),
                        accountEntity.chatInfo().nickname(),
                        accountEntity.chatInfo().enabled(),
                        accountEntity.chatInfo().notifications())))
    }

    companion object {
        private const val ACCOUNT_TYPE = "com.lorvotro.account"
        private const val ACCOUNT_NAME = "Marketplace"
        private const val BUNDLE_KEY_USER_DATA = "BUNDLE_KEY_USER_DATA"
    }

    data class AccountData(val id: Int,
                           val mobileNumber: String,
                           val emailAddress: String?,
                           val xTicket: String,
                           val notificationKey: String?,
                           val chatId: String,
                           val nickname: String?,
                           val isChatEnabled: Boolean,
                           val chatNotifications: Boolean) : Parcelable {

        /**
         * Reads in exactly the order writeToParcel writes. Fields asserted with !! throw if the
         * parcel holds null in those positions.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readInt() == 1,
                source.readInt() == 1
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(mobileNumber)
            writeString(emailAddress)
            writeString(xTicket)
            writeString(notificationKey)
            writeString(chatId)
            writeString(nickname)
            // Booleans are written as ints, and reading treats only 1 as true. For example, a
            // stored 0 or 2 reads back as false.
            writeInt((if (isChatEnabled) 1 else 0))
            writeInt((if (chatNotifications) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up
             * by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AccountData> = AccountDataCreator()
        }

        class AccountDataCreator : Parcelable.Creator<AccountData> {
            override fun createFromParcel(source: Parcel): AccountData = AccountData(source)

            /**
             * Yields a null-filled array of the requested size, which the framework fills when
             * unparcelling arrays.
             */
            override fun newArray(size: Int): Array<AccountData?> = arrayOfNulls(size)
        }
    }
}
