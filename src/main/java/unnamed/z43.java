/*
 * Callback that receives a possibly null result on success.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface z43<V> {
  void onSuccess(@NullableDecl V result);

  void a(Throwable t);
}
