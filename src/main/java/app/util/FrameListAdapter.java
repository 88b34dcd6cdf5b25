/*
 * Adapts a list to a RecyclerView by handing both holder creation and binding to a pluggable
 * ItemBinder. The adapter itself supplies only the item count, each row's item and the one layout
 * id that all rows share.
 */
package app.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of frames; its ItemBinder makes each row's holder from the item
 * layout and binds each row.
 */
public class FrameListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemBinder {
        void bind(Object holder, int position, Object item, List<Object> payloads);

        Object createViewHolder(ViewGroup parent, int viewType, int layoutId);
    }

    public final List<T> items;
    public final int layoutId;
    /**
     * Must be set before the list first lays out, since onCreateViewHolder and onBindViewHolder
     * call it without a null check.
     */
    public ItemBinder itemBinder;

    /**
     * Keeps the caller's list itself, so later changes to it show up in getItemCount and binding.
     */
    public FrameListAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) itemBinder.createViewHolder(parent, viewType, layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Payloads are always empty, so each bind is a full rebind of the row.
        itemBinder.bind(holder, position, items.get(position), Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
