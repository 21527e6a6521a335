/*
 * Bundles four reference lists (categories, provinces, complaint types and feedback types), read
 * through getters only; the field names match those in StaticDataVersion.Response.
 */
package com.lorvotro.mobile.items.mv3;

import java.util.List;

public class StaticData {

    List<Category> categoriesData;
    List<Province> locationsData;
    List<ComplaintType> complaintTypesData;

    List<FeedbackType> feedbackCategoriesData;
    public List<Category> getCategoriesData() {
        return categoriesData;
    }

    public List<Province> getLocationsData() {
        return locationsData;
    }

    public List<ComplaintType> getComplaintTypesData() {
        return complaintTypesData;
    }

    public List<FeedbackType> getFeedbackCategoriesData() {
        return feedbackCategoriesData;
    }
}
