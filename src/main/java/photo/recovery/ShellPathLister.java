package photo.recovery;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class ShellPathLister {

	/**
	 * Runs the command and returns each output line as an absolute path. On failure it returns the
	 * lines collected so far, possibly none.
	 */
	public static ArrayList runCommandPaths(String command) {
		ArrayList paths = new ArrayList();
		Process process = null;
		try {

			process = Runtime.getRuntime().exec(command);
			// Output is read while the process runs, so a full pipe cannot block it.
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				AppController.getInstance().log("ShellExecuter", line);
				// A leading slash makes each line root-relative: "sdcard/DCIM" becomes
				// "/sdcard/DCIM".
				paths.add(new File("/" + line).getAbsolutePath());
			}
			process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Also closes the process's streams.
			if (process != null)
				process.destroy();
		}
		return paths;
	}
}
