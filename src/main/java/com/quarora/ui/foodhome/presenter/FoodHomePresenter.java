package com.quarora.ui.foodhome.presenter;

import com.quarora.base.Presenter;

/**
 * Request methods return nothing. Results come back through FoodHomeView.
 */
public interface FoodHomePresenter extends Presenter<FoodHomeView> {
     void getFoodList(String category_id);
     void getProductList(String category_id);
     void getServiceList();
     void getBanners(String category_id);

}
