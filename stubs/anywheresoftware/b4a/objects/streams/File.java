// Stand-in for the runtime's File library (outside code). A map file holds one key=value line
// each (java.util.Properties, UTF-8) and reads back text values; a list file holds one item a line.
package anywheresoftware.b4a.objects.streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	/** Stands for the app's packaged assets, which are no folder on the device. */
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/** Opens a file of the internal folder or of the assets. */
	public static InputStream open(String dir, String name) throws IOException {
		if (dir.equals(ASSETS)) {
			return BA.applicationContext.getAssets().open(name);
		}
		return Files.newInputStream(new java.io.File(dir, name).toPath());
	}

	public static boolean Exists(String dir, String name) {
		if (dir.equals(ASSETS)) {
			try (InputStream in = open(dir, name)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, name).exists();
	}

	public static Map ReadMap(String dir, String name) throws IOException {
		Properties p = new Properties();
		try (Reader r = new InputStreamReader(open(dir, name), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		Map map = new Map();
		map.Initialize();
		for (String key : p.stringPropertyNames()) {
			map.Put(key, p.getProperty(key));
		}
		return map;
	}

	public static void WriteMap(String dir, String name, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		}
		try (Writer w = Files.newBufferedWriter(new java.io.File(dir, name).toPath(), StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
	}

	public static List ReadList(String dir, String name) throws IOException {
		List list = new List();
		// This reads only from a real folder path, so File.DirAssets fails here, unlike B4A's
		// ReadList, which also reads assets.
		list.setObject(new ArrayList<Object>(Files.readAllLines(new java.io.File(dir, name).toPath(), StandardCharsets.UTF_8)));
		return list;
	}
}
