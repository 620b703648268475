package com.net.feimiaoquan.shop;

import com.net.feimiaoquan.start.Phone;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;

/** Test-side helper of the shop tests: waiting for replies that show nothing on the screen. */
final class Shop {

    private Shop() {
    }

    /** The threads alive now; the app's requests started after this are the ones answered() waits for. */
    static Set<Thread> threads() {
        return new HashSet<Thread>(Thread.getAllStackTraces().keySet());
    }

    /**
     * Idles until the app's request threads started since before (its plain new Thread(...)s) have ended, then runs
     * their replies: for a tap whose reply changes nothing a user could wait for.
     */
    static void answered(Set<Thread> before) {
        assertTrue("the requests are answered", Phone.waitFor(() -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                    return false;
                }
            }
            return true;
        }, 8000));
        Phone.idle();
    }
}
