package com.dorlaren.digitalclockwallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * The live wallpaper: draws the chosen clock face every second while it is visible.
 */
public class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    class ClockEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawRunner = this::draw;
        View clockScreen;
        private boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // A new face on each showing, so changed settings show.
                clockScreen = MainActivity.createClockScreen(ClockWallpaperService.this, false);
                draw();
            }
        }

        @Override
        public void onDestroy() {
            visible = false;
            handler.removeCallbacks(drawRunner);
            super.onDestroy();
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas gives null while the surface is not ready.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    clockScreen.draw(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) handler.postDelayed(drawRunner, 1000);
        }
    }
}
