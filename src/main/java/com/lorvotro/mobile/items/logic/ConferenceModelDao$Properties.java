package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.e_2;

/**
 * Properties of entity ConferenceModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ConferenceModelDao$Properties {
        /**
         * The first argument equals the cursor offset used in readEntity, and the last is the
         * column name from createTable. Both must follow any schema change. Id is the only entry
         * passed true, and it maps to _id.
         */
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 Title = new e_2(1, String.class, "title", false, "TITLE");
        public final static e_2 ListingId = new e_2(2, long.class, "listingId", false, "LISTING_ID");
        public final static e_2 CategoryId = new e_2(3, int.class, "categoryId", false, "CATEGORY_ID");
        public final static e_2 NickName = new e_2(4, String.class, "nickName", false, "NICK_NAME");
        public final static e_2 UserImage = new e_2(5, String.class, "userImage", false, "USER_IMAGE");
        public final static e_2 ListingImage = new e_2(6, String.class, "listingImage", false, "LISTING_IMAGE");
        public final static e_2 UserChatId = new e_2(7, String.class, "userChatId", false, "USER_CHAT_ID");
        public final static e_2 Price = new e_2(8, String.class, "price", false, "PRICE");
        public final static e_2 IsMyListing = new e_2(9, boolean.class, "isMyListing", false, "IS_MY_LISTING");
        public final static e_2 LastTimeStamp = new e_2(10, long.class, "lastTimeStamp", false, "LAST_TIME_STAMP");
        public final static e_2 IsBlock = new e_2(11, boolean.class, "isBlock", false, "IS_BLOCK");
        public final static e_2 UserId = new e_2(12, int.class, "userId", false, "USER_ID");
    }
