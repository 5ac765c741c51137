/*
 * Binds the bundled fonts into the same item_list rows and ViewHolder that FontOnlineAdapter uses.
 * The picture is hidden, and the sample "Abc" is drawn in a typeface loaded from the app's assets.
 * A tap reports the row to OnRecyclerClick with flag 1 in every case.
 */
package com.obvotec.photokeyboard.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.listeners.OnRecyclerClick;
import com.obvotec.photokeyboard.model.FontList;

import java.util.ArrayList;

/**
 * Lists the fonts bundled under assets/fonts, each shown in itself; a selected font is
 * highlighted.
 */
public class FontSystemAdapter extends RecyclerView.Adapter<FontOnlineAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<FontList> fontLists;
    private final OnRecyclerClick onRecyclerClick;

    public FontSystemAdapter(Context context, ArrayList<FontList> fontLists, OnRecyclerClick onRecyclerClick) {
        this.context = context;
        this.fontLists = fontLists;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public FontOnlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontOnlineAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final FontOnlineAdapter.ViewHolder holder, int position) {
        FontList fontList = fontLists.get(position);
        // The picture stays hidden for every row here, because holders of this adapter only ever
        // show text.
        holder.img.setVisibility(View.GONE);
        // The typeface is created on every bind from the path "fonts/" plus fontUrl; a fontUrl of
        // "a.ttf" loads "fonts/a.ttf". Typeface.createFromAsset throws if that asset does not
        // exist.
        holder.name.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontList.getFontUrl()));
        holder.name.setText("Abc");
        // Resource 0 clears a highlight left over from the entry the recycled row showed before.
        holder.itemView.setBackgroundResource(fontList.isSelectStatus() ? R.drawable.apply_theme_btn : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike FontOnlineAdapter, there is no mode here: the flag is always 1.
                onRecyclerClick.onClick(holder.getAdapterPosition(), v, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontLists.size();
    }
}
