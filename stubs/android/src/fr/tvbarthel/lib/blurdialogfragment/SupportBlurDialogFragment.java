// Stand-in for fr.tvbarthel.lib.blurdialogfragment (not served), as an androidx DialogFragment.
// While the dialog shows, the activity behind it is covered by a blurred copy of itself: a
// snapshot of the activity's window scaled down by getDownScaleFactor(), box-blurred with
// getBlurRadius() and scaled back up. isDimmingEnable() darkens it as well, and isActionBarBlurred()
// decides whether the action bar area is covered too. The cover is removed when the dialog is
// dismissed. isDebugEnable() logs the blur time. The blur is always done in Java (there is no
// RenderScript here), so isRenderScriptEnable() is kept only for the subclasses to override.
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public class SupportBlurDialogFragment extends DialogFragment {

    private static final String TAG = "SupportBlurDialogFrag";

    private ImageView mBlurredView;

    protected boolean isDebugEnable() {
        return false;
    }

    protected boolean isDimmingEnable() {
        return false;
    }

    protected boolean isActionBarBlurred() {
        return false;
    }

    protected float getDownScaleFactor() {
        return 4f;
    }

    protected int getBlurRadius() {
        return 8;
    }

    protected boolean isRenderScriptEnable() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBlurredView == null) {
            addBlurredView();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredView();
    }

    @Override
    public void onDestroyView() {
        removeBlurredView();
        super.onDestroyView();
    }

    private void addBlurredView() {
        Activity activity = getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        long start = System.currentTimeMillis();

        int top = 0;
        if (!isActionBarBlurred()) {
            View content = decor.findViewById(android.R.id.content);
            if (content != null) {
                int[] location = new int[2];
                content.getLocationInWindow(location);
                top = location[1];
            }
        }
        Rect area = new Rect(0, top, decor.getWidth(), decor.getHeight());
        if (area.height() <= 0) {
            return;
        }

        float scale = Math.max(1f, getDownScaleFactor());
        int width = Math.max(1, (int) (area.width() / scale));
        int height = Math.max(1, (int) (area.height() / scale));
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / scale, 1f / scale);
        canvas.translate(-area.left, -area.top);
        decor.draw(canvas);
        boxBlur(small, Math.max(0, getBlurRadius()));
        if (isDimmingEnable()) {
            new Canvas(small).drawColor(Color.argb(100, 0, 0, 0));
        }

        mBlurredView = new ImageView(activity);
        mBlurredView.setScaleType(ImageView.ScaleType.FIT_XY);
        mBlurredView.setImageBitmap(small);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(area.width(), area.height());
        params.topMargin = area.top;
        decor.addView(mBlurredView, params);

        if (isDebugEnable()) {
            Log.d(TAG, "blur of " + width + "x" + height + " radius " + getBlurRadius() + " took "
                    + (System.currentTimeMillis() - start) + " ms");
        }
    }

    private void removeBlurredView() {
        if (mBlurredView != null && mBlurredView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBlurredView.getParent()).removeView(mBlurredView);
        }
        mBlurredView = null;
    }

    /** One horizontal and one vertical pass of a box blur of the given radius, in place. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurPass(pixels, out, w, h, radius, true);
        blurPass(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
