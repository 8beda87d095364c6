/*
 * A single callback with no arguments for a tap on a service.
 */
package com.quarora.ui.common;

public interface ServiceOnClick {
    void onServiceClick();
}
