/*
 * Holds one process-wide flag that starts false until other code sets it.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

public final class GlobalState {
    public static Boolean sAllPermissionsOpend = false;//所有权限是否都打开了
}
