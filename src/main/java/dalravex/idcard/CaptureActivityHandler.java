package dalravex.idcard;

import android.os.Handler;
import android.os.Looper;

/**
 * The capture screen's handler on the main thread.
 */
public final class CaptureActivityHandler extends Handler {
    CaptureActivityHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Focuses again, for the next card.
     */
    public void restartAutoFocus() {
        CameraManager.get().requestAutoFocus();
    }
}
