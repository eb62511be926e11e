/*
 * Holds an integer drawable id, a display text and an install URL, set once in the constructor and
 * read back through three getters.
 */
package com.talravan.online.model;

public class MyListModel {
    Integer drawableid;
    String text;
    String installurl;

    public MyListModel(Integer drawableid, String text, String installurl) {
        this.drawableid = drawableid;
        this.text = text;
        this.installurl = installurl;
    }

    public Integer getdrawableid() {
        return drawableid;
    }

    public String gettext() {
        return text;
    }

    public String getinstallurl() {
        return installurl;
    }
}
