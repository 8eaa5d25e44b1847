package stubserver;

/** The credit area's routes (filled in by the credit screens' issue). */
public class CreditApi {

    static void register(StubServer s) {
    }
}
