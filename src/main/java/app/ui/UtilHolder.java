/*
 * A closed hierarchy of UI result states: the private constructor lets only nested classes such as
 * ErrorState extend it.
 */
package app.ui;

public abstract class UtilHolder {
    private UtilHolder() {
    }

    /**
     * A failure, with the message to show.
     */
    public static final class ErrorState extends UtilHolder {
        private final String message;

        public ErrorState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
