/*
 * Gson model of one cross-promotion app. Its private fields are filled by reflection from the JSON
 * keys named in @SerializedName, and the class has only getters.
 */
package com.telsaren.livevideochatcall.ads.allgetdatalivevideo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the more-apps list (DATA of all_app): icon, name, description, store link, banner
 * image and redirect link.
 */
public class Allapp_data {

    @SerializedName("app_icon")
    @Expose
    private String appIcon;

    @SerializedName("app_name")
    @Expose
    private String appName;

    @SerializedName("app_description")
    @Expose
    private String appDescription;

    @SerializedName("app_link")
    @Expose
    private String appLink;

    @SerializedName("app_banner")
    @Expose
    private String appBanner;

    @SerializedName("redirect_link")
    @Expose
    private String redirectLink;

    /**
     * Returns null when the JSON had no app_icon key; each other getter behaves the same way for
     * its key.
     */
    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppBanner() {
        return appBanner;
    }

    public String getRedirectLink() {
        return redirectLink;
    }
}
