/*
 * Marker interface with no methods, passed with a URI to resolveUri.
 */
package unnamed;

public interface UriOptions {
}
