/*
 * Holds one static method that returns a fixed tag string.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.mymap;

public final class TestRuntimeTols
{
    public static final String BuildEntity()
    {
        return "Trance_1";
    }
}
