/*
 * Callbacks a listener implements to refresh the cart, distributor and category lists, or to show
 * an alert.
 */
package com.gartalor.tracker.ponmani.interfaces;

import com.gartalor.tracker.ponmani.model.PW_CategoryItem;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;

public interface UpdateList {
    void onUpdateCartList();

    void onShowAlert(String msg);

    void onUpdateDistributorList(PW_DistributorItem item);

    void onUpdateCategoryList(PW_CategoryItem item);
}
