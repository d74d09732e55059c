/*
 * Immutable value for one promoted app: the constructor sets every field once, and the getters
 * only read them back. FeedbackSettingsTest shows how MoreAppsAdapter displays the strings. Most
 * appear unchanged, but appCount "10" appears as "10 Bin".
 */
package com.lantator.englishendonesiatranslator.models;

/**
 * One app shown by MoreAppsAdapter. photoUrl is a drawable resource id.
 */
public class MoreAppsModel {
    private String title;
    private String description;
    private String appRateCount;
    private String appCount;
    private String appRate;
    /**
     * MoreAppsAdapter passes this url to the listener set with setMoreAppsButtonListener when the
     * row's store button is clicked.
     */
    private String appUrl;
    private int photoUrl;

    public MoreAppsModel(String title, String description, String appRateCount, String appCount,
                         String appRate, String appUrl, int photoUrl) {
        this.title = title;
        this.description = description;
        this.appRateCount = appRateCount;
        this.appCount = appCount;
        this.appRate = appRate;
        this.appUrl = appUrl;
        this.photoUrl = photoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppRateCount() {
        return appRateCount;
    }

    public String getAppCount() {
        return appCount;
    }

    public String getAppRate() {
        return appRate;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getPhotoUrl() {
        return photoUrl;
    }
}
