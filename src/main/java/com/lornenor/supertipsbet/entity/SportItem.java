/*
 * Sport or tip category with a name, icon, numeric id and VIP flag; the id also selects a fixed
 * SKU string through getSKU.
 */
package com.lornenor.supertipsbet.entity;

public class SportItem {
    private String Icon;
    private int Id;
    private String Name;
    /**
     * Held apart from the name; MenuItem sorts sports into menus by name keywords, not by this
     * flag.
     */
    private boolean IsVip;

    public SportItem(String name, String icon, boolean isVip, int id) {
        this.Name = name;
        this.Icon = icon;
        this.IsVip = isVip;
        this.Id = id;
    }

    public String getIcon() {
        return this.Icon;
    }

    public int getId() {
        return this.Id;
    }

    public String getName() {
        return this.Name;
    }

    /**
     * Only the ten ids 823 through 832 have a SKU; every other id returns an empty string.
     */
    public String getSKU() {
        switch (getId()) {
            case 823:
                return "subs_exlusive";
            case 824:
                return "subs_over_under_new";
            case 825:
                return "subs_moderate_10_odds";
            case 826:
                return "subs_topless_50_odds";
            case 827:
                return "subs_correct_score";
            case 828:
                return "subs_ht_ft";
            case 829:
                return "subs_star";
            case 830:
                return "subs_gold";
            case 831:
                return "subs_diamond";
            case 832:
                return "subs_all";
            default:
                return "";
        }
    }

    public boolean isVip() {
        return this.IsVip;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setVip(boolean isVip) {
        this.IsVip = isVip;
    }
}
