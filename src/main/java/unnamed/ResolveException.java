/*
 * Checked exception that UriParser.resolveUri throws when it cannot resolve a URI.
 */
package unnamed;

public class ResolveException extends Exception {
}
