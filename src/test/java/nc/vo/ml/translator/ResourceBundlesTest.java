/*
 * Covers three resource classes. FilePropertyResourceBundle handles one file with a parent, edits,
 * and storing in the language's charset. MYPropertyResourceBundle handles a module whose res,
 * sysextprop, zz and usercustom files are layered. LangResourceBoundleCache releases one
 * language's cached resources. Key k sits in several simpchn files so each test can tell which
 * file wins. The languages en and eng share a prefix to show that a release matches the whole
 * code.
 */
package nc.vo.ml.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import nc.TestHome;
import nc.bs.ml.NCLangResOnserver;
import nc.vo.ml.Language;

/**
 * One resource file, a module bundle with user customisation, releasing a
 * language's cached resources.
 */
public class ResourceBundlesTest {

	private static Language simpchn = TestHome.language("simpchn", "SimpleChineseTranslator");

	@BeforeClass
	public static void setUp() throws Exception {
		System.setProperty("nc.runningInServer", "true");
		TestHome.clean();
		TestHome.writeRes("simpchn/uap/res.properties", "k=res\nown=自己\n");
		TestHome.writeRes("simpchn/uap/sysextprop.properties", "k=sys\ns=sys\n");
		TestHome.writeRes("simpchn/uap/usercustom.properties", "k=user\n");
		TestHome.writeRes("simpchn/uap/zz.properties", "k=zz\ns=zz\n");
		TestHome.writeRes("simpchn/parent/res.properties", "own=父\np=父\n");
		TestHome.writeRes("en/uap/res.properties", "k=en1\n");
		TestHome.writeRes("eng/uap/res.properties", "k=eng1\n");
		TestHome.serverLanguages(simpchn, TestHome.language("en", "ForeignLanguageTranslator"),
				TestHome.language("eng", "ForeignLanguageTranslator"));
	}

	@Test
	public void editsAndStoresOneFile() throws Exception {
		// Module "parent", with a file name lacking ".properties".
		final FilePropertyResourceBundle parentBundle = new FilePropertyResourceBundle(simpchn, "parent", "res");
		// "UAP" and "res.properties" reach the same file as "uap" and "res".
		FilePropertyResourceBundle bundle = new FilePropertyResourceBundle(simpchn, "UAP", "res.properties") {
			{
				// setParent is protected in ResourceBundle, so it is called from an anonymous
				// subclass's initializer.
				setParent(parentBundle);
			}
		};
		// The bundle's own value beats the parent's "父".
		assertEquals("自己", bundle.getString("own"));
		assertEquals("父", bundle.getString("p"));
		// Keys merge with the parent's, each listed once.
		assertEquals(Arrays.asList("k", "own", "p"), sorted(Collections.list(bundle.getKeys())));
		assertFalse(bundle.isUserCustomFile());
		// A bundle for the file named usercustom is marked as customisation.
		assertTrue(new FilePropertyResourceBundle(simpchn, "uap", "usercustom").isUserCustomFile());

		bundle.put("new", "新");
		bundle.remove("k");
		assertTrue(bundle.containsKey("new"));
		assertFalse(bundle.containsKey("k"));
		Language utf16 = TestHome.language("simpchn", "SimpleChineseTranslator");
		utf16.setCharsetName("UTF-16");
		// Same language code, but with charset UTF-16, which store must use.
		FilePropertyResourceBundle stored = new FilePropertyResourceBundle(utf16, "uap", "res");
		stored.put("new", "新");
		String dir = new File(TestHome.HOME, "stored").getPath() + "/";
		// store adds the language code, module and file name under dir.
		stored.store(dir);
		String text = new String(Files.readAllBytes(new File(dir, "simpchn/uap/res.properties").toPath()), "UTF-16");
		assertTrue(text, text.contains("new=新"));
	}

	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	@Test
	public void loadsUserCustomisationLast() throws Exception {
		MYPropertyResourceBundle bundle = new MYPropertyResourceBundle("UAP", simpchn);
		// usercustom outranks every other file of the module.
		assertEquals("user", bundle.getString("k"));
		// sysextprop's value for s beats zz's.
		assertEquals("sys", bundle.getString("s"));
		assertTrue(bundle.isUserCustom("k"));
		assertFalse(bundle.isUserCustom("own"));
		// A module without a usercustom file has no custom keys.
		assertFalse(new MYPropertyResourceBundle("parent", simpchn).isUserCustom("own"));
		bundle.put("k", "put");
		assertEquals("put", bundle.getString("k"));
		bundle.remove("own");
		assertFalse(bundle.containsKey("own"));

		// storeUserCustomResProp writes under webapps/nc_web in the working folder; deleting it
		// first means the file starts absent.
		TestHome.delete(new File("webapps"));
		bundle.getUserCustomResProp().put("k", "改");
		bundle.storeUserCustomResProp();
		bundle.storeUserCustomResProp();
		String text = new String(Files.readAllBytes(new File("webapps/nc_web/lang/simpchn/uap/usercustom.properties")
				.toPath()), "UTF-8");
		// Two stores leave "k=改" twice, so each store adds to the file rather than rewriting it.
		assertEquals(text, 2, text.split("k=改").length - 1);
	}

	@Test
	public void releasesOneLanguage() throws Exception {
		NCLangResOnserver res = NCLangResOnserver.getInstance();
		// The first lookups load and cache both languages' files.
		assertEquals("en1", res.getString("en", "uap", "", "k"));
		assertEquals("eng1", res.getString("eng", "uap", "", "k"));
		TestHome.writeRes("en/uap/res.properties", "k=en2\n");
		TestHome.writeRes("eng/uap/res.properties", "k=eng2\n");
		// Only "en" is released.
		LangResourceBoundleCache.getInstance().releaseResByLang("en");
		assertEquals("en2", res.getString("en", "uap", "", "k"));
		// eng still gives the cached "eng1", so the release matched the code exactly, not as a
		// prefix.
		assertEquals("eng1", res.getString("eng", "uap", "", "k"));
	}
}
