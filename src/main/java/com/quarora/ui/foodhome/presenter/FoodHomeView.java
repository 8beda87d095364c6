package com.quarora.ui.foodhome.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.foodhome.model.FoodResponse;
import com.quarora.ui.foodhome.model.GroceryProductListResponse;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.main.model.GetBannerResponse;

/**
 * Result callbacks for the food home screen. FoodHomeImpl calls the first four only after a
 * successful HTTP response.
 */
public interface FoodHomeView extends BaseView {
    void foodSucess(FoodResponse foodResponse);
    void sucessGroceryStyleList(GroceryProductListResponse groceryResponse);
    void sucessServiceLists(ServiceListResponse serviceListResponse);
    void getBanners(GetBannerResponse bannerResponse);
    void sucess(String msg);

    /**
     * Called with a message when the food, grocery or service list could not be had.
     */
    void failure(String message);

}
