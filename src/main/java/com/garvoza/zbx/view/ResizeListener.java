/*
 * Callback interface with a single method taking four int arguments.
 */
package com.garvoza.zbx.view;

public interface ResizeListener {
    void OnResize(int i, int i2, int i3, int i4);
}
