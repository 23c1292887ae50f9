// Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter (see GPUImage):
// adds the brightness (-1 to 1) to each colour channel.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected ColorMatrix colorMatrix() {
        float shift = brightness * 255f;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
    }
}
