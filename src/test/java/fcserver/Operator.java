package fcserver;

/** Test-only: what an operator does by hand in the backend replacement's store. */
public class Operator {
    /** Gives a user VIP until the given time. */
    public static void setVip(FcServer server, String userName, long until) {
        synchronized (server) {
            server.users.get(userName).vipUntil = until;
        }
    }
}
