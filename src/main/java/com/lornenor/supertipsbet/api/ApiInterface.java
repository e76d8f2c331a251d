package com.lornenor.supertipsbet.api;

import com.lornenor.supertipsbet.entity.ApiResponse;
import com.lornenor.supertipsbet.entity.AppResult;
import com.lornenor.supertipsbet.entity.SportItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("api/sports")
    Call<ApiResponse<List<SportItem>>> getSportList();

    /**
     * The category of the sport with this name: today's coupons when todayTips is true, the older
     * ones when false, one page of them.
     */
    @GET("api/tips")
    Call<AppResult> getDataWithPage(@Query("name") String name, @Query("today") boolean todayTips, @Query("page") int page);
}
