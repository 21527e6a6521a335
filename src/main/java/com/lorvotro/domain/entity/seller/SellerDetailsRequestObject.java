/*
 * Parcelable request keys that say which seller page to load. A User or Shop subclass carries the
 * seller's id and the data type to fetch. The id is stored both in the base class, for code that
 * only needs getId, and in the subclass field. dataType can be changed after creation. Each
 * subclass writes the id and then the enum name to a Parcel, and its Creator reads them back in
 * that order.
 */
package com.lorvotro.domain.entity.seller;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SellerDetailsRequestObject implements Parcelable {

	public final long id;

	public SellerDetailsRequestObject(long id) {
		this.id = id;
	}

	public final long getId() {
		return id;
	}

	/**
	 * Delegating constructor that ignores the marker; both subclasses call it with null.
	 */
	public SellerDetailsRequestObject(long id, DefaultConstructorMarker marker) {
		this(id);
	}

	public static final class User extends SellerDetailsRequestObject {
		public static final Parcelable.Creator<User> CREATOR = new Creator();
		public final long userId;
		public UserDataTypeObject dataType;

		// Bit 2 of defaultsMask selects the default data type.
		public User(long userId, UserDataTypeObject dataType, int defaultsMask, DefaultConstructorMarker marker) {
			// With defaultsMask 2 the passed dataType is ignored and ADS is used; with 0 the
			// passed value is kept.
			this(userId, (defaultsMask & 2) != 0 ? UserDataTypeObject.ADS : dataType);
		}

		public User(long userId,
		            UserDataTypeObject dataType) {
			super(userId, null);
			this.userId = userId;
			this.dataType = dataType;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			parcel.writeLong(this.userId);
			// name() throws if dataType is null, so a User must hold a type before it is
			// parcelled.
			parcel.writeString(this.dataType.name());
		}

		public final UserDataTypeObject getDataType() {
			return this.dataType;
		}

		public final long getUserId() {
			return this.userId;
		}

		public final void setDataType(UserDataTypeObject userDataTypeObject) {
			Intrinsics.checkNotNullParameter(userDataTypeObject, "<set-?>");
			this.dataType = userDataTypeObject;
		}

		public static final class Creator implements Parcelable.Creator<User> {

			public final User createFromParcel(Parcel in) {
				Intrinsics.checkNotNullParameter(in, "in");
				// Reads the id and then the type name, in writeToParcel's order; an unknown name
				// makes valueOf throw IllegalArgumentException.
				return new User(in.readLong(), (UserDataTypeObject) Enum.valueOf(UserDataTypeObject.class, in.readString()));
			}

			public final User[] newArray(int size) {
				return new User[size];
			}
		}
	}

	public static final class Shop extends SellerDetailsRequestObject {
		public static final Parcelable.Creator<Shop> CREATOR = new Creator();
		public final long shopId;
		public ShopDataTypeObject dataType;

		// Bit 2 of defaultsMask selects the default data type.
		public Shop(long shopId, ShopDataTypeObject shopDataTypeObject, int defaultsMask, DefaultConstructorMarker marker) {
			// As in User, mask 2 picks ADS, so INFO or RATE_AND_COMMENT only take effect when the
			// mask bit is clear.
			this(shopId, (defaultsMask & 2) != 0 ? ShopDataTypeObject.ADS : shopDataTypeObject);
		}

		public Shop(long shopId, ShopDataTypeObject dataType) {
			super(shopId, null);
			this.shopId = shopId;
			this.dataType = dataType;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel parcel, int flags) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			parcel.writeLong(this.shopId);
			parcel.writeString(this.dataType.name());
		}

		public final ShopDataTypeObject getDataType() {
			return this.dataType;
		}

		public final long getShopId() {
			return this.shopId;
		}

		public final void setDataType(ShopDataTypeObject shopDataTypeObject) {
			Intrinsics.checkNotNullParameter(shopDataTypeObject, "<set-?>");
			this.dataType = shopDataTypeObject;
		}

		public static final class Creator implements Parcelable.Creator<Shop> {

			public final Shop createFromParcel(Parcel in) {
				Intrinsics.checkNotNullParameter(in, "in");
				// Mirrors writeToParcel: the id is read first, then the ShopDataTypeObject name.
				return new Shop(in.readLong(), (ShopDataTypeObject) Enum.valueOf(ShopDataTypeObject.class, in.readString()));
			}

			public final Shop[] newArray(int size) {
				return new Shop[size];
			}
		}
	}
}
