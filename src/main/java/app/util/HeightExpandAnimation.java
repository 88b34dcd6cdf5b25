package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view's layout height from zero to targetHeight in proportion to interpolatedTime and
 * requests a layout on each frame. willChangeBounds returns true because the view's bounds change.
 */
public final class HeightExpandAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public HeightExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // With a target of 200, the height is 100 at time 0.5. The last frame switches to
        // WRAP_CONTENT so that later content changes can resize the view.
        view.getLayoutParams().height = interpolatedTime == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }
}
