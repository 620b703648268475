package stubserver;

import stubserver.StubServer.Req;

/** The branches of the friends and chat jobs: friend lists, requests, user pages, friend settings, blacklist, follows. */
final class FriendServlets {

    private FriendServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
