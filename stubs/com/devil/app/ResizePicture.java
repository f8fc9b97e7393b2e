// Stand-in for the ResizePicture library: scales a picture file to the given size and writes it as
// <name>.<extension> (a JPEG, or a PNG for "png"), before the call returns.
package com.devil.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResizePicture {
	/** The last argument's meaning is not known here; the picture is always scaled to width x height. */
	public void resize(String srcDir, String srcFile, int width, int height, String dstDir, String dstName, String extension,
			String option) throws IOException {
		File src = new File(srcDir, srcFile);
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		decode(src, bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height)
			options.inSampleSize *= 2;
		Bitmap picture = decode(src, options);
		if (picture == null) throw new IOException("Cannot decode " + src);
		Bitmap scaled = Bitmap.createScaledBitmap(picture, width, height, true);
		boolean png = extension.equalsIgnoreCase("png");
		try (OutputStream out = new FileOutputStream(new File(dstDir, dstName + "." + extension))) {
			scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			return BitmapFactory.decodeStream(in, null, options);
		}
	}
}
