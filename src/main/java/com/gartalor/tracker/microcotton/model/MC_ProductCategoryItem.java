package com.gartalor.tracker.microcotton.model;

/**
 * This class represents the data structure for a single Product Category Item.
 */

public class MC_ProductCategoryItem {


    String myCateogryName;
    String myCategoryId;

    /**
     * Note the argument order: the id comes before the name.
     */
    public MC_ProductCategoryItem(String pId, String pName) {
       this.myCateogryName = pName;
        this.myCategoryId = pId;

    }


    public String getCateogryName() {
        return myCateogryName;
    }
    public String getCategoryId() {
        return myCategoryId;
    }
}
