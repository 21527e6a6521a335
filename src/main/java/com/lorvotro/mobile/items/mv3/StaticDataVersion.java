/*
 * Wraps a Response that holds one long value for each data set in StaticData, under the same
 * names.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.Expose;

public class StaticDataVersion {

    /**
     * Expose on these fields only matters when Gson is built to exclude unannotated fields; there
     * are no setters, so the fields are filled by reflection.
     */
    public static class Response {

        @Expose
        private long categoriesData;

        @Expose
        private long locationsData;

        @Expose
        private long complaintTypesData;

        @Expose
        private long feedbackCategoriesData;

        public long getCategoriesData() {
            return categoriesData;
        }

        public long getLocationsData() {
            return locationsData;
        }

        public long getComplaintTypesData() {
            return complaintTypesData;
        }

        public long getFeedbackCategoriesData() {
            return feedbackCategoriesData;
        }

        @Override
        public String toString() {
            // Prints all four values, for example Response{categoriesData=3, locationsData=5,
            // ...}.
            return "Response{" +
                    "categoriesData=" + categoriesData +
                    ", locationsData=" + locationsData +
                    ", complaintTypesData=" + complaintTypesData +
                    ", feedbackCategoriesData=" + feedbackCategoriesData +
                    '}';
        }
    }
}
