/*
 * Returns the device's IP address as text. When Wi-Fi is enabled and connected, it converts the
 * WifiManager's integer address. Otherwise it scans the network interfaces for the first address
 * that is neither loopback nor link-local. It returns "ERROR" when none is found or enumeration
 * throws.
 */
package com.milalia.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

public class IPGet {

    /**
     * WiFi模式或者4G模式
     */
    public static String getIp(Activity mContext)  {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi being enabled does not mean it is connected. An unconnected adapter reports 0, so
        // the interfaces' address is used then.
        int wifiIp = wifiManager.getConnectionInfo().getIpAddress();
        if(wifiManager.isWifiEnabled() && wifiIp != 0){
            return intToIp(wifiIp);
        }else{
            return getLocalIpAddress();
        }

    }

    private static String intToIp(int i) {
        // The lowest byte is the first octet, so 0x0100A8C0 gives 192.168.0.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."  +(i >> 24 & 0xFF);
    }

    public static String getLocalIpAddress() {
        try {
            ArrayList<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni: nilist)
            {
                ArrayList<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address: ialist){
                    // The first match wins, in the order the system lists interfaces, so with
                    // several networks active the result may be an IPv6 address rather than IPv4.
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress())
                    {
                        return address.getHostAddress().toString();
                    }
                }
            }

        } catch (SocketException ex) {

        }

        // Failure is signalled by this string rather than null, so callers must compare against
        // "ERROR".
        return "ERROR";
    }
}
