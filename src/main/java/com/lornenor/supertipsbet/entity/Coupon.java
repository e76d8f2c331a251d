/*
 * Coupon whose date and name pass through Security.Decrypt on every read, while its information
 * text and match list are returned exactly as stored.
 */
package com.lornenor.supertipsbet.entity;

import com.lornenor.supertipsbet.api.Security;

import java.util.List;

public class Coupon {
    private String Date;
    private String Information;
    private List<Match> MatchList;
    private String Name;

    public String getDate() {
        // Any exception from Security.Decrypt is printed and turned into an empty string, so
        // callers cannot tell a failed read from an empty date; getName follows the same rule.
        try {
            return Security.Decrypt(this.Date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getInformation() {
        return this.Information;
    }

    public List<Match> getMatchList() {
        return this.MatchList;
    }

    public String getName() {
        try {
            return Security.Decrypt(this.Name);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setInformation(String information) {
        this.Information = information;
    }

    public void setMatchList(List<Match> list) {
        this.MatchList = list;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
