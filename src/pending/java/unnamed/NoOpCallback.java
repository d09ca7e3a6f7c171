package unnamed;

/**
 * A callback that stops the lifecycle as soon as it is started.
 */
public class NoOpCallback implements Listener3 {
  /**
   * Stopping inside onStart means the lifecycle never stays started, so onStop has nothing to
   * undo.
   */
  @Override
  public void onStart(Lifecycle2 lifecycle) { lifecycle.stop(); }

  @Override
  public void onStop(Lifecycle2 lifecycle) {}
}
