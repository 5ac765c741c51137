/*
 * Binds FontList entries to item_list rows. Each row gets the font's picture (loaded by Glide),
 * its name, and the highlight background when selectStatus is set. A tap sends the holder's
 * position, the view and a flag to the shared OnRecyclerClick. The flag is 1 when mode equals
 * "free" and 0 for any other mode. The nested ViewHolder is also used by FontSystemAdapter.
 */
package com.obvotec.photokeyboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.listeners.OnRecyclerClick;
import com.obvotec.photokeyboard.model.FontList;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists fonts by their picture and name. In mode "online" a tap reports flag 0 (download), in
 * mode "free" flag 1 (choose); a selected font is highlighted.
 */
public class FontOnlineAdapter extends RecyclerView.Adapter<FontOnlineAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<FontList> fontLists;
    private final String mode;
    private final OnRecyclerClick onRecyclerClick;

    public FontOnlineAdapter(Context context, ArrayList<FontList> fontLists, File[] files, String mode, OnRecyclerClick onRecyclerClick) {
        this.context = context;
        // The list is held by reference, so changes the caller makes to it show up after the
        // caller notifies this adapter.
        this.fontLists = fontLists;
        this.mode = mode;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FontList fontList = fontLists.get(position);
        Glide.with(context).load(fontList.getFontImage()).into(holder.img);
        holder.name.setText(fontList.getFontName());
        // Resource 0 removes the background. This matters because a recycled row may still carry
        // the highlight from the entry it showed before.
        holder.itemView.setBackgroundResource(fontList.isSelectStatus() ? R.drawable.apply_theme_btn : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects moves made after binding. A
                // null mode would throw here. Any mode other than "free", for example "online",
                // sends 0.
                onRecyclerClick.onClick(holder.getAdapterPosition(), v, mode.equals("free") ? 1 : 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontLists.size();
    }

    /**
     * Looks up the picture and name views once per inflated row, so binding does not search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }
}
