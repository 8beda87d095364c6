/*
 * Shows short Toasts: the int overload treats msg as a string resource id, and the String overload
 * shows the text directly.
 */
package com.quarora.data;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    public static void makeToast(Context context,int msg)
    {
        Toast toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void makeToast(Context context,String msg)
    {
        Toast toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        toast.show();
    }
}
