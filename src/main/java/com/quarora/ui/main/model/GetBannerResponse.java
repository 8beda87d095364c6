package com.quarora.ui.main.model;

import java.util.ArrayList;

/**
 * Body of getbanner. status is "true" when banners follow.
 */
public class GetBannerResponse {
    public String status;
    public ArrayList<BannersList> banners;

    public String getStatus() {
        return status;
    }

    public ArrayList<BannersList> getBanners() {
        return banners;
    }
}
