package stubserver;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

/** The branches of the friends and chat jobs: friend lists, requests, user pages, friend settings, blacklist, follows. */
final class FriendServlets {

    private FriendServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "memberB through_friends_application": { // 通过好友验证: the request's id (sid)
                Row f = Servlets.db().find("friends", "id", r.p(0), "state", "0");
                if (f == null) {
                    return Servlets.o("success", "0").toString();
                }
                f.put("state", "1");
                return Servlets.o("success", "1").toString();
            }
            default:
                return null;
        }
    }
}
