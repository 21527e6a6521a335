package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's refusal of a posted listing (used by NewOfferFragment, which receives it on the
 * event bus): the messages for each refused field, null for a field without one.
 */
public class ErrorItem {

    @SerializedName("errors")
    private Errors errors;

    public Errors getErrors() {
        return errors == null ? new Errors() : errors;
    }

    public static class Errors {
        @SerializedName("name")
        private List<String> name;
        @SerializedName("description")
        private List<String> description;
        @SerializedName("category")
        private List<String> category;
        @SerializedName("location")
        private List<String> location;

        public List<String> getName() {
            return name;
        }

        public List<String> getDescription() {
            return description;
        }

        public List<String> getCategory() {
            return category;
        }

        public List<String> getLocation() {
            return location;
        }
    }
}
