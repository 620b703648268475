package com.net.feimiaoquan.classroot.core;

import stubserver.StubServer;

/**
 * The app's Application for Robolectric runs (Robolectric uses Test + the manifest's application
 * class when it exists): starts the stub server and the XMPP server first, so the app's start-up
 * work (OpenfireHelper reads its host once) already sees the local servers.
 */
public class TestYhApplication extends YhApplication {
    @Override
    public void onCreate() {
        StubServer.start();
        super.onCreate();
    }
}
