/*
 * Runnable that stores an owner, enabled flag, URI, origin and app id when built, and when run
 * passes them unchanged to the static EventOwner.handleEvent on the executing thread.
 */
package unnamed;

import android.net.Uri;

public final class EventTask implements Runnable {
  public final boolean enabled;
  public final EventOwner owner;
  public final String origin;
  public final Uri uri;
  public final String appId;

  public EventTask(EventOwner owner, boolean enabled, Uri uri, String origin, String appId) {
    this.owner = owner;
    this.enabled = enabled;
    this.uri = uri;
    this.origin = origin;
    this.appId = appId;
  }

  @Override
  public final void run() {
    EventOwner.handleEvent(this.owner, this.enabled, this.uri, this.origin, this.appId);
  }
}
