// Stand-in for the Amir_Glide image loader: downloads an image off the UI thread, decodes it, optionally
// centre-crops it to the view's size and rounds its corners, then shows it in the ImageView.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Amir_Glide {
	private Options options;

	public Amir_Glide Initializer(BA ba) {
		return this;
	}

	/** The default set-up: nothing to change here. */
	public Amir_Glide Default() {
		return this;
	}

	public Request Load(String url) {
		return new Request().URL(url);
	}

	public Request LoadWith() {
		return new Request();
	}

	public Options getRO() {
		if (options == null) options = new Options();
		return options;
	}

	public Amir_Glide getGlide() {
		return this;
	}

	/** No memory cache is kept, so there is nothing to clear. */
	public void ClearMemory() {
	}

	public static class Transformation {
		boolean centerCrop;
		int radius, margin;

		public Transformation CenterCrop() {
			centerCrop = true;
			return this;
		}

		public Transformation RoundedCorners(int radius, int margin) {
			this.radius = radius;
			this.margin = margin;
			return this;
		}
	}

	public static class Options {
		public final Transformation TR = new Transformation();
		Transformation transformation;

		public Options Transform(Transformation transformation) {
			this.transformation = transformation;
			return this;
		}
	}

	public static class Request {
		private String url;
		private Transformation transformation;

		public Request URL(String url) {
			this.url = url;
			return this;
		}

		public Request Apply(Options options) {
			transformation = options.transformation;
			return this;
		}

		/** Loads the image on a background thread and sets it on the UI thread; a failure is only logged. */
		public void Into(ImageView view) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int w = view.getWidth() > 0 ? view.getWidth() : lp != null ? lp.width : 0;
			int h = view.getHeight() > 0 ? view.getHeight() : lp != null ? lp.height : 0;
			String source = url;
			Transformation t = transformation;
			Thread thread = new Thread(() -> {
				try (InputStream in = new URL(source).openStream()) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap == null) throw new IOException("not an image: " + source);
					Bitmap shown = t == null ? bitmap : transform(bitmap, t, w, h);
					BA.handler.post(() -> view.setImageBitmap(shown));
				} catch (IOException | RuntimeException e) {
					Log.w("Amir_Glide", "Cannot load " + source, e);
				}
			});
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Scales the bitmap to cover w x h (the bitmap's own size when unknown or without centre-crop) and rounds its
	 * corners, pixel by pixel, so that it works wherever the pixels can be read and written.
	 */
	static Bitmap transform(Bitmap bitmap, Transformation t, int w, int h) {
		int bw = bitmap.getWidth(), bh = bitmap.getHeight();
		if (!t.centerCrop || w <= 0 || h <= 0) {
			w = bw;
			h = bh;
		}
		float scale = Math.max((float) w / bw, (float) h / bh);
		float dx = (w - bw * scale) / 2, dy = (h - bh * scale) / 2;
		int[] source = new int[bw * bh], pixels = new int[w * h];
		bitmap.getPixels(source, 0, bw, 0, 0, bw, bh);
		float left = t.margin, top = t.margin, right = w - t.margin, bottom = h - t.margin;
		float r = Math.max(0, Math.min(t.radius, Math.min(right - left, bottom - top) / 2));
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				float px = x + 0.5f, py = y + 0.5f;
				// the nearest point of the rectangle inset by the radius: a pixel within the radius of it is inside
				float cx = Math.max(left + r, Math.min(right - r, px)), cy = Math.max(top + r, Math.min(bottom - r, py));
				if (px < left || px > right || py < top || py > bottom || (px - cx) * (px - cx) + (py - cy) * (py - cy) > r * r) continue;
				int sx = Math.min(bw - 1, Math.max(0, (int) ((px - dx) / scale))), sy = Math.min(bh - 1, Math.max(0, (int) ((py - dy) / scale)));
				pixels[y * w + x] = source[sy * bw + sx];
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
