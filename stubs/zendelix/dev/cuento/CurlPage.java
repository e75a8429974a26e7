package zendelix.dev.cuento;

import android.graphics.Bitmap;

/**
 * Stand-in for the page-curl renderer's page, which no registry serves. Sides: 1 front, 2 back,
 * 3 both. CurlView draws the front texture flat; no back is drawn.
 */
public class CurlPage {

	Bitmap mTexture;

	public void setTexture(Bitmap texture, int side) {
		// Side 2 alone is dropped here; the renderer's page stores it as the back texture.
		if ((side & 1) != 0) {
			mTexture = texture;
		}
	}

	public void setColor(int color, int side) {
		// The back tint of the real renderer; nothing here draws a back side.
	}

}
