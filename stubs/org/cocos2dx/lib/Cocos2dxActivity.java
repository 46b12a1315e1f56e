/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It only puts the view
 * that onCreateView() returns on screen, as the engine does before it starts rendering.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
