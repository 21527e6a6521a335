/*
 * Groups small bodies that Gson maps to single JSON objects: an email, a token with a mobile PIN,
 * a bare token, a username, and a mobile number with an email address. Each nested class is
 * static, so it can be created without a RetrofitItems instance.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class RetrofitItems {

    public static class Email {
        @SerializedName("email")
        private String email;

        public Email(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class Pincode {
        @SerializedName("token")
        private String token;

        @SerializedName("mobilePIN")
        private String mobilePIN;

        public String getToken() {
            return token;
        }

        /**
         * Only the token can be read back; mobilePIN has no getter and reaches the server only
         * through serialization.
         */
        public Pincode(String token, String mobilePIN) {
            this.token = token;
            this.mobilePIN = mobilePIN;
        }
    }

    public static class Token {
        @SerializedName("token")
        private String token;

        public Token(String token) {
            this.token = token;
        }
    }

    public static class Username {
        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }

        public Username(String username) {
            this.username = username;
        }

    }

    public static class User {

        @SerializedName("mobileNumber")
        private String mobileNumber;

        @SerializedName("emailAddress")
        private String emailAddress;

        public User(String mobileNumber, String emailAddress) {
            this.mobileNumber = mobileNumber;
            this.emailAddress = emailAddress;
        }
    }
}
