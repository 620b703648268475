package com.net.feimiaoquan.start;

import android.app.Activity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp -Dstart=true): starts the stub server
 * (and the XMPP server), launches the manifest's launcher activity, lets the app run through the
 * splash and start screens to the first screen that waits for the user, prints that screen and
 * its texts and saves a screenshot to target/start-screen.png. Skipped without -Dstart=true.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("start command: run with -Dstart=true", Boolean.getBoolean("start"));
        StubServer.start();
        List<String> opened = new ArrayList<String>();
        Activity screen = Phone.startApp(opened);
        for (String name : opened) {
            System.out.println("started " + name);
        }
        System.out.println();
        System.out.println("First screen waiting for the user: " + screen.getClass().getName());
        System.out.println("It shows:");
        for (String text : Phone.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = Phone.screenshot(screen, new File("target", "start-screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
