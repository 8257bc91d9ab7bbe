/*
 * Checks that the manifest guards the wallpaper service with BIND_WALLPAPER. It also checks that
 * the engine's draw fills a small bitmap-backed canvas with the picture. Native graphics mode
 * makes Robolectric really rasterize, so pixels can be read back.
 */
package com.jalnotix.live.wallpaper.snake;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NyanNyanServiceTest {
	/**
	 * Colour the picture is expected to give at both sampled corners.
	 */
	private static final int BBG1_COLOR = 0xffff8f00;

	@Test
	public void engineDrawsPictureFillingTheSurface() throws PackageManager.NameNotFoundException {
		NyanNyanService service = Robolectric.setupService(NyanNyanService.class);
		assertEquals(Manifest.permission.BIND_WALLPAPER, service.getPackageManager()
				.getServiceInfo(new ComponentName(service, NyanNyanService.class), 0).permission);

		Bitmap surface = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		((NyanNyanService.NyanEngine) service.onCreateEngine()).draw(new Canvas(surface));
		// Opposite corners (0,0) and (39,29) of the 40x30 surface both show the picture. This
		// proves it is stretched over the whole area, not drawn at its own size.
		assertEquals(BBG1_COLOR, surface.getPixel(0, 0));
		assertEquals(BBG1_COLOR, surface.getPixel(39, 29));
	}
}
