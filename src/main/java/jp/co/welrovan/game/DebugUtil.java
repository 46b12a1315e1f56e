package jp.co.welrovan.game;

import android.content.Context;

/**
 * Keeps the context that MainActivity gives it; nothing else of it is used yet.
 */
public class DebugUtil {

    private static Context context = null;

    public static void init(Context context) {
        DebugUtil.context = context;
    }
}
