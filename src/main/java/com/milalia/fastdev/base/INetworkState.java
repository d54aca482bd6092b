/*
 * Declares registration for network state changes and a query that returns internet availability
 * as text.
 */
package com.milalia.fastdev.base;

public interface INetworkState {

    public void onNetwrokStateRegist();

    public String haveInternet();
}
