package com.lorvotro.data.datasource.myAds;

/**
 * Type the first provider must supply for ConfigProvidersFactory's repository case.
 */
public interface MyAdsMarker {}
