/*
 * Handles a tap on one thumbnail in the editor's list. A tap on a new position reports the item to
 * the adapter's callback, records the position in the adapter's static selectedPosition and in
 * AppUtils.faceY, and redraws the list. Every tap, repeated or not, then collapses or expands the
 * filter options layout of the portrait or landscape edit screen, chosen by comparing
 * AppUtils.selectedTitle with the matching string resource.
 */
package app.editor.thumbnail;

import android.util.Log;
import android.view.View;

import com.ixrebex.prewedding.couple.photosuit.editor.All_Adapters.Thumbnail_Adapter;
import com.ixrebex.prewedding.couple.photosuit.editor.Landscape_Image_Edit_Activity;
import com.ixrebex.prewedding.couple.photosuit.editor.Portrait_Image_Edit_Activity;
import com.ixrebex.prewedding.couple.photosuit.editor.R;

import app.util.AppUtils;
import d.m.a.c.b_2;

public class ThumbnailClickListener implements View.OnClickListener 
{
    /**
     * Supplies the callback, the context used for string lookups, and the redraw.
     */
    public final Thumbnail_Adapter adapter;
    public final int position;
    public final b_2 thumbnailItem;

    public ThumbnailClickListener(Thumbnail_Adapter thumbnailAdapter,int position,b_2 thumbnailItem) 
    {
        adapter=thumbnailAdapter;
        this.position=position;
        this.thumbnailItem=thumbnailItem;
        
    }

    @Override
    public void onClick(View v)
    {
        Log.e("llll_test :","dsf");
        
    // A tap on the already selected thumbnail skips the callback and the redraw, so tapping it
    // twice reports it only once.
    if(Thumbnail_Adapter.selectedPosition!=position)
    {
        adapter.thumbnailCallback.onThumbnailClick(thumbnailItem.b);

        // The field is static, so every listener built for this adapter class sees one shared
        // value.
        Thumbnail_Adapter.selectedPosition=position;

        AppUtils.faceY=Thumbnail_Adapter.selectedPosition;
        // Rebinds every row so that both the old and the new selection refresh.
        adapter.notifyDataSetChanged();
    }

    // the first thumbnail hides the options layout, any other one shows it
    if(AppUtils.selectedTitle.equals(adapter.context.getResources().getString(R.string.portrait)))
    {
        if (position==0)
        {

            // Collapses only from VISIBLE; a layout that is GONE or INVISIBLE is left alone and
            // the method returns.
            if (Portrait_Image_Edit_Activity.filterOptionsLayout.getVisibility()!= View.VISIBLE)
            {
                return;
            }
            AppUtils.collapseVertically(Portrait_Image_Edit_Activity.filterOptionsLayout);
        }
        else
        {
            // Expands only from GONE, so an INVISIBLE layout is neither expanded nor collapsed.
            if (Portrait_Image_Edit_Activity.filterOptionsLayout.getVisibility()!= View.GONE)
            {
                return;
            }
            AppUtils.expandVertically(Portrait_Image_Edit_Activity.filterOptionsLayout);
        }
    }
    else if(AppUtils.selectedTitle.equals(adapter.context.getResources().getString(R.string.landscape)))
    {
        if (position==0)
        {

            if (Landscape_Image_Edit_Activity.filterOptionsLayout.getVisibility()!= View.VISIBLE)
            {
                return;
            }
            AppUtils.collapseVertically(Landscape_Image_Edit_Activity.filterOptionsLayout);
        }
        else
        {
            if (Landscape_Image_Edit_Activity.filterOptionsLayout.getVisibility()!= View.GONE)
            {
                return;
            }
            AppUtils.expandVertically(Landscape_Image_Edit_Activity.filterOptionsLayout);
        }
    }
}



}
