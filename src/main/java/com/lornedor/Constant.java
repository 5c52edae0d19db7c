/*
 * Gives callers one static network check: it fetches the connectivity service from the given
 * context and hands it to MarshmallowPermission.
 */
package com.lornedor;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lornedor.activity.MarshmallowPermission;

public class Constant {

    public static boolean isNetworkAvailable(Context context) {
        return MarshmallowPermission.isNetworkAvailable(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }
}
