/*
 * View callback that receives a FoodItemResponse, on top of the BaseView methods.
 */
package com.quarora.ui.restarantdetails.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.restarantdetails.model.FoodItemResponse;

public interface RestarantDetailsView extends BaseView{
    void getProductList(FoodItemResponse foodItemResponse);

}
