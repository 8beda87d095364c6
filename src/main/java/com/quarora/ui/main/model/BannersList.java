package com.quarora.ui.main.model;

/**
 * One banner: the image file name under the uploads path.
 */
public class BannersList {
    public String banner_name;

    public String getBanner_name() {
        return banner_name;
    }
}
