package dalravex.engine;

/**
 * What IDCardManager.recognize reports: the card was read (or not), or the camera can't be used.
 */
public interface DataCallBack {
    void onCardDetected(boolean success);

    void onCameraDenied();
}
