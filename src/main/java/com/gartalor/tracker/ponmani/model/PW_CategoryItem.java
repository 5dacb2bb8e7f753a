/*
 * Holds a category's ID and name, which are fixed at construction, and a selection flag that can
 * be changed later.
 */
package com.gartalor.tracker.ponmani.model;

public class PW_CategoryItem {
    String myCateogryName;
    String myCategoryId;
    boolean mySelectStatus;

    /**
     * The ID comes first in the parameter list but is assigned second.
     */
    public PW_CategoryItem(String categoryId, String name, boolean status){
        myCateogryName = name;
        myCategoryId =  categoryId;
        mySelectStatus = status;
    }

    public String getCategoryName(){
        return myCateogryName;
    }

    public String getCategoryId(){
        return myCategoryId;
    }

    public boolean getCategorySelectStatus(){
        return mySelectStatus;
    }

    public void setCategorySelectStatus(boolean status){
        mySelectStatus = status;
    }
}
