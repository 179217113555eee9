/*
 * Shows a list of Category items in a RecyclerView, as list rows or as grid cells. Each item shows
 * its name, its video count followed by a localized suffix, and a remote image that Picasso loads.
 * onCreateViewHolder reads the layout type from ThemeHelper, and onBindViewHolder fills the cached
 * views of the holder. Taps are passed to an optional listener. clear and setCategories swap the
 * backing list and redraw every item.
 */
package com.talneria.videosongs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talneria.videosongs.models.Category;
import com.talneria.videosongs.utils.ThemeHelper;
import com.squareup.picasso.Picasso;

import talneria.com.ntrteluguoldsongs.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.CategoryViewHolder> {

    /**
     * The constructor and setCategories assign the caller's list reference, so the adapter
     * displays that same list object rather than a snapshot.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Optional; while it is null, taps on items do nothing.
     */
    private OnItemClickListener itemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, Category obj, int position);
    }

    public AdapterCategory(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        // The category and the bind-time position are captured by the click handler, so a tap
        // reports the item as it was when this row was last bound.
        final Category category = categories.get(position);
        holder.nameText.setText(category.category_name);
        // The count is made visible on every bind because holders are reused between rows.
        holder.videoCountText.setVisibility(View.VISIBLE);
        // For video_count 12 this shows "12 " followed by the video_count_text string resource.
        holder.videoCountText.setText(category.video_count + " " + context.getResources().getString(R.string.video_count_text));
        // The image file name is appended to a fixed upload path; ic_thumbnail shows until the
        // load finishes or if it fails.
        Picasso.get().load("http://media-host.example/upload/category/"+category.category_image).placeholder(R.drawable.ic_thumbnail).into(holder.thumbnail);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, category, position);
                }
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout type is read each time a holder is created, so a changed setting applies only
        // to newly created holders; reused ones keep their inflated layout.
        ThemeHelper themeHelper=new ThemeHelper(context);
        // Value 0 selects the list layout; any other value selects the grid layout.
        if(themeHelper.getCategoryLayoutType()==0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
            return new CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_grid, parent, false);
            return new CategoryViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Looks up the item views once per holder. Both item layouts need these ids, and lyt_parent
     * must be a LinearLayout, or the cast fails.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView videoCountText;
        public ImageView thumbnail;
        public LinearLayout parentLayout;

        public CategoryViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.category_name);
            videoCountText = (TextView) v.findViewById(R.id.video_count);
            thumbnail = (ImageView) v.findViewById(R.id.category_image);
            parentLayout = (LinearLayout) v.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Assigns a new empty list instead of emptying the current one, so the list the caller passed
     * in is left unchanged.
     */
    public void clear() {
        categories = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Redraws every item, with no per-item change animations.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * The field is read when a tap happens, so a listener set later also applies to rows already
     * bound.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

}
