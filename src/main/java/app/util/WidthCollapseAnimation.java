package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Horizontal counterpart of HeightCollapseAnimation: the layout width falls linearly from
 * startWidth, and the view is set to GONE on the final frame, which leaves its width at the last
 * partial value.
 */
public final class WidthCollapseAnimation extends Animation {

    public final View view;
    public final int startWidth;

    public WidthCollapseAnimation(View view, int startWidth) {
        this.view = view;
        this.startWidth = startWidth;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // For example, a startWidth of 120 at time 0.5 gives 120 - 60 = 60 px.
            view.getLayoutParams().width = startWidth - (int)(startWidth * interpolatedTime);
            view.requestLayout();
        }
    }
}
