/*
 * Callbacks a product list screen uses to refresh its list and show a product alert.
 */
package com.gartalor.tracker.sntmachine.helpers;

public interface SNT_ProductList {
    void onUpdateList1();

    void onUpdateProductList();

    public void onShowProductAlert(String aMessage);
}
