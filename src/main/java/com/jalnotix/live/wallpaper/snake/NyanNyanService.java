/*
 * Provides a live wallpaper that decodes one bitmap per engine and redraws it only when the
 * surface changes or the wallpaper becomes visible. Nothing animates, so no draw loop, handler or
 * timer is kept.
 */
package com.jalnotix.live.wallpaper.snake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper that LoadActivity previews (Constant.SERVICE_NAME): its engine draws the
 * picture res/raw/bbg1 filling the surface.
 */
public class NyanNyanService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new NyanEngine();
	}

	class NyanEngine extends Engine {
		/**
		 * Decoded once, when the engine is built, through the outer service's resources. Each
		 * engine made by onCreateEngine holds its own copy.
		 */
		private final Bitmap picture = BitmapFactory.decodeResource(getResources(), R.raw.bbg1);

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Only becoming visible triggers a draw. Hiding the wallpaper draws nothing.
			if (visible) {
				drawFrame();
			}
		}

		private void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null while the surface is not ready. Unlocking is then skipped,
			// since there is no canvas to post.
			if (canvas != null) {
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		}

		void draw(Canvas canvas) {
			// A null source rect takes the whole bitmap, and the destination is the whole canvas,
			// so the picture is stretched. For example, a 40x30 canvas gets the image scaled to
			// exactly 40x30, whatever its own aspect ratio.
			canvas.drawBitmap(picture, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
		}
	}
}
