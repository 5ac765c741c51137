/*
 * Shows the drawables of SaveConstant.myImageList in a two-column grid. Tapping one logs an event
 * and loads the saved Keyboard from BaseApp's preferences. It then sets the flag to "drawable",
 * stores the drawable's id and saves the Keyboard back. PhotoKeyboardService reads that flag and
 * id when it next builds its view.
 */
package com.obvotec.photokeyboard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvotec.photokeyboard.MainActivity;
import com.obvotec.photokeyboard.R;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.utils.BaseApp;
import com.obvotec.photokeyboard.utils.SaveConstant;

/**
 * Themes: a grid of the pictures in SaveConstant.myImageList; the one chosen becomes the
 * keyboard background.
 */
public class ThemeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // 2 is the number of columns in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView.findViewById(R.id.img)).setImageResource(SaveConstant.myImageList[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind time, so a
                        // recycled holder uses its current row.
                        setTheme(SaveConstant.myImageList[holder.getAdapterPosition()]);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return SaveConstant.myImageList.length;
            }
        });
        return view;
    }

    private void setTheme(int drawable) {
        MainActivity.mFirebaseAnalytics.logEvent("fragment_theme_set", null);
        // This is a read-modify-write: the other saved settings, such as colours and font, are
        // kept.
        Keyboard keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        // When the flag matches "drawable" (ignoring case), the keyboard uses the drawable id
        // instead of the saved image URI.
        keyboard.setFlag("drawable");
        keyboard.setKeyBackgroundImageDrawable(drawable);
        // The saved value is picked up the next time the keyboard service builds its input view.
        BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
        Toast.makeText(getActivity(), R.string.theme_set, Toast.LENGTH_SHORT).show();
    }
}
