/*
 * Callback that receives each Location handed to a listener.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.MapTransferStation;

import android.location.Location;

/**
 * 定位监听
 */

public interface IOnLocationListener
{
    void onLocation(Location location);
}
