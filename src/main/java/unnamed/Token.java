/*
 * An object with no state that is told apart only by identity.
 */
package unnamed;

public class Token {
}
