package com.gartalor.tracker.scientificagro;

/**
 * Product, packing and quantity row, all kept as strings.
 */
public class RdDetailsItems {

    String ProductName;
    String Packing;
    String Qty;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPacking() {
        return Packing;
    }

    public void setPacking(String packing) {
        Packing = packing;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }
}
