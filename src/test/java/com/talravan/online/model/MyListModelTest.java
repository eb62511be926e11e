/*
 * Checks that a MyListModel built with a null first argument gives null from getdrawableid and
 * keeps its text and install URL.
 */
package com.talravan.online.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class MyListModelTest {
    @Test
    public void entryWithoutIcon() {
        MyListModel entry = new MyListModel(null, "VPN", "url");
        assertNull(entry.getdrawableid());
        assertEquals("VPN", entry.gettext());
        assertEquals("url", entry.getinstallurl());
    }
}
