/*
 * Sets up the client side: a cache folder under the home, english and tradchn on the server, and
 * english as the login language. Each test writes a cache file holding a version and a structure
 * for one language, has the client build that language's translator, then reads the cache back. A
 * stale version must be replaced by the server's current structure and its version. A version
 * matching the server's current one keeps the cached structure, even one missing a file added
 * since.
 */
package nc.ui.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import nc.TestHome;
import nc.bs.framework.common.UserExit;
import nc.bs.ml.LangResStructScaner;
import nc.ui.ml.version.MLVerisonGenerator;
import nc.vo.format.Format;
import nc.vo.ml.LanguageTranslatorFactor;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.ml.res.structure.LangDirTreeTranslator;
import nc.vo.ml.translator.ITranslator;

/**
 * The client side: NCLangRes, and the structure cache in
 * client.code.dir/mlversion.
 */
public class NCLangResTest {

	private static File cacheDir;

	@BeforeClass
	public static void setUp() throws Exception {
		TestHome.clean();
		cacheDir = new File(TestHome.HOME, "client/mlversion");
		// The client places its mlversion cache folder under this folder.
		System.setProperty("client.code.dir", new File(TestHome.HOME, "client").getPath());
		TestHome.writeRes("english/uap/res.properties", "hello=Hello\n");
		TestHome.writeRes("tradchn/uap/res.properties", "hello=妳好\n");
		TestHome.serverLanguages(TestHome.language("english", "ForeignLanguageTranslator"),
				TestHome.language("tradchn", "TraditionalChineseTranslator"));
		UserExit.getInstance().setLangCode("english");
	}

	/**
	 * Reads back one language's cache file, keyed "version" and "struct".
	 */
	private static Properties cache(String langCode) throws Exception {
		Properties prop = new Properties();
		InputStream in = new FileInputStream(new File(cacheDir, langCode + ".properties"));
		prop.load(in);
		in.close();
		return prop;
	}

	/**
	 * Writes the file in the layout that cache() reads.
	 */
	private static void writeCache(String langCode, String version, String struct) throws Exception {
		cacheDir.mkdirs();
		Properties prop = new Properties();
		prop.setProperty("version", version);
		prop.setProperty("struct", struct);
		OutputStream out = new FileOutputStream(new File(cacheDir, langCode + ".properties"));
		prop.store(out, null);
		out.close();
	}

	/**
	 * The structure the server side computes from the home as it is now.
	 */
	private static String struct(String langCode) {
		return LangDirTreeTranslator.translate(new LangResStructScaner().getLangDirTree(langCode)).toString();
	}

	@Test
	public void clientLookupStoresANewStructure() throws Exception {
		// No structure yields this version, so the server sends its current structure.
		writeCache("english", "an old version", "lang<english<>>");
		NCLangRes res = (NCLangRes) NCLangRes4VoTransl.getNCLangRes();
		assertEquals("english", res.getCurrLanguage().getCode());
		// By the asserts below, the cache is rewritten during these lookups.
		ITranslator translator = LanguageTranslatorFactor.getInstance().getTranslator(res.getCurrLanguage());
		assertEquals("Hello", translator.getString("uap", "默认", "hello"));
		// With no language argument Format uses the login language, english.
		assertEquals(" the 2nd ", Format.indexFormat(2));

		String struct = struct("english");
		assertEquals(struct, cache("english").getProperty("struct"));
		assertEquals(MLVerisonGenerator.genVerison(struct), cache("english").getProperty("version"));
	}

	@Test
	public void unchangedStructureIsReadFromTheCache() throws Exception {
		// Captured before more.properties exists.
		String cached = struct("tradchn");
		TestHome.writeRes("tradchn/uap/more.properties", "more=更多\n");
		// This is the version of the structure after the new file, which is what the server
		// computes now, so it answers null and the client keeps its cached structure.
		String version = MLVerisonGenerator.genVerison(struct("tradchn"));
		writeCache("tradchn", version, cached);

		ITranslator translator = LanguageTranslatorFactor.getInstance().getTranslator(
				NCLangRes4VoTransl.getNCLangRes().getLanguage("tradchn"));
		assertEquals("妳好", translator.getString("uap", null, "hello"));
		// more.properties is not in the cached structure
		assertNull(translator.getString("uap", null, "more"));
		// The cache file still holds the old structure.
		assertEquals(cached, cache("tradchn").getProperty("struct"));
	}
}
