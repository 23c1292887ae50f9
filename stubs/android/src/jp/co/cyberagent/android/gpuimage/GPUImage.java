// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (served, but it renders with OpenGL ES
// 2.0, which the host doesn't have): what picasso-transformations' GPU filters call. It applies
// the filter to the image in software and returns a new bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(image);
    }
}
