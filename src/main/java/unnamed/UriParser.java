/*
 * Resolves a URI into a value, throwing ResolveException when it cannot.
 */
package unnamed;

import android.net.Uri;

public interface UriParser extends ValueSource {
  Object resolveUri(Uri uri, UriOptions options) throws ResolveException;
}
