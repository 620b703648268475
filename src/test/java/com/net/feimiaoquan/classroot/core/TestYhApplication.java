package com.net.feimiaoquan.classroot.core;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBHelper;
import com.net.feimiaoquan.redirect.resolverB.interface4.MC_ControlCenter;

import android.widget.Toast;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * The app's Application for Robolectric runs (Robolectric uses Test + the manifest's application
 * class when it exists): starts the stub server and the XMPP server first, so the app's start-up
 * work (OpenfireHelper reads its host once) already sees the local servers. Robolectric makes a
 * new app for each test in one JVM, so what a process keeps in statics, bound to an earlier test's
 * app (its screens, chat database, location, trace and sensor services), starts afresh as on a phone.
 * The app shows toasts from its request threads (they have loopers, as on a phone); Robolectric
 * keeps the shown toasts in a plain list, so it is made a synchronized one: a toast added while
 * another thread added or the test read could leave a null as the latest toast.
 */
public class TestYhApplication extends YhApplication {
    @Override
    public void onCreate() {
        StubServer.start();
        activityList.clear();
        bangdingList.clear();
        paobuList.clear();
        MC_ControlCenter.locationService = null;
        MC_ControlCenter.traceService = null;
        MC_ControlCenter.systemService = null;
        try {
            Field toasts = ShadowApplication.class.getDeclaredField("shownToasts");
            toasts.setAccessible(true);
            toasts.set(Shadow.extract(this), Collections.synchronizedList(new ArrayList<Toast>()));
            Field db = DBHelper.class.getDeclaredField("mInstance");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
