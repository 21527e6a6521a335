/*
 * Parcelable holder of a listing-limit notice, filled by Gson from the JSON keys and carried
 * through a Parcel. The nested Button list travels with it through Button's own CREATOR, so both
 * classes must keep their read and write order in step.
 */
package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Listing-limit notice of the old API: a message and the buttons (title, link) it offers. */
public class Iap implements Parcelable {
    @SerializedName("message")
    private String message;
    @SerializedName("buttons")
    private ArrayList<Button> buttons;

    /**
     * Reads the fields in the order writeToParcel writes them: message first, then the button
     * list. Changing the order, or adding a field on only one side, misreads everything that
     * follows.
     */
    protected Iap(Parcel in) {
        message = in.readString();
        // createTypedArrayList builds each entry with Button.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        buttons = in.createTypedArrayList(Button.CREATOR);
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Button> getButtons() {
        return buttons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(buttons);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Iap> CREATOR = new Creator<Iap>() {
        @Override
        public Iap createFromParcel(Parcel in) {
            return new Iap(in);
        }

        @Override
        public Iap[] newArray(int size) {
            return new Iap[size];
        }
    };

    /** One button of the notice. */
    public static class Button implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("link")
        private String link;

        /**
         * Same order rule as the outer class: title is read before link, mirroring Button's
         * writeToParcel.
         */
        protected Button(Parcel in) {
            title = in.readString();
            link = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Button> CREATOR = new Creator<Button>() {
            @Override
            public Button createFromParcel(Parcel in) {
                return new Button(in);
            }

            @Override
            public Button[] newArray(int size) {
                return new Button[size];
            }
        };
    }
}
