/*
 * Builds menu entries from the shared static SportList, picking sports by case-sensitive keywords
 * in their names. GetDataSource filters by type, wraps each matching SportItem's name, id and icon
 * in a new MenuItem, and sorts the VIP and offer lists. GetByMenuId and getMenuType rely on the
 * same keywords, so SportList must be filled before any lookup returns results.
 */
package com.lornenor.supertipsbet.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class MenuItem {
    /**
     * Shared by every caller and read by SubscriptionItem; while it is empty, every menu list is
     * empty and GetByMenuId returns null.
     */
    public static ArrayList<SportItem> SportList = new ArrayList<>();
    private String icon;
    private String menuDescription;
    private int menuId;
    private String menuName;

    public MenuItem(String menuName, int menuId, String icon, String menuDescription) {
        this.menuName = menuName;
        this.menuId = menuId;
        this.icon = icon;
        this.menuDescription = menuDescription;
    }

    public static MenuItem GetByMenuId(int menuId) {
        // An empty type falls through to the branch that lists every sport, so any id in SportList
        // can be found, and the first match wins.
        for (MenuItem item : GetDataSource("")) {
            if (item.getMenuId() == menuId) {
                return item;
            }
        }
        return null;
    }

    public static List<MenuItem> GetDataSource(String type) {
        if (SportList.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<MenuItem> arrayList = new ArrayList<>();
        // Type matching is exact; an unknown or null type lists all sports unsorted in SportList
        // order.
        if (Objects.equals(type, "Vip")) {
            for (SportItem sport : SportList) {
                if (sport.getName().contains("VIP")) {
                    arrayList.add(new MenuItem(sport.getName(), sport.getId(), sport.getIcon(), ""));
                }
            }
            // "Elite VIP" entries come first
            Collections.sort(arrayList, new Comparator<MenuItem>() {
                @Override
                public int compare(MenuItem first, MenuItem second) {
                    if (first.getMenuName().contains("Elite VIP")) {
                        return -1;
                    }
                    return second.getMenuName().contains("Elite VIP") ? 1 : 0;
                }
            });
        } else if (Objects.equals(type, "Offer")) {
            for (SportItem sport : SportList) {
                if (sport.getName().contains("PACKAGE")) {
                    // Description comes from the first keyword found in the order GOLD, DIAMOND,
                    // ALL, SILVER, so a name holding several keywords gets the earliest one's
                    // text; with none it is empty.
                    arrayList.add(new MenuItem(sport.getName(), sport.getId(), sport.getIcon(), sport.getName().contains("GOLD") ? "HT-FT Vip + Correct Score Vip + Topless 50+ Odds Vip Packages" : sport.getName().contains("DIAMOND") ? "Over-Under Vip + Fixed Vip + Moderate 10+ Odds Vip Packages" : sport.getName().contains("ALL") ? "All Vip Packages" : sport.getName().contains("SILVER") ? "Elite Vip + Exclusive Vip Packages" : ""));
                }
            }
            Collections.sort(arrayList, new Comparator<MenuItem>() {

                // ALL is checked first, so any name containing ALL ranks 4 whatever else it holds;
                // names matching no keyword get 999 and sink to the end.
                private int getPackagePriority(String name) {
                    if (name.contains("ALL")) {
                        return 4;
                    }
                    if (name.contains("SILVER")) {
                        return 1;
                    }
                    if (name.contains("GOLD")) {
                        return 3;
                    }
                    return name.contains("DIAMOND") ? 2 : 999;
                }

                @Override
                public int compare(MenuItem first, MenuItem second) {
                    // Ascending priority: SILVER (1), DIAMOND (2), GOLD (3), ALL (4);
                    // Collections.sort is stable, so equal priorities keep SportList order.
                    return Integer.compare(getPackagePriority(first.getMenuName()), getPackagePriority(second.getMenuName()));
                }
            });
        } else if (Objects.equals(type, "Free")) {
            for (SportItem sport : SportList) {
                if (!sport.getName().contains("VIP") && !sport.getName().contains("PACKAGE")) {
                    arrayList.add(new MenuItem(sport.getName(), sport.getId(), sport.getIcon(), ""));
                }
            }
        } else {
            for (SportItem sport : SportList) {
                arrayList.add(new MenuItem(sport.getName(), sport.getId(), sport.getIcon(), ""));
            }
        }
        return arrayList;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getMenuDescription() {
        return this.menuDescription;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public String getMenuType() {
        // VIP is tested first, so a name containing both VIP and PACKAGE is typed VIP even though
        // GetDataSource also lists it under Offer.
        if (getMenuName().contains("VIP")) {
            return "VIP";
        }
        return getMenuName().contains("PACKAGE") ? "OFFER" : "FREE";
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMenuDescription(String menuDescription) {
        this.menuDescription = menuDescription;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
