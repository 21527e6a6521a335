/*
 * Holds the parsed general/config reply, which Gson fills by reflection: top-level fields by their
 * SerializedName keys and the nested classes by their own field names. Every getter returns the
 * parsed value unchanged. So a key absent from the reply leaves an object or list null, a switch
 * false and a number 0, and callers must check for those. GalveLio is the only part with logic:
 * appliesTo matches its categories against a set of ids, and shouldMonitorAttribute checks one
 * attribute against its attribute list.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * general/config reply: feature switches, listing limits, price-range (GalveLio) settings and the
 * notifications the splash screen shows.
 */
public class ConfigItem {

    @SerializedName("features")
    private Features features;

    @SerializedName("listing")
    private Listing listing;

    @SerializedName("galveLio")
    private List<GalveLio> galveLio;

    @SerializedName("notifications")
    private List<Notification> notifications;

    public Features getFeatures() {
        return features;
    }

    public Listing getListing() {
        return listing;
    }

    public List<GalveLio> getGalveLio() {
        return galveLio;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    /**
     * The nested classes carry no SerializedName, so each JSON key has to equal the Java field
     * name, such as chat or leadsViews. If a field is renamed, Gson ignores the old key and the
     * switch stays false without any error.
     */
    public static class Features {
        private boolean chat;
        private boolean bradaVel;
        private boolean carSearch;
        private boolean https;
        private boolean leads;
        private boolean leadsViews;
        private boolean localytics;
        private boolean locationDetection;
        private boolean pageHits;
        private boolean savedSearch;
        private boolean views;

        public boolean isChatEnabled() {
            return chat;
        }

        public boolean isBradaVel() {
            return bradaVel;
        }

        public boolean isCarSearchEnabled() {
            return carSearch;
        }

        public boolean isHttps() {
            return https;
        }

        public boolean isLeads() {
            return leads;
        }

        public boolean isLeadsViews() {
            return leadsViews;
        }

        public boolean isLocalytics() {
            return localytics;
        }

        public boolean isLocationDetection() {
            return locationDetection;
        }

        public boolean isPageHits() {
            return pageHits;
        }

        public boolean isSavedSearch() {
            return savedSearch;
        }

        public boolean isViews() {
            return views;
        }
    }

    /**
     * Either part is null when the reply lacks it.
     */
    public static class Listing {
        private Filter filter;
        private Price price;

        public Filter getFilter() {
            return filter;
        }

        public Price getPrice() {
            return price;
        }
    }

    public static class Filter {
        private boolean withImage;
        private List<Integer> withImageException;

        public boolean isWithImage() {
            return withImage;
        }

        public List<Integer> getWithImageException() {
            return withImageException;
        }
    }

    public static class Price {
        /**
         * 0 when the reply has no maxPrice.
         */
        private long maxPrice;

        public long getMaxPrice() {
            return maxPrice;
        }
    }

    /**
     * Price ranges of one attribute (onAttribute) that follow the values of the attributes listed.
     */
    public static class GalveLio {
        private int onAttribute;
        private List<Integer> attributes;
        /** The categories whose post form these ranges serve. */
        private List<Integer> categories;

        public int getOnAttribute() {
            return onAttribute;
        }

        /** Whether these ranges serve any of the given categories (a category and its parents). */
        public boolean appliesTo(java.util.Collection<Integer> categoryIds) {
            // A missing category list or a null argument counts as no match. So does an empty
            // collection, since the loop never runs.
            if (categories == null || categoryIds == null) return false;
            // Stops at the first id found. For example, categories [5, 12] and ids {40, 12} return
            // true on 12, while ids {40} return false.
            for (Integer id : categoryIds) {
                if (categories.contains(id)) return true;
            }
            return false;
        }

        public boolean shouldMonitorAttribute(CategoryAttribute attribute) {
            // False when the reply gave no attributes list; the attribute passed in must be
            // non-null.
            return attributes != null && attributes.contains(attribute.getAttributeID());
        }
    }

    /**
     * All fields are read by their field names; a missing type reads as 0, a missing temporary as
     * false and a missing uid as null.
     */
    public static class Notification {
        private String title;
        private String description;
        private boolean dismissible;
        /**
         * Null when the reply has no buttons for this notification.
         */
        private List<Button> buttons;
        /** Identifies the notification, so a temporary one is shown once. */
        private String uid;
        /** 1 for a notification the splash screen shows as a dialog. */
        private int type;
        /** Shown only once (per uid) rather than at every start. */
        private boolean temporary;

        public String getUid() {
            return uid;
        }

        public int getType() {
            return type;
        }

        public boolean getTemporary() {
            return temporary;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public boolean getDismissible() {
            return dismissible;
        }

        public List<Button> getButtons() {
            return buttons;
        }
    }

    public static class Button {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
