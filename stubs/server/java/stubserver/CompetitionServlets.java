package stubserver;

import stubserver.StubServer.Req;

/** The branches of the competitions and challenges: sign-ups, packages, challenge runs, winners, my activities. */
final class CompetitionServlets {

    private CompetitionServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
