package stubserver;

/** The loan area's routes (filled in by the loan screens' issue). */
public class LoanApi {

    static void register(StubServer s) {
    }
}
