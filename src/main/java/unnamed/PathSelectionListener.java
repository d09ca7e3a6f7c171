package unnamed;

/**
 * The activity that a RestoreBackupDialog reports to when the user confirms the restore.
 */
public interface PathSelectionListener {
    void restoreFromPath(String path);
}
