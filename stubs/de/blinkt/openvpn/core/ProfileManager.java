// Stand-in for the OpenVPN library's ProfileManager.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.preference.PreferenceManager;

public class ProfileManager {
    public static void setConntectedVpnProfileDisconnected(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("connected_profile").commit();
    }
}
