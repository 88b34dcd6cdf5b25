package com.ixrebex.prewedding.couple.photosuit.editor;

import android.os.Bundle;
import android.widget.LinearLayout;

/** Edit screen of a portrait frame; its filter options panel is collapsed and expanded by the thumbnails. */
public class Portrait_Image_Edit_Activity extends Image_Edit_Activity {

    /**
     * Static so the thumbnails can reach the panel; it refers to the portrait screen created last.
     */
    public static LinearLayout filterOptionsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterOptionsLayout = findViewById(R.id.filterOptionsLayout);
    }
}
