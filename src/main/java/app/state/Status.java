/*
 * Closed set of states: the private constructor limits subclasses to the nested Done and Idle
 * singletons and Error, which carries a message.
 */
package app.state;

public abstract class Status {
    private Status() {}

    public static final class Done extends Status {
        public static final Done INSTANCE = new Done();

        private Done() {}
    }

    public static final class Idle extends Status {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    /**
     * Unlike Done and Idle, Error is not final and is created per use.
     */
    public static class Error extends Status {
        private final String message;

        public Error(String str) {
            this.message = str;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
