package com.my.boosterpro;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * File helpers for the clean button: the external storage root, deleting under it, and writing text.
 */
public class FileUtil {
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * Deletes the file or the folder at the path with everything it holds. A path that does not
	 * exist is left as it is.
	 */
	public static void deleteFile(String _path) {
		File _file = new File(_path);
		// listFiles gives null for a plain file or a missing path, which ends the recursion.
		// Children go first because File.delete does not remove a folder that still holds entries.
		File[] _children = _file.listFiles();
		if (_children != null) {
			for (File _child : _children) {
				deleteFile(_child.getPath());
			}
		}
		_file.delete();
	}
	
	/**
	 * Writes the text to the file, replacing what it held. An I/O error is printed, not thrown,
	 * because no caller handles one.
	 */
	public static void writeFile(String _path, String _text) {
		try (FileWriter _writer = new FileWriter(_path, false)) {
			_writer.write(_text);
		} catch (IOException _e) {
			_e.printStackTrace();
		}
	}
}
