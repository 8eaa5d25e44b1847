package stubserver;

/** The bill area's routes (filled in by the bill screens' issue). */
public class BillApi {

    static void register(StubServer s) {
    }
}
