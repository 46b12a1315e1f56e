package jp.co.welrovan.game;

import android.content.Context;

/**
 * Keeps the context that MainActivity gives it; nothing else of it is used yet.
 */
public class PermissionActivity {

    private static Context context = null;

    public static void setContext(Context context) {
        PermissionActivity.context = context;
    }
}
