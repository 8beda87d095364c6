/*
 * Contract for showing a message given as text or as a resource id.
 */
package com.quarora.data;

public interface ToastInterface {

    void makeToast(String context);
    void makeToast(int msg);
}
