package com.mitator.clocklivewallpaper;

import android.service.wallpaper.WallpaperService;

/** SKELETON: to be written. */
public class ClockWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
