package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Horizontal counterpart of HeightExpandAnimation: the layout width rises from zero to targetWidth
 * with interpolatedTime, with one layout request per frame.
 */
public final class WidthExpandAnimation extends Animation {

    public final View view;
    public final int targetWidth;

    public WidthExpandAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // With a target of 120, the width is 90 at time 0.75. The final frame uses WRAP_CONTENT
        // rather than the measured target.
        view.getLayoutParams().width = interpolatedTime == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetWidth * interpolatedTime);
        view.requestLayout();
    }
}
