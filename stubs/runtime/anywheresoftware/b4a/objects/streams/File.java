// Stand-in for the missing Android runtime: files of the app's internal folder and of its assets.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static boolean Exists(String dir, String fileName) {
		// This stub treats File.DirAssets as a plain folder path and never looks in the app's
		// assets, while B4A's File.Exists also finds files in the assets.
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		return new InputStreamWrapper(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName)));
	}

	public static class InputStreamWrapper {
		private final InputStream in;

		InputStreamWrapper(InputStream in) {
			this.in = in;
		}

		public InputStream getObject() {
			return in;
		}
	}

	/** Reads UTF-8 text a line at a time. */
	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		/** Closes the reader and its stream. */
		public void Close() throws IOException {
			reader.close();
		}
	}
}
