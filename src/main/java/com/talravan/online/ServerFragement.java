/*
 * Static holders for a VPN service and a connected server name, shared across the app.
 */
package com.talravan.online;

import de.blinkt.openvpn.core.OpenVPNService;

public class ServerFragement {
    public static OpenVPNService mService;
    public static String connectedServer;
}
