package com.lorvotro.mobile.items.logic;

import org.greenrobot.greendao.e_2;

/**
 * Properties of entity MessageModel.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class MessageModelDao$Properties {
        /**
         * Ordinals follow MESSAGE_MODEL column order, so Id is last at 9, matching readKey's
         * offset + 9. Keep them in step with createTable.
         */
        public final static e_2 Date = new e_2(0, String.class, "date", false, "DATE");
        public final static e_2 Text = new e_2(1, String.class, "text", false, "TEXT");
        public final static e_2 IsRead = new e_2(2, boolean.class, "isRead", false, "IS_READ");
        public final static e_2 TypeId = new e_2(3, int.class, "typeId", false, "TYPE_ID");
        public final static e_2 Data = new e_2(4, String.class, "data", false, "DATA");
        public final static e_2 ConferenceModelId = new e_2(5, long.class, "conferenceModelId", false, "CONFERENCE_MODEL_ID");
        public final static e_2 TimeStamp = new e_2(6, long.class, "timeStamp", false, "TIME_STAMP");
        public final static e_2 IsMine = new e_2(7, boolean.class, "isMine", false, "IS_MINE");
        public final static e_2 IsSent = new e_2(8, boolean.class, "isSent", false, "IS_SENT");
        public final static e_2 Id = new e_2(9, Long.class, "id", true, "_id");
    }
