/*
 * Names the three pull-to-refresh behaviours a screen can select.
 */
package velbetor.matka.uniwebview;

/**
 * Pull-To-Refresh modes.
 */
public enum PullToRefreshMode {
    ENABLED, PROGRESS, DISABLED
}
