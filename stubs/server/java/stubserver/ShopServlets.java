package stubserver;

import stubserver.StubServer.Req;

/** The branches of the shop, orders, addresses, favourites, referral income, wallet and member level. */
final class ShopServlets {

    private ShopServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            default:
                return null;
        }
    }
}
