/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

class ResultHandler {
}
