/*
 * Declares three fixed int constants named after WorkManager alarm, job service and test settings.
 */
package unnamed;

public final class WorkManagerResourceIds {
  public static final int enable_system_alarm_service_default = 0x7f040004;
  public static final int enable_system_job_service_default = 0x7f040005;
  public static final int workmanager_test_configuration = 0x7f040006;
}
