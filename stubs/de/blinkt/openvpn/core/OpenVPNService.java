// Stand-in for the OpenVPN library's VPN service: it tunnels nothing, and stopVPN stops it.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenVPNService extends Service {
    private final OpenVPNManagement management = replaceConnection -> {
        stopSelf();
        return true;
    };

    public OpenVPNManagement getManagement() {
        return management;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
