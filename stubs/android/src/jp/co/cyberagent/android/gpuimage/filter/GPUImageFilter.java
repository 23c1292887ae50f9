// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter (see GPUImage): the plain
// filter draws the image unchanged, through the colour matrix that a subclass may set.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageFilter {

    protected ColorMatrix colorMatrix() {
        return new ColorMatrix();
    }

    public Bitmap apply(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
