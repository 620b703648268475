package stubserver;

import stubserver.StubServer.Req;

/** The branches of the run-group jobs: groups, members, applications, notices, group activities and statistics. */
final class GroupServlets {

    private GroupServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
