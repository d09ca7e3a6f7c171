/*
 * Passes each refresh call on to onRefresh of the fragment's manager field, which is read again at
 * every call.
 */
package unnamed;

public class HostRefresher {
   public final HostFragment<?> fragment;

   public HostRefresher(HostFragment<?> fragment) {
      this.fragment = fragment;
   }

   public void refresh() {
      this.fragment.manager.onRefresh();
   }
}
