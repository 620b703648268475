/*
 * Declares an empty utility class with no members.
 */
package com.net.feimiaoquan.redirect.ResolverD.util;

public class IMUtil {
}
