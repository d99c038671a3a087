package dalravex.engine;

/**
 * A callback for a caller that shows its own view on the capture screen: the screen stays open
 * after each card and reports the light level too.
 */
public abstract class ViewEvent implements DataCallBack {
    public abstract void onLightChanged(float value);
}
