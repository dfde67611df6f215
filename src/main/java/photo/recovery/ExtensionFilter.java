/*
 * File name filter that accepts names ending in a dot plus the given extension; the check is case
 * sensitive, so "a.JPG" fails for "jpg".
 */
package photo.recovery;

import java.io.File;
import java.io.FilenameFilter;

final class ExtensionFilter implements FilenameFilter {
	final AppController owner;
	final String extension;

	ExtensionFilter(AppController instance, String ext) {
		owner = instance;
		extension = ext;
	}

	public final boolean accept(File dir, String name) {
		return name.endsWith("." + extension);
	}
}
