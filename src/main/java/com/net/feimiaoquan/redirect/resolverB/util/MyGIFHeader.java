/*
 * Subclass of Glide's GifHeader that adds only an empty package-private method.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import com.bumptech.glide.gifdecoder.GifHeader;

public class MyGIFHeader extends GifHeader {

    void fun() {
    }
}
