/*
 * Holds a name, an id and a discount as strings, all set by the constructor and each read or
 * replaced through its own accessor. The discount stays text, so any arithmetic on it needs
 * parsing first.
 */
package com.gartalor.tracker.dispatch.model;

public class CardTypeItem {

    String Name,Id,Discount;

    public CardTypeItem(String Name,String Id,String Discount){
        this.Name = Name;
        this.Id = Id;
        this.Discount = Discount;
    }

        public String getName() {
            return this.Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }



        public String getId() {
            return this.Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

    public String getDiscount() {
        return this.Discount;
    }

    public void setDiscount(String Discount) {
        this.Discount = Discount;
    }
}
