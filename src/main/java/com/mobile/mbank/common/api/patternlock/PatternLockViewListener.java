/*
 * Callbacks a pattern view raises as a pattern is started, extended, completed or cleared.
 */
package com.mobile.mbank.common.api.patternlock;

import java.util.List;

public interface PatternLockViewListener {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
