package stubserver;

/** The auction area's routes and its TCP socket on s.socketPort (filled in by the auction screens' issue). */
public class AuctionApi {

    static void register(StubServer s) {
    }
}
