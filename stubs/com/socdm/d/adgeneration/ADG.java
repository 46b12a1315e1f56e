/*
 * Stand-in for AdGeneration's ad view, which no registry here serves: an empty view for one
 * location id that keeps whether it is running. It loads and shows no ad.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {

    private String locationId;
    private boolean running = false;

    public ADG(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationId() {
        return locationId;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void stop() {
        running = false;
    }
}
