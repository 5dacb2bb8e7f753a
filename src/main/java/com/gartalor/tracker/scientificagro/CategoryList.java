/*
 * Mutable pair of category name and id; the constructor takes the name first and the id second,
 * and the setters can replace either value afterwards.
 */
package com.gartalor.tracker.scientificagro;

public class CategoryList {
    String myCategoryName;
    String myCategoryId;

    public CategoryList(String name,String id){
        this.myCategoryName = name;
        this.myCategoryId = id;
    }

    public String getMyCategoryName() {
        return myCategoryName;
    }

    public void setMyCategoryName(String myCategoryName) {
        this.myCategoryName = myCategoryName;
    }

    public String getMyCategoryId() {
        return myCategoryId;
    }

    public void setMyCategoryId(String myCategoryId) {
        this.myCategoryId = myCategoryId;
    }
}
