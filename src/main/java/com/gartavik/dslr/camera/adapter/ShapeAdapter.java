/*
 * Binds the shape strip entirely from ShapeBlurActivity's static tables: the row at categoryIndex
 * gives both the item count and each thumbnail. A tap writes the matching shape index and raw
 * resource into the shared ShapeImageView, rebuilds its bitmaps, resets its position and redraws
 * it. Because the adapter keeps no list of its own, a change to categoryIndex shows only after
 * refresh rebinds the strip.
 */
package com.gartavik.dslr.camera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartavik.dslr.camera.R;
import com.gartavik.dslr.camera.ShapeBlurActivity;
import com.gartavik.dslr.camera.ShapeImageView;

/**
 * The strip of shape thumbnails of the current category; tapping one places that shape at the
 * centre of the photo.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.Holder> {
    private final Context context;
    private final RecyclerView recyclerView;

    public ShapeAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /** Binds the strip again, for a newly loaded photo. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(ShapeBlurActivity.simpleDrawableIds[ShapeBlurActivity.categoryIndex][position]);
    }

    @Override
    public int getItemCount() {
        return ShapeBlurActivity.simpleDrawableIds[ShapeBlurActivity.categoryIndex].length;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read from the tapped view at click time, so it matches what the
            // strip shows now rather than when the holder was bound.
            int position = recyclerView.getChildAdapterPosition(v);
            ShapeImageView view = ShapeBlurActivity.shapeImageView;
            view.shapeIndex = position;
            // Taken from the same categoryIndex row and position as the thumbnail, so the shape
            // loaded is the one that was tapped.
            view.shapeResId = ShapeBlurActivity.shapeRawIds[ShapeBlurActivity.categoryIndex][position];
            view.setupBitmaps();
            view.resetPosition();
            view.invalidate();
        }
    }
}
