// Stand-in for the ResizePicture library: scales a picture file to the given size and writes it as
// <name>.<extension> (a JPEG, or a PNG for "png"), before the call returns.
package com.devil.app;

import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ResizePicture {
	/** The last argument's meaning is not known here; the picture is always scaled to width x height. */
	public void resize(String srcDir, String srcFile, int width, int height, String dstDir, String dstName, String extension,
			String option) throws IOException {
		Bitmap picture = Common.LoadBitmapSample(srcDir, srcFile, width, height).getObject();
		Bitmap scaled = Bitmap.createScaledBitmap(picture, width, height, true);
		boolean png = extension.equalsIgnoreCase("png");
		try (OutputStream out = new FileOutputStream(new File(dstDir, dstName + "." + extension))) {
			scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
}
