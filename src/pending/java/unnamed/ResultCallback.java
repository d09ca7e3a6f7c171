/*
 * Single-method callback receiving a CompleteResult whose value is typed T.
 */
package unnamed;

public interface ResultCallback<T> {
  void onResult(CompleteResult<T> completeResult);
}
