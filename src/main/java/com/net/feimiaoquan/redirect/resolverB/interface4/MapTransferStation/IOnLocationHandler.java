/*
 * Getters for a location fix and its altitude, speed and accuracy.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.MapTransferStation;

import android.location.Location;

/**
 * 定位回调
 */

public interface IOnLocationHandler
{
    Location getLocation();
    double getAltitude();
    float getSpeed();
    float getAccuracy();
}
