package stubserver;

import stubserver.StubServer.Req;

/** The branches of the run records and achievements: records, statistics, best results, calendar, medals, leaderboards, shoes, devices. */
final class RecordsServlets {

    private RecordsServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
