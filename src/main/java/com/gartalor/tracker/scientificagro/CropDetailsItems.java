/*
 * Holds one crop row as four strings, crop, croppage, total acre and expected yield, filled
 * through setters after the implicit no-argument constructor, so any field never set reads as
 * null.
 */
package com.gartalor.tracker.scientificagro;

public class CropDetailsItems {
   String Crop;
    String Croppage;
   String TotalAcre;
   String ExpYield;

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getCroppage() {
        return Croppage;
    }

    public void setCroppage(String croppage) {
        Croppage = croppage;
    }

    public String getTotalAcre() {
        return TotalAcre;
    }

    public void setTotalAcre(String totalAcre) {
        TotalAcre = totalAcre;
    }

    public String getExpYield() {
        return ExpYield;
    }

    public void setExpYield(String expYield) {
        ExpYield = expYield;
    }
}
