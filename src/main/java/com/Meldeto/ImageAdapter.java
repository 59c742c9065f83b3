package com.Meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tcs.pps.R;

/**
 * The home grid's tiles: tile i shows images[i] above names[i] (gridview_item_list). There is one
 * tile per name, so images must hold at least as many entries as names.
 */
public class ImageAdapter extends BaseAdapter {
    private String[] names;
    private int[] images;
    private LayoutInflater inflater;

    public ImageAdapter(Context context, String[] names, int[] images) {
        this.names = names;
        this.images = images;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_item_list, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.gridItemImage);
        TextView textView = view.findViewById(R.id.gridItemText);
        imageView.setImageResource(images[i]);
        textView.setText(names[i]);
        return view;
    }
}
