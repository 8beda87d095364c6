/*
 * Presenter contract for a RestarantDetailsView, with two loads keyed by a provider admin id.
 */
package com.quarora.ui.restarantdetails.presenter;

import com.quarora.base.Presenter;

public interface RestarantDetailsPresenter extends Presenter<RestarantDetailsView> {
    void getRestarantItems(String provider_admin_id);
    void getDrinksMartList( String provider_admin_id);
}
