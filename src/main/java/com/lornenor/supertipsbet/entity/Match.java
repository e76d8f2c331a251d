/*
 * Five plain texts of one match, each shown unchanged in CouponAdapter's match row; Gson fills
 * them by field name.
 */
package com.lornenor.supertipsbet.entity;

public class Match {
    private String AwayTeam;
    private String HomeTeam;
    private String Odds;
    private String Result;
    private String Tip;

    public String getAwayTeam() {
        return this.AwayTeam;
    }

    public String getHomeTeam() {
        return this.HomeTeam;
    }

    public String getOdds() {
        return this.Odds;
    }

    public String getResult() {
        return this.Result;
    }

    public String getTip() {
        return this.Tip;
    }
}
