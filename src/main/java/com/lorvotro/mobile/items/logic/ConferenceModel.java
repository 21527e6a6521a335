/*
 * Stores the data for one chat conversation about a listing as a greenDAO entity: the partner's
 * chat id and nickname, the listing's title, image and price, and flags for ownership and
 * blocking. Constructors fill it either from raw column values or from profile, offer and
 * chat-listing objects. save() and change() write through the app-wide Lorvotro session. delete(),
 * refresh(), update() and getOrders() need a session attached by __setDaoSession first.
 * getOrders() loads the MessageModel rows linked to this id once and caches them until
 * resetOrders().
 */
package com.lorvotro.mobile.items.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.ChatListingItem;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.UserJidItem;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ConferenceModel {
    /**
     * Boxed so it can hold null until save() stores the row id returned by insert.
     */
    private Long id;
    private int categoryId;
    private long listingId;
    private String listingImage;
    private String nickName;
    private String title;
    private String userChatId;
    private String userImage;
    private boolean isMyListing;
    private long lastTimeStamp;
    private String price;
    private boolean isBlock;
    private int userId;

    /** Session this entity is attached to, used to resolve relations. */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ConferenceModelDao myDao;
    /**
     * Cache for getOrders(); null means not loaded yet or cleared by resetOrders().
     */
    private List<MessageModel> orders;

    public ConferenceModel() {
    }

    /**
     * Only the listing id and chat id are set; every other field keeps its Java default (null, 0
     * or false).
     */
    public ConferenceModel(long listingId, String userChatId) {
        this.listingId = listingId;
        this.userChatId = userChatId;
    }

    /**
     * The int listingId is widened to long; id, price, isBlock and userId stay at their defaults.
     */
    public ConferenceModel(String title, int listingId, int categoryId, String nickName, String userImage, String listingImage
                        , String userChatId, boolean isMyListing, long lastTimeStamp) {
        this.title = title;
        this.listingId = listingId;
        this.categoryId = categoryId;
        this.nickName = nickName;
        this.userImage = userImage;
        this.listingImage = listingImage;
        this.userChatId = userChatId;
        this.isMyListing = isMyListing;
        this.lastTimeStamp = lastTimeStamp;
    }

    public ConferenceModel(Long id, String title, long listingId, int categoryId, String nickName,
            String userImage, String listingImage, String userChatId, boolean isMyListing,
            long lastTimeStamp) {
        this.id = id;
        this.title = title;
        this.listingId = listingId;
        this.categoryId = categoryId;
        this.nickName = nickName;
        this.userImage = userImage;
        this.listingImage = listingImage;
        this.userChatId = userChatId;
        this.isMyListing = isMyListing;
        this.lastTimeStamp = lastTimeStamp;
    }

    /**
     * userImage and lastTimeStamp are not set, and price takes the defIm argument.
     */
    public ConferenceModel(@NonNull UserJidItem profile, @NonNull OfferDetailItem offerItem, String defIm, boolean isMyListing) {
        userChatId = profile.getListingChatId();
        listingId = offerItem.getListingID();
        nickName = profile.getListingNickname();

        // The null check runs first, so an offer with no image list leaves listingImage null,
        // which getOfferImage() returns as "".
        if (offerItem.getImages() != null && offerItem.getImages().size() > 0) {
            listingImage = offerItem.getDefaultImageUrl();
        }

        categoryId = offerItem.getCategoryID();
        title = offerItem.getTitle();
        this.isMyListing = isMyListing;
        price = defIm;
    }

    public ConferenceModel(@NonNull UserJidItem profile, long listingID, @NonNull String listingTitle, @Nullable String image, String defIm) {
        userChatId = profile.getListingChatId();
        listingId = listingID;
        nickName = profile.getListingNickname();
        listingImage = image;
        // categoryId is fixed at -1 here because no offer object supplies one; isMyListing is
        // always false for this constructor.
        categoryId = -1;
        title = listingTitle;
        this.isMyListing = false;
        price = defIm;
    }

    public ConferenceModel(UserJidItem conference, ChatListingItem channelListing, int myId) {
        userChatId = conference.getListingChatId();
        listingId = channelListing.getListingID();
        // True only when the listing owner is the current user, e.g. myId 42 and getUserId() 42
        // gives true; categoryId stays 0.
        this.isMyListing = myId == channelListing.getUserId();
        nickName = conference.getListingNickname();
        listingImage = channelListing.getImage();
        title = channelListing.getTitle();
        // Price stays null when the string is empty. Otherwise it is trimmed first, so edge
        // newlines add no separator, e.g. "100\n200\n" becomes "100 و 200".
        if (!TextUtils.isEmpty(channelListing.getPriceString()))
            price = channelListing.getPriceString().trim().replace("\n", " و ");

    }

    /**
     * Takes every persisted column, including price, isBlock and userId that the other
     * constructors leave unset.
     */
    public ConferenceModel(Long id, String title, long listingId, int categoryId, String nickName,
            String userImage, String listingImage, String userChatId, String price,
            boolean isMyListing, long lastTimeStamp, boolean isBlock, int userId) {
        this.id = id;
        this.title = title;
        this.listingId = listingId;
        this.categoryId = categoryId;
        this.nickName = nickName;
        this.userImage = userImage;
        this.listingImage = listingImage;
        this.userChatId = userChatId;
        this.price = price;
        this.isMyListing = isMyListing;
        this.lastTimeStamp = lastTimeStamp;
        this.isBlock = isBlock;
        this.userId = userId;
    }

    public String getTitle() {
        // Null becomes "", so callers never get a null title.
        return title == null ? "" :title;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    public long getListingId() {
        return listingId;
    }

    public void setListingId(long listingId) {
        this.listingId = listingId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getNickName() {
        // A null or empty nickname falls back to the R.string.advertiser text read through the
        // app-wide Lorvotro context.
        if (!TextUtils.isEmpty(nickName))
            return nickName;
        else
            return Lorvotro.getInstance().getApplicationContext().getString(R.string.advertiser);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getOfferImage() {
        // Returns "" for null, while getListingImage() returns the raw, possibly null, field.
        return listingImage == null ? "" : listingImage;
    }

    public void setOfferImage(String offerImage) {
        this.listingImage = offerImage;
    }

    public boolean isMyListing() {
        return isMyListing;
    }

    public void setMyListing(boolean myListing) {
        isMyListing = myListing;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public Long getId() {
        return id;
    }

    /**
     * This overload autoboxes a primitive; setId(Long) below also accepts null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Long save() {
        // Inserts through the global session rather than myDao, so it works on an entity that was
        // never attached; the returned row id replaces id.
        id = Lorvotro.getDaoSession().getConferenceModelDao().insert(this);
        return getId();
    }


    public void change() {
        // Unlike update(), this goes through the global session and does not need __setDaoSession
        // to have run.
        Lorvotro.getDaoSession().getConferenceModelDao().update(this);
    }

    /**
     * Reads the same field as isMyListing(); both accessor pairs change one flag.
     */
    public boolean getIsMyListing() {
        return this.isMyListing;
    }

    public void setIsMyListing(boolean isMyListing) {
        this.isMyListing = isMyListing;
    }

    public long getLastTimeStamp() {
        return this.lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<MessageModel> getOrders() {
        // The query runs outside the lock; if two threads race, the first to enter the
        // synchronized block wins and the other result is dropped.
        if (orders == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session has been attached through __setDaoSession and nothing is
                // cached yet.
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageModelDao targetDao = daoSession.getMessageModelDao();
            // Looks up the message rows linked to this entity's id.
            List<MessageModel> ordersNew = targetDao._queryConferenceModel_Orders(id);
            synchronized (this) {
                if (orders == null) {
                    orders = ordersNew;
                }
            }
        }
        return orders;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOrders() {
        orders = null;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // delete(), refresh() and update() all require myDao, which is set only by
        // __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void setListingImage(String listingImage) {
        this.listingImage = listingImage;
    }

    public String getPrice() {
        // Null becomes "", as with getTitle().
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isBlock() {
        return this.isBlock;
    }

    public void setBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    /**
     * Same field as isBlock(); setBlock() and setIsBlock() are interchangeable.
     */
    public boolean getIsBlock() {
        return this.isBlock;
    }

    public void setIsBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getListingImage() {
        return this.listingImage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: session and myDao both clear, and the DAO-backed
        // methods throw afterwards.
        myDao = daoSession != null ? daoSession.getConferenceModelDao() : null;
    }


}
