/*
 * Subscription plan for a sport, with a SKU, display name, price, icon and nested offers. Both
 * static builders produce the same three plans per sport id: monthly, three months and six months.
 * Each SKU is derived as subs_vip_<id>_month_<n>, and the price starts empty. GetDataSourceAll
 * repeats this for every sport in MenuItem.SportList.
 */
package com.lornenor.supertipsbet.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionItem implements Serializable {
    private String icon;
    private String name;
    /**
     * Nested plans of the same type; since the class is Serializable, whatever is stored here is
     * serialized with its parent.
     */
    private ArrayList<SubscriptionItem> offers;
    private String price;
    /**
     * Public as well as exposed through getSportId and setSportId, so it can be changed directly.
     */
    public int sportId;
    private String skuNumber;

    public SubscriptionItem(int sportId, String name, String skuNumber, String price, String icon, ArrayList<SubscriptionItem> offers) {
        this.sportId = sportId;
        this.name = name;
        this.skuNumber = skuNumber;
        this.price = price;
        this.icon = icon;
        this.offers = offers;
    }

    public static List<SubscriptionItem> GetDataSource(int sportId) {
        ArrayList<SubscriptionItem> arrayList = new ArrayList<>();
        // For sportId 12 this yields subs_vip_12_month_1, subs_vip_12_month_3 and
        // subs_vip_12_month_6, and each plan gets its own empty offers list.
        arrayList.add(new SubscriptionItem(sportId, "Monthly Subscription", "subs_vip_" + sportId + "_month_1", "", "sub_1_month", new ArrayList<>()));
        arrayList.add(new SubscriptionItem(sportId, "3 Months Subscription", "subs_vip_" + sportId + "_month_3", "", "sub_2_months", new ArrayList<>()));
        arrayList.add(new SubscriptionItem(sportId, "6 Months Subscription", "subs_vip_" + sportId + "_month_6", "", "sub_3_months", new ArrayList<>()));
        return arrayList;
    }

    public static List<SubscriptionItem> GetDataSourceAll() {
        ArrayList<SubscriptionItem> arrayList = new ArrayList<>();
        // Adds three entries per sport in SportList order, so N sports give 3N plans and an empty
        // SportList gives an empty list.
        for (SportItem sport : MenuItem.SportList) {
            arrayList.add(new SubscriptionItem(sport.getId(), "Monthly Subscription", "subs_vip_" + sport.getId() + "_month_1", "", "sub_1_month", new ArrayList<>()));
            arrayList.add(new SubscriptionItem(sport.getId(), "3 Months Subscription", "subs_vip_" + sport.getId() + "_month_3", "", "sub_2_months", new ArrayList<>()));
            arrayList.add(new SubscriptionItem(sport.getId(), "6 Months Subscription", "subs_vip_" + sport.getId() + "_month_6", "", "sub_3_months", new ArrayList<>()));
        }
        return arrayList;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSkuNumber() {
        return this.skuNumber;
    }

    public int getSportId() {
        return this.sportId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuNumber(String skuNumber) {
        this.skuNumber = skuNumber;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }
}
