/*
 * Checks LangResStructScaner against a home that holds a langlib jar of empty entries and a
 * resources folder on disk. The tests render the scanned tree as a structure string with
 * LangDirTreeTranslator, check the file and module finders, and confirm the jar is released
 * afterwards by reading the process's open descriptors. The last test loads a second copy of the
 * scanner in its own class loader, with an extra class path folder, and turns develop mode on
 * through a system property.
 */
package nc.bs.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.junit.BeforeClass;
import org.junit.Test;

import nc.TestHome;
import nc.vo.ml.res.structure.LangDirTreeTranslator;

/**
 * The resource scan over the home's langlib jars, its resources folder and, in develop
 * mode, the class path folders of a URLClassLoader.
 */
public class LangResStructScanerTest {

	@BeforeClass
	public static void setUp() throws Exception {
		TestHome.clean();
		File langlib = new File(TestHome.HOME, "langlib");
		langlib.mkdirs();
		// Entries have no content; the scan only reads their names.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(langlib, "x.jar")));
		// The english folder must not show up in the simpchn tree.
		String[] entries = { "lang/", "lang/simpchn/", "lang/simpchn/jarmod/", "lang/simpchn/jarmod/a.properties",
				"lang/simpchn/jarmod/sub/", "lang/simpchn/jarmod/sub/b.properties", "lang/english/engmod/" };
		for (String entry : entries) {
			zip.putNextEntry(new ZipEntry(entry));
			zip.closeEntry();
		}
		zip.close();
		TestHome.writeRes("simpchn/diskmod/c.properties", "c=1");
		// Both .properties files appear in the tree, but usercustom is left out of the finder's
		// file list; readme.txt appears in neither.
		TestHome.writeRes("simpchn/diskmod/usercustom.properties", "c=2");
		TestHome.writeRes("simpchn/diskmod/readme.txt", "");
	}

	@Test
	public void scansJarsAndResourcesFolder() {
		DefaultMutableTreeNode tree = new LangResStructScaner().getLangDirTree("simpchn");
		// In this notation "name<" opens a folder, ">" closes it, and "name|" is a .properties
		// file without its extension; disk modules and jar modules share one lang/simpchn node.
		assertEquals("lang<simpchn<diskmod<c|usercustom|>jarmod<a|sub<b|>>>>",
				LangDirTreeTranslator.translate(tree).toString());
	}

	@Test
	public void findsFilesAndModulesOfALanguage() throws Exception {
		// Compared as sets, so the order the finder returns does not matter.
		assertEquals(new HashSet<String>(Arrays.asList("c.properties")),
				new HashSet<String>(Arrays.asList(LangResStructScaner.findPropFilesByLangClass("simpchn", "diskmod"))));
		assertEquals(new HashSet<String>(Arrays.asList("a.properties", "b.properties")),
				new HashSet<String>(Arrays.asList(LangResStructScaner.findPropFilesByLangClass("simpchn", "jarmod"))));
		// Nested folders count as modules too, named with their path below the language, as in
		// "jarmod/sub".
		assertEquals(new HashSet<String>(Arrays.asList("jarmod", "jarmod/sub")),
				LangResStructScaner.findLangModulesInJarFile("simpchn"));
		// Canonical, because the descriptor links hold resolved paths.
		File jar = new File(TestHome.HOME, "langlib/x.jar").getCanonicalFile();
		// The finders opened the jar, and it must be closed once they return.
		assertFalse(openFiles().contains(jar.toPath()));
	}

	/** What this JVM holds open, from Linux's /proc. */
	private static HashSet<Object> openFiles() {
		HashSet<Object> files = new HashSet<Object>();
		// Each entry is a symbolic link from a descriptor number to the opened file.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				files.add(Files.readSymbolicLink(fd.toPath()));
			} catch (IOException e) {
				// closed while listing
			}
		}
		return files;
	}

	@Test
	public void developModeScansClassPathFolders() throws Exception {
		File devFolder = new File(TestHome.HOME, "devclasses");
		new File(devFolder, "lang/simpchn/devmod").mkdirs();
		new File(devFolder, "lang/simpchn/devmod/d.properties").createNewFile();
		// the host's part: a loader that defines the library's classes itself
		URLClassLoader loader = new URLClassLoader(new URL[] {
				LangResStructScaner.class.getProtectionDomain().getCodeSource().getLocation(),
				SuffixFileFilter.class.getProtectionDomain().getCodeSource().getLocation(),
				devFolder.toURI().toURL() }, null);
		// With a null parent only bootstrap classes are shared, so this scanner class and its
		// static state are separate from the copy the other tests use, and its class path includes
		// the dev folder.
		Class<?> scanner = loader.loadClass(LangResStructScaner.class.getName());
		Method getLangDirTree = scanner.getMethod("getLangDirTree", String.class);
		// Set after loading and before the call, then cleared in finally so later tests run
		// outside develop mode.
		System.setProperty("nc.developMode", "true");
		try {
			// The cast works across loaders because DefaultMutableTreeNode is a JDK class that
			// both loaders get from the bootstrap loader.
			DefaultMutableTreeNode tree = (DefaultMutableTreeNode) getLangDirTree.invoke(scanner.newInstance(), "simpchn");
			// devmod from the class path folder joins the disk and jar modules under the same
			// language node.
			assertEquals("lang<simpchn<devmod<d|>diskmod<c|usercustom|>jarmod<a|sub<b|>>>>",
					LangDirTreeTranslator.translate(tree).toString());
		} finally {
			System.clearProperty("nc.developMode");
			// Releases the jars and folders the loader opened.
			loader.close();
		}
	}
}
