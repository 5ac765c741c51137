/*
 * Callback for list items tied to a file path, reporting clicks and delete requests with an id.
 */
package com.obvotec.photokeyboard.listeners;

import android.view.View;

public interface OnRecyclerPathClick {
    void onClick(int position, View view, String path, int type);
    void onDelete(int position, int id, String path);
}
