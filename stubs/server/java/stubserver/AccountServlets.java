package stubserver;

import stubserver.StubServer.Req;

/** The branches of the account and settings jobs (binding, passwords, profile, settings, update check, feibi rewards). */
final class AccountServlets {

    private AccountServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
