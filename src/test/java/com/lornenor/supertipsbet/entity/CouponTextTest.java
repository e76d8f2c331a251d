/*
 * Fetches page 0 of older Football tips from the TipsServer and checks that Coupon's getters give
 * the decrypted name and date. It also checks that BetsByDateResult.getByName finds a coupon by
 * its decrypted name, and that a Coupon whose name was set as plain text reads back as empty, as
 * does its unset date.
 */
package com.lornenor.supertipsbet.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lornenor.supertipsbet.TipsServerSupport;
import com.lornenor.supertipsbet.api.ApiClient;
import com.lornenor.supertipsbet.api.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponTextTest {

    @Test
    public void serverCouponsDecryptAndAreFoundByName() throws Exception {
        TipsServerSupport.start();
        List<Coupon> coupons;
        try {
            // execute() runs the call on this thread, so there is no looper to idle, and the
            // server can be stopped right after.
            AppResult result = ApiClient.getClient().create(ApiInterface.class).getDataWithPage("Football", false, 0).execute().body();
            coupons = result.getCategoryList().get(0).getCouponList();
        } finally {
            TipsServerSupport.stop();
        }
        Coupon coupon = coupons.get(0);
        assertEquals("Weekend Coupon", coupon.getName());
        assertEquals(LocalDate.now().minusDays(1).toString(), coupon.getDate());

        BetsByDateResult byDate = new BetsByDateResult();
        byDate.setCouponList(coupons);
        assertSame(coupon, byDate.getByName("Weekend Coupon"));
        assertNull(byDate.getByName("Banker Coupon"));

        Coupon plain = new Coupon();
        plain.setName("Weekend Coupon");
        // A plain name set directly is not read back, and the getter gives "" instead.
        assertEquals("", plain.getName());
        assertEquals("", plain.getDate());
    }
}
