/*
 * Lists the static MainActivity.getType3 entries, and reads that list afresh on every bind and
 * count. A null or empty list shows the no_app label and no rows. Each row gets the entry's icon
 * (loaded by Glide) and its name. A tap opens the entry's store link with ACTION_VIEW; when no app
 * can handle it, the user sees a toast.
 */
package com.obvotec.photokeyboard.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obvotec.photokeyboard.MainActivity;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.model.Type3Item;

/**
 * More Apps: the type3 entries of the ad settings, each with its icon and name; a tap opens its
 * store link, or says that nothing can open it.
 */
public class MoreAppFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        TextView empty = view.findViewById(R.id.empty);
        empty.setText(R.string.no_app);
        // The label's visibility is decided once, when the view is created, so later changes to
        // the list do not update it.
        empty.setVisibility(MainActivity.getType3 == null || MainActivity.getType3.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The item is final so the click listener keeps the entry bound here. The list
                // must still hold at least as many entries as getItemCount last reported.
                final Type3Item item = MainActivity.getType3.get(position);
                // Glide is tied to the fragment, so loads stop when the fragment is destroyed.
                Glide.with(MoreAppFragment.this).load(item.getAppIconImagePath()).into((ImageView) holder.itemView.findViewById(R.id.img));
                ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.getAppName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An ActivityNotFoundException from this call is caught below and
                            // turned into a toast.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPlaystoreLink())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list counts as zero rows, so onBindViewHolder never reads it.
                return MainActivity.getType3 == null ? 0 : MainActivity.getType3.size();
            }
        });
        return view;
    }
}
