/*
 * Singleton options value with no state. The constructor ignores its NullOptions argument, equals
 * treats every NoOpOptions as equal, and hashCode is a constant 0, which keeps the two consistent.
 */
package app.games.client;

public final class NoOpOptions {
    public static final NoOpOptions INSTANCE = new NoOpOptions(new NullOptions((OptionsBuilder) null));

    private NoOpOptions(NullOptions options) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (NoOpOptions.class != other.getClass()) {
            return false;
        } else {
            NoOpOptions that = (NoOpOptions) other;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
