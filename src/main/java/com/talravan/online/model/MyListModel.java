package com.talravan.online.model;

/**
 * No setters; the constructor sets every field, and drawableid may be null because it is boxed.
 */
public class MyListModel {
    Integer drawableid;
    String text;
    String intallurl;

    public MyListModel(Integer drawableid, String text, String intallurl) {
        this.drawableid = drawableid;
        this.text = text;
        this.intallurl = intallurl;
    }

    public Integer getdrawableid() {
        return drawableid;
    }

    public String gettext() {
        return text;
    }

    public String getintallurl() {
        return intallurl;
    }
}
