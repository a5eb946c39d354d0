/*
 * Empty type whose constructor accepts an OptionsBuilder, possibly null, and ignores it.
 */
package app.games.client;

public final class NullOptions {
    NullOptions(OptionsBuilder builder) {
    }
}
