/*
 * Adapts three data sources (user, chats and location) to the j0 contract, converting between
 * remote request and response models and domain objects. getUserInfo checks the value from
 * dataSource.p and only then fetches the user info. The profile lookups l and n choose a data
 * source call by ProfileRequestType and pass the returned item list to buildProfile. buildProfile
 * turns that list into a profile header and one mixed list. Both getUserInfo and buildProfile call
 * dataSource.r whenever a response's update-profile notice has alwaysShow set to true.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.cf.j0
import com.microsoft.clarity.hs.z
import com.microsoft.clarity.oe.c
import com.microsoft.clarity.oe.h
import com.lorvotro.common.error.UnAuthorizedException
import com.lorvotro.data.entity.mapper.toAdItem
import com.lorvotro.data.entity.mapper.toCommentDataObject
import com.lorvotro.data.entity.mapper.toRateBanner
import com.lorvotro.data.entity.mapper.toRateObject
import com.lorvotro.data.entity.mapper.toSocialNetwork
import com.lorvotro.data.entity.mapper.toUpdateProfileNoticeObject
import com.lorvotro.data.entity.model.remote.comment.Comments
import com.lorvotro.data.entity.model.remote.comment.RateBanner
import com.lorvotro.data.entity.model.remote.profile.ProfileResponseItem
import com.lorvotro.data.entity.model.remote.profile.ProfileSerp
import com.lorvotro.data.entity.model.remote.profile.UpdateUser
import com.lorvotro.data.entity.model.remote.profile.UserProfile
import com.lorvotro.data.entity.model.remote.reply.Reply
import com.lorvotro.domain.entity.SelectedLocationType
import com.lorvotro.domain.entity.chat.ChatLastShowedNotifCount
import com.lorvotro.domain.entity.comment.CommentTitleObject
import com.lorvotro.domain.entity.profile.ProfileCategoryObject
import com.lorvotro.domain.entity.profile.ProfileDetailsObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus
import com.lorvotro.domain.entity.profile.ProfileInfoObject
import com.lorvotro.domain.entity.profile.ProfileObject
import com.lorvotro.domain.entity.profile.ProfileRequestType
import com.lorvotro.domain.entity.profile.ProfileShopObject
import com.lorvotro.domain.entity.profile.UserExpertObject
import com.lorvotro.domain.entity.profile.UserLocationObject
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.domain.entity.reply.ReplyObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import io.reactivex.internal.operators.completable.CompletableMergeArray
import java.util.ArrayList

/**
 * Each override forwards to exactly one of these sources, except h, which combines calls on all
 * three.
 */
class UserRepositoryImpl(
    private val dataSource: com.microsoft.clarity.ie.a,
    private val chatsDataSource: com.microsoft.clarity.od.a,
    private val locationDataSource: com.microsoft.clarity.md.a
) : j0 {

    /**
     * Only the key of each result from dataSource.i is passed on; the rest of the response is
     * dropped.
     */
    override fun i(url: String) = dataSource.i(url).map { it.key }

    override fun deleteAvatar() = dataSource.deleteAvatar()

    override fun e(enabled: Boolean) =
        dataSource.e(enabled)

    override fun f() =
        dataSource.f()

    override fun g() =
        dataSource
            .g()
            .j { it.h() }

    /**
     * The user counts as logged out in two cases, and each throws UnAuthorizedException. One is
     * the handler passed to h. The other is an a_4 value of -1L. The network fetch through
     * dataSource.getUserInfo runs only when neither case applies.
     */
    override fun getUserInfo(): z<UserProfileObject.Response> {
        return dataSource
            .p()
            .h { throw UnAuthorizedException("User is not logged in") }
            .k { result ->
                if (result.a_4 == -1L) {
                    // -1L is the only a_4 value rejected here; any other value, including 0, goes
                    // on to the fetch.
                    throw UnAuthorizedException("User is not logged in")
                } else {
                    dataSource
                        .getUserInfo()
                        .o {
                            // alwaysShow is nullable, so a null or false value skips this;
                            // dataSource.r runs before the response is passed on.
                            if (it.updateProfileNotice?.alwaysShow == true) {
                                dataSource.r()
                            }

                            // dataSource.m is read again for every response, so the value passed
                            // to c is the one current at mapping time.
                            it.c(dataSource.m())
                        }
                }
            }
    }

    /**
     * The stored string is parsed back into a ChatLastShowedNotifCount; the !! turns a null parse
     * result into a NullPointerException. A ChatLastShowedNotifCount(0L, 0) is passed to q.
     */
    override fun c(): z<ChatLastShowedNotifCount> =
        dataSource
            .c()
            .l { com.microsoft.clarity.nb.h().f(it, ChatLastShowedNotifCount::class.java)!! }
            .q(ChatLastShowedNotifCount(0L, 0))

    /**
     * Stores the count as a serialized string through dataSource.l, the format that c parses back.
     */
    override fun k(chatLastShowedNotifCount: ChatLastShowedNotifCount) =
        dataSource.l(com.microsoft.clarity.nb.h().m(chatLastShowedNotifCount))

    // Merges the data source call, the chat stop and the delivery location update so they run in parallel
    override fun h(): com.microsoft.clarity.hs.a =
        CompletableMergeArray(
            arrayOf<com.microsoft.clarity.hs.c>(
                CompletableMergeArray(
                    arrayOf<com.microsoft.clarity.hs.c>(
                        dataSource.h(),
                        chatsDataSource.d().o().g(
                            chatsDataSource.stop().o()
                        )
                    )
                ),
                locationDataSource.c(SelectedLocationType.DELIVERY.ordinal)
            )
        )

    /**
     * Only name, email, cityId and neighborhoodId are sent. The response then gets c(false), not
     * the dataSource.m value that getUserInfo passes.
     */
    override fun j(updateUserParams: UserProfileObject.Request): z<UserProfileObject.Response> =
        dataSource.updateUserInfo(
            UpdateUser.Request(
                updateUserParams.name,
                updateUserParams.email,
                updateUserParams.cityId,
                updateUserParams.neighborhoodId
            )
        )
            .o { it.c(false) }

    /**
     * Copies the domain profile into an UpdateUser.Response for dataSource.s. The location and the
     * info message are converted only when present, otherwise they stay null. The ninth argument
     * is always null.
     */
    override fun o(userProfileObject: UserProfileObject.Response): com.microsoft.clarity.hs.a =
        dataSource.s(
            UpdateUser.Response(
                userProfileObject.nickname,
                userProfileObject.mobile,
                userProfileObject.email,
                userProfileObject.userImage,
                userProfileObject.imageStatusId,
                userProfileObject.cityId,
                userProfileObject.neighborhoodId,
                userProfileObject.location?.let { UpdateUser.LocationIdTypeModel(it.id, it.type) },
                null,
                userProfileObject.infoMessageObject?.let {
                    UpdateUser.InfoMessage(it.link, it.message, it.icon)
                }
            )
        )

    /**
     * For ADS, a null encodedUserId selects dataSource.u with a freshly built empty filter;
     * otherwise dataSource.n receives both ids. RATE ignores encodedUserId entirely.
     */
    override fun l(
        userId: Long,
        type: ProfileRequestType,
        encodedUserId: String?
    ): z<ProfileObject> =
        when (type) {
            // Both branches return a response whose data list goes through the same buildProfile
            // mapping.
            ProfileRequestType.ADS -> {
                if (encodedUserId == null) {
                    dataSource.u(createEmptyFilter(), userId)
                } else {
                    dataSource.n(userId, encodedUserId)
                }
                    .o {
                        buildProfile(
                            it.data
                        )
                    }
            }
            ProfileRequestType.RATE -> {
                // The RATE path uses dataSource.o, which takes only the numeric userId.
                dataSource.o(userId)
                    .o {
                        buildProfile(
                            it.data
                        )
                    }
            }
        }

    /**
     * Only rateId and comment from the request's replyParams are sent. The result keeps just the
     * success flag and the message.
     */
    override fun m(replyRequest: ReplyObject.Request): z<ReplyObject.Response> {
        val replyParams = with(replyRequest.replyParams) { Reply.RateParams(rateId, comment) }
        return dataSource
            .submitCommentReply(Reply.Request(replyParams))
            .o {
                ReplyObject.Response(it.success, it.message)
            }
    }

    /**
     * Mirrors l, but uses dataSource.t for ADS and dataSource.q for RATE, and has no encoded-id
     * variant.
     */
    override fun n(
        userId: Long,
        type: ProfileRequestType
    ): z<ProfileObject> =
        when (type) {
            ProfileRequestType.ADS -> {
                dataSource.t(createEmptyFilter(), userId)
                    .o {
                        buildProfile(
                            it.data
                        )
                    }
            }
            ProfileRequestType.RATE -> {
                dataSource.q(userId)
                    .o {
                        buildProfile(
                            it.data
                        )
                    }
            }
        }

    /**
     * A new filter is created on every call, with a default SerpFilterObject, two nulls and two
     * new empty lists, so no request shares mutable lists with another.
     */
    private fun createEmptyFilter() =
        com.microsoft.clarity.qe.f(SerpFilterObject(), null, null, arrayListOf(), arrayListOf())

    companion object {
        /**
         * Maps the profile response items to the profile header and the list of listings, comments and banners.
         */
        private fun UserRepositoryImpl.buildProfile(data: List<ProfileResponseItem>): ProfileObject {
            // The notice flag is read once, before the loop, and passed to
            // toUpdateProfileNoticeObject.
            val noticeFlag = dataSource.m()
            // The element type is Any because the list mixes ad items, comment titles, comment
            // entries and rate banners, in the order the response lists them.
            val itemList = ArrayList<Any>()
            var userProfileData: UserProfile? = null
            // Items whose type matches none of the four strings are skipped. Casts other than the
            // profile cast are unchecked and throw on a mismatch. If several "profile" items
            // arrive, the last one wins, and a non-UserProfile payload sets the field to null.
            // Example: [profile, comment with totalCount 3 and two entries, rateBanner] yields
            // [CommentTitleObject(3), entry1, entry2, banner].
            data.forEach { item ->
                when (item.type) {
                    "profile" -> userProfileData = item.data as? UserProfile
                    "serp" -> itemList.addAll((item.data as ProfileSerp).listings.toAdItem())
                    "comment" -> {
                        // The title is added even when the comment data list is null, so the
                        // header count can appear with no entries after it.
                        itemList.add(CommentTitleObject((item.data as Comments).totalCount))
                        (item.data as Comments).data?.map {
                            it.toCommentDataObject()
                        }?.let {
                            itemList.addAll(it)
                        }
                    }
                    "rateBanner" -> itemList.add((item.data as RateBanner).toRateBanner())
                }
            }

            // With no "profile" item, the header is null and only itemList is filled.
            return ProfileObject(
                userProfileData?.run {
                    ProfileDetailsObject(
                        userId,
                        encodedUserId,
                        name,
                        registeredAt,
                        image,
                        ProfileImageStatus.getStateById(imageStatusId),
                        listingsCount,
                        invoicesCount,
                        profileInfo?.run {
                            ProfileInfoObject(
                                aboutMe,
                                socials?.map { it.toSocialNetwork() },
                                category?.run { ProfileCategoryObject(id, name) },
                                specialties?.map { UserExpertObject(it) },
                                locations?.map { UserLocationObject(it) },
                                currentShop?.run {
                                    ProfileShopObject(id, name, image, url)
                                }
                            )
                        },
                        rate?.toRateObject(),
                        null,
                        showRateAndReviewTab,
                        updateProfileNotice?.toUpdateProfileNoticeObject(
                            noticeFlag
                        )
                    ).apply {
                        // This runs after the details object is built, so dataSource.r fires for
                        // every profile whose notice has alwaysShow true.
                        if (updateProfileNotice?.alwaysShow == true) {
                            dataSource.r()
                        }
                    }
                },
                itemList
            )
        }
    }
}
