/*
 * Feeds the photo grid of the post screen from a list of local file paths. A literal "null" entry
 * shows the default picture as a placeholder tile. Every other entry is loaded through the shared
 * ImageLoader.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerix.yoclubs.R;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {
    private Context context;
    private List items;

    private ImageLoader imageLoader;

    public PicGridAdapter(Context context, List items,
            ImageLoader imageLoader) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, because convertView is not reused.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_photo_item, parent, false);
        ImageView imgView = (ImageView) itemView.findViewById(R.id.photo_item_image);
        String path = (String) items.get(position);
        if (path.equalsIgnoreCase("null")) {
            // place holder
            imgView.setImageResource(R.drawable.default_picture);
        } else {
            imageLoader.displayImage("file://" + path,
                    imgView);
        }

        return itemView;
    }

}
