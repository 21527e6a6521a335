package com.lorvotro.mobile.helpers;

/** Told of a category's place in the tree once CategoryHelper has read it. */
public interface CategoryDetailsCallback {
    void onDetailsLoaded(CategoryDetails data);
}
