/*
 * Requests the food home screen makes of its presenter; the answers come back through
 * FoodHomeView.
 */
package com.quarora.ui.foodhome.presenter;

import com.quarora.base.Presenter;

public interface FoodHomePresenter extends Presenter<FoodHomeView> {
     void getFoodList(String country);
     void getProductList(String country);
     void getServiceList();
     void getBanners(String category_id);

}
