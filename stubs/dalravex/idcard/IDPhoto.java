// Stand-in for the exocr ID card SDK's IDPhoto, its native photo recogniser: with no engine, no photo is recognised.
package dalravex.idcard;

import android.graphics.Bitmap;

import dalravex.exocrengine.EXIDCardResult;

public class IDPhoto {
    /**
     * null: no card found.
     */
    public EXIDCardResult photoRec(Bitmap bitmap) {
        return null;
    }
}
