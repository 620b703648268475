/*
 * Declares an empty public class with no fields or methods.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

public class Adapter_Wodehuodong_saishi1 {}
