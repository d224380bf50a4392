/*
 * Runs the sample program with a temporary folder and captures what it prints. The first line must
 * name an existing zip that follows the package name pattern, and the second must be the toString
 * of the alert read back from it.
 */
package org.bratazo.vams.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@org.junit.Test
	public void mainMakesPackageThenPrintsItsAlert() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured as UTF-8, and System.out is restored in finally, so a failure does
		// not leave later tests printing into the buffer.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Test.main(new String[] { tmp.getRoot().getPath() + File.separator });
		} finally {
			System.setOut(out);
		}
		String[] lines = bytes.toString("UTF-8").split("\\R");
		assertTrue(lines[0], lines[0].matches(".*13000041600_20140923112248_13000000000041900_\\d{17}_11B03_Red_Alert\\.zip"));
		assertTrue(new File(lines[0]).exists());
		assertTrue(lines[1], lines[1].startsWith("Alert [alertid=13000041600_20140923112248,"));
		assertTrue(lines[1], lines[1].contains("msgtype=Alert"));
		assertTrue(lines[1], lines[1].contains("Alertinfo [alertid=13000041600_20140923112248, language=es, eventtype=11B03, severity=Red"));
	}
}
