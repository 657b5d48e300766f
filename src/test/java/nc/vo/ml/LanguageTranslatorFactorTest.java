/*
 * Covers the translator factory's choices: a null language, english from the server list, the
 * null-translation switch, and translator class names that cannot be used. The factory is a shared
 * singleton, so the switch is turned back off in a finally block.
 */
package nc.vo.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import nc.TestHome;
import nc.vo.ml.translator.ITranslator;

/**
 * The translator factory's branches. The server has no simplified Chinese here, so a null
 * language gets the built-in default language (charset UTF-16).
 */
public class LanguageTranslatorFactorTest {

	private static LanguageTranslatorFactor factory = LanguageTranslatorFactor.getInstance();

	@BeforeClass
	public static void setUp() throws Exception {
		System.setProperty("nc.runningInServer", "true");
		TestHome.clean();
		// Written in UTF-16 to match the default language's charset; only the default translator
		// reads this file.
		TestHome.write("resources/lang/simpchn/uap/res.properties", "hello=你好\n", "UTF-16");
		TestHome.writeRes("english/uap/res.properties", "hello=Hello\n");
		TestHome.serverLanguages(TestHome.language("english", "ForeignLanguageTranslator"));
	}

	private static void assertNoTranslator(String translatorClassName) {
		Language lang = TestHome.language("bad", "x");
		lang.setTranslatorClassName(translatorClassName);
		try {
			factory.getTranslator(lang);
			// fail throws an AssertionError, which the catch of Exception does not swallow, so a
			// returned translator fails the test.
			fail(translatorClassName);
		} catch (Exception e) {
		}
	}

	@Test
	public void choosesTheTranslator() throws Exception {
		ITranslator defaultTranslator = factory.getTranslator(null);
		assertEquals("你好", defaultTranslator.getString("uap", "默认", "hello"));
		// Unlike the resource objects, the translator returns null for a missing key.
		assertNull(defaultTranslator.getString("uap", "默认", "missing"));

		ITranslator english = factory.getTranslator(NCLangRes4VoTransl.getNCLangRes().getLanguage("english"));
		assertEquals("Hello", english.getString("uap", "默认", "hello"));
		// A null key returns the simplified text.
		assertEquals("默认", english.getString("uap", "默认", null));

		factory.setNullTrans(true);
		try {
			// With the switch on, the result is the module and the key joined by "/".
			assertEquals("uap/hello", factory.getTranslator(null).getString("uap", "默认", "hello"));
		} finally {
			factory.setNullTrans(false);
		}

		// A class that is not a translator.
		assertNoTranslator("java.lang.String");
		// A class that does not exist.
		assertNoTranslator("nc.vo.ml.translator.NoSuchTranslator");
	}
}
