/*
 * Contract taking a float drag position plus open and close notifications.
 */
package com.garvoza.zbx.view;

public interface HeaderSlideCallback {

    void drag(float position);

    void open();

    void close();
}
