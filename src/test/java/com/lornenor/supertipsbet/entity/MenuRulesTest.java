/*
 * Plain JUnit tests of the static menu rules in MenuItem, SportItem and SubscriptionItem, fed by
 * eight sports with menu ids 820 to 827 and icons icon0 to icon7. They pin down how GetDataSource
 * splits sports into Free, Vip and Offer groups and orders them, how a menu type follows from the
 * name, and how subscription product ids are built from a menu id and a month count.
 */
package com.lornenor.supertipsbet.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuRulesTest {

    @Before
    public void fillSportList() {
        MenuItem.SportList.clear();
        String[] names = {"Football", "VIP Exclusive", "Elite VIP", "ALL PACKAGE", "GOLD PACKAGE", "SILVER PACKAGE", "DIAMOND PACKAGE", "Tennis"};
        for (int i = 0; i < names.length; i++) {
            // The menu id is 820 plus the index, so GOLD PACKAGE at index 4 gets id 824 and icon
            // "icon4".
            MenuItem.SportList.add(new SportItem(names[i], "icon" + i, false, 820 + i));
        }
    }

    private static List<String> names(List<MenuItem> items) {
        List<String> names = new ArrayList<>();
        for (MenuItem item : items) {
            names.add(item.getMenuName());
        }
        return names;
    }

    @Test
    public void dataSourcesSplitAndOrderTheSports() {
        // The two VIP sports come out in the reverse of their SportList order.
        assertEquals(Arrays.asList("Elite VIP", "VIP Exclusive"), names(MenuItem.GetDataSource("Vip")));
        assertEquals(Arrays.asList("Football", "Tennis"), names(MenuItem.GetDataSource("Free")));
        // The match is case-sensitive: lower-case "vip" is not a known group, and it yields all
        // eight sports.
        assertEquals(8, MenuItem.GetDataSource("vip").size());

        List<MenuItem> offers = MenuItem.GetDataSource("Offer");
        // Offers follow a fixed order, not SportList order, where they stand as ALL, GOLD, SILVER,
        // DIAMOND.
        assertEquals(Arrays.asList("SILVER PACKAGE", "DIAMOND PACKAGE", "GOLD PACKAGE", "ALL PACKAGE"), names(offers));
        assertEquals("Elite Vip + Exclusive Vip Packages", offers.get(0).getMenuDescription());
        assertEquals("Over-Under Vip + Fixed Vip + Moderate 10+ Odds Vip Packages", offers.get(1).getMenuDescription());
        assertEquals("HT-FT Vip + Correct Score Vip + Topless 50+ Odds Vip Packages", offers.get(2).getMenuDescription());
        assertEquals("All Vip Packages", offers.get(3).getMenuDescription());

        MenuItem.SportList.clear();
        // An empty SportList gives an empty Free list rather than null.
        assertTrue(MenuItem.GetDataSource("Free").isEmpty());
    }

    @Test
    public void menuIdAndTypeLookups() {
        MenuItem gold = MenuItem.GetByMenuId(824);
        assertEquals("GOLD PACKAGE", gold.getMenuName());
        assertEquals("icon4", gold.getIcon());
        // No sport has id 1, so the lookup gives null.
        assertNull(MenuItem.GetByMenuId(1));

        assertEquals("OFFER", gold.getMenuType());
        // "VIP PACKAGE" counts as VIP even though it contains "PACKAGE".
        assertEquals("VIP", new MenuItem("VIP PACKAGE", 1, "", "").getMenuType());
        assertEquals("FREE", MenuItem.GetByMenuId(820).getMenuType());
    }

    @Test
    public void plansAndProductIds() {
        List<SubscriptionItem> plans = SubscriptionItem.GetDataSource(5);
        assertEquals(3, plans.size());
        // Product ids take the form subs_vip_<menu id>_month_<months>, with plans of 1, 3 and 6
        // months.
        assertEquals("subs_vip_5_month_1", plans.get(0).getSkuNumber());
        assertEquals("subs_vip_5_month_3", plans.get(1).getSkuNumber());
        assertEquals("subs_vip_5_month_6", plans.get(2).getSkuNumber());
        assertEquals("sub_3_months", plans.get(2).getIcon());
        assertEquals("6 Months Subscription", plans.get(2).getName());

        List<SubscriptionItem> all = SubscriptionItem.GetDataSourceAll();
        assertEquals(24, all.size());
        // 24 is 8 sports times 3 plans. Index 4 is the second sport (4 / 3 = 1, id 821) and its
        // second plan (4 % 3 = 1, three months).
        assertEquals("subs_vip_821_month_3", all.get(4).getSkuNumber());

        // The SKU follows the name alone: id 823 belongs to ALL PACKAGE in SportList, 832 is in no
        // list, and a free sport gets "".
        assertEquals("subs_exlusive", new SportItem("Elite VIP", "", true, 823).getSKU());
        assertEquals("subs_all", new SportItem("ALL PACKAGE", "", true, 832).getSKU());
        assertEquals("", new SportItem("Football", "", false, 822).getSKU());
    }
}
