package com.valbetra.background.shared.task.result;

import java.io.Serializable;

/**
 * The content a background task produces as its result (for example an accounting report).
 */
public interface IsBackgroundTaskResultContent extends Serializable {
}
