package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view's layout height linearly from startHeight toward zero as interpolatedTime runs
 * from 0 to 1. On the final frame it sets the view to GONE instead of setting the height to 0.
 */
public final class HeightCollapseAnimation extends Animation {

    public final View view;
    public final int startHeight;

    public HeightCollapseAnimation(View view, int startHeight) {
        this.view = view;
        this.startHeight = startHeight;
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
            // For example, a startHeight of 200 at time 0.25 gives 200 - 50 = 150 px.
            view.getLayoutParams().height = startHeight - (int)(startHeight * interpolatedTime);
            view.requestLayout();
        }
    }
}
