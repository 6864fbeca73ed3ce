package com.valbetra.background.server.monitor;

/**
 * Follows the progress of a background task, such as an export that writes data items to a sheet.
 */
public interface IsBackgroundTaskProgressMonitor {
}
