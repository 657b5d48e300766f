/*
 * Turns the app-environment extension on through the system property
 * AbstractAppEnvML.APP_ENV_ML_CLSNAME, after checking that a class which is not an extension
 * leaves it off. Lookups through the server-side resource object then answer from the simpchn file
 * even for english, and fall back to the simplified text for a missing key.
 */
package nc.vo.ml.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nc.TestHome;
import nc.bs.ml.NCLangResOnserver;

/**
 * Lookups through the app-environment extension DefaultAppEnvML.
 */
public class DefaultAppEnvMLTest {

	@Test
	public void looksUpThroughTheExtension() throws Exception {
		System.setProperty(AbstractAppEnvML.APP_ENV_ML_CLSNAME, "java.lang.String");
		assertFalse(AbstractAppEnvML.enableAppEnvML());

		System.setProperty(AbstractAppEnvML.APP_ENV_ML_CLSNAME, DefaultAppEnvML.class.getName());
		assertTrue(AbstractAppEnvML.enableAppEnvML());
		TestHome.clean();
		// the default language's charset, UTF-16
		TestHome.write("resources/lang/simpchn/uap/res.properties", "hello=你好\n", "UTF-16");
		NCLangResOnserver res = NCLangResOnserver.getInstance();
		// No english file exists here; the answer comes from the simpchn file.
		assertEquals("你好", res.getString("english", "other", "默认", "hello", "uap"));
		// "hello" is found and "missing" falls back to "缺", joined in order.
		assertEquals("你好缺", res.getString("english", "uap", new String[] { "甲", "缺" },
				new String[] { "hello", "missing" }));
	}
}
