/*
 * ImageView that clips what it draws to a rounded rectangle the size of the view, with a fixed
 * corner radius of 30 canvas units. Every constructor creates the Path that onDraw rebuilds and
 * clips to on each draw.
 */
package com.ixrebex.prewedding.couple.photosuit.editor.Universal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint({"AppCompatCustomView"})
public class Round_Corner_Image_View extends ImageView {
    public RectF bounds;
    public float cornerRadius = 30.0f;
    public Path path;
    

    public Round_Corner_Image_View(Context context) {
        super(context);
        initPath();
    }

    public Round_Corner_Image_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public Round_Corner_Image_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    public final void initPath() {
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on each draw from the current size, so resizing needs no extra step; for
        // example, a 200x100 view gives a rect from (0,0) to (200,100).
        this.bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        this.path.reset();
        this.path.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image's pixels outside the rounded corners
        // are not drawn.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }
}
