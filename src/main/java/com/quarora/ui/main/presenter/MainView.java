/*
 * Callbacks the main screen implements so its presenter can hand back results: the success methods
 * receive parsed reply models, failure receives a message string, and the no-argument methods
 * signal outcomes that carry no data.
 */
package com.quarora.ui.main.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.main.model.GetBannerResponse;
import com.quarora.ui.main.model.RideResponse;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;

public interface MainView extends BaseView {
    void sucessGetProfile(ProfileUpdateResponse data);

    void sucessRideResponse(RideResponse data);

    void failure(String failure);

    void unAuthorize();

    void getBanners(GetBannerResponse data);

    void rideCancelSucess();

    void noInternet();

    void sucessEmailVerificaiton();

    void sucessServiceLists(ServiceListResponse data);
}
