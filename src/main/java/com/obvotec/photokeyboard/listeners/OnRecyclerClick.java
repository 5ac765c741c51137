/*
 * Callback that reports a clicked list item's position, its view and an integer type code.
 */
package com.obvotec.photokeyboard.listeners;

import android.view.View;

public interface OnRecyclerClick {
    void onClick(int position, View view, int type);
}
