/*
 * Callback contract for a screen that shows modal and product alerts and refreshes its lists,
 * including the product list.
 */
package com.gartalor.tracker.sntmachine.helpers;

public interface SNT_ModalList {
    public void onShowModalalert(String aMessage);
    public void onUpdateList();
    public void onUpdateModalList();

    void onUpdateList1();

    void onUpdateProductList();

    public void onShowProductAlert(String aMessage);
}
