package stubserver;

import stubserver.StubServer.Req;

/** The branches of the posts, topics, columns and interaction messages. */
final class PostServlets {

    private PostServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
