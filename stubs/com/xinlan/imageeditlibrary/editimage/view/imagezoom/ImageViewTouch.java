// Stand-in for the image-edit library's ImageViewTouch (not served by any registry).
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/** The image view of the Draw page; pinch zoom is only a flag here. */
public class ImageViewTouch extends ImageViewTouchBase {
    private boolean scaleEnabled;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }
}
