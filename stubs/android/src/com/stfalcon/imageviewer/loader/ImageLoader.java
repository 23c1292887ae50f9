// Stand-in for com.stfalcon.imageviewer (not served): the app's code that loads one image into an
// ImageView of the StfalconImageViewer.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
