/*
 * Callback pair that a dialog invokes for its positive and negative actions.
 */
package com.obvotec.photokeyboard.listeners;

public interface DialogActionListener
{
    void OnPositive();
    void OnOnNegative();
}
