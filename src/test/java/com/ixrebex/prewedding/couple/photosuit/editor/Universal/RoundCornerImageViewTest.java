/*
 * Draws a Round_Corner_Image_View showing a solid blue 200x200 bitmap into an empty bitmap of the
 * same size and checks pixels. Native graphics mode makes the drawn pixels real. Pixels at two
 * opposite corners must be transparent, and the centre and the middle of the top edge must stay
 * blue.
 */
package com.ixrebex.prewedding.couple.photosuit.editor.Universal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundCornerImageViewTest {

    @Test
    public void clipsItsImageToRoundedCorners() {
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Round_Corner_Image_View view = new Round_Corner_Image_View(RuntimeEnvironment.getApplication());
        // FIT_XY stretches the image over the whole 200x200 view, so every pixel left blue comes
        // from the image.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(image);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);

        // A new ARGB_8888 bitmap starts fully transparent, so a transparent corner pixel means the
        // view drew nothing there.
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));

        assertEquals(Color.TRANSPARENT, drawn.getPixel(1, 1));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(198, 198));
        assertEquals(Color.BLUE, drawn.getPixel(100, 100));
        assertEquals(Color.BLUE, drawn.getPixel(100, 1));
    }
}
