/*
 * Runs the server-side resource object and Format over files written into the home. Those files
 * are a base file plus customer and industry layers for simpchn, one base file each for tradchn,
 * english and fr, and an english ordinal file. The four languages are handed to the server and the
 * call context gets industry code "0203" before any lookup. The tests cover layer order, the
 * simplified-text fallback, argument substitution, joined lookups, language lookup and ordinal
 * formatting.
 */
package nc.bs.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import nc.TestHome;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.format.Format;

/**
 * The server side, through NCLangResOnserver and Format.
 */
public class NCLangResOnserverTest {

	private static NCLangResOnserver res = NCLangResOnserver.getInstance();

	@BeforeClass
	public static void setUp() throws Exception {
		System.setProperty("nc.runningInServer", "true");
		TestHome.clean();
		// res.properties is the base layer; the res_customer and res_industry files of the same
		// name override it.
		TestHome.writeRes("simpchn/uap/res.properties", "hello=你好\nover=原文\nrow=第{0}行，共{1}行\n");
		TestHome.writeRes("simpchn/uap/res_customer.properties", "over=客户文\n");
		TestHome.writeRes("simpchn/uap/res_industry.properties", "hy=行业\n");
		// The industry file suffixed "hy02" matches the start of the call's code "0203".
		TestHome.writeRes("simpchn/uap/res_industry_hy02.properties", "hy=行业02\n");
		TestHome.writeRes("tradchn/uap/res.properties", "hello=妳好\n");
		TestHome.writeRes("english/uap/res.properties", "hello=Hello\n");
		TestHome.writeRes("english/indexformat/index.properties", "Dindex1=first\n");
		TestHome.writeRes("fr/uap/res.properties", "hello=Bonjour\n");
		TestHome.serverLanguages(TestHome.language("simpchn", "SimpleChineseTranslator"),
				TestHome.language("tradchn", "TraditionalChineseTranslator"),
				TestHome.language("english", "ForeignLanguageTranslator"),
				TestHome.language("fr", "ForeignLanguageTranslator"));
		InvocationInfoProxy.getInstance().setHyCode("0203");
	}

	@Test
	public void findsTextsByLayerAndIndustryCode() {
		assertEquals("你好", res.getString("simpchn", "uap", "默认", "hello"));
		assertEquals("妳好", res.getString("tradchn", "uap", "默认", "hello"));
		// "ENGLISH" matches case-insensitively, and path "UAP" replaces product "other" as the
		// module.
		assertEquals("Hello", res.getString("ENGLISH", "other", "默认", "hello", "UAP"));
		// The customer layer beats the base file's "原文".
		assertEquals("客户文", res.getString("simpchn", "uap", "默认", "over"));
		// 0203, 020, then 02 is found
		assertEquals("行业02", res.getString("simpchn", "uap", "默认", "hy"));
		// A key that no file holds returns the simplified-Chinese text given.
		assertEquals("简体文字", res.getString("simpchn", "uap", "简体文字", "missing"));
		// For tradchn the same fallback goes through the converter into traditional characters.
		assertEquals("簡體文字", res.getString("tradchn", "uap", "简体文字", "missing"));
	}

	@Test
	public void replacesArgumentsLiterally() {
		// Arguments go in literally and null becomes empty, so "第{0}行，共{1}行" with "$1\" and null
		// yields "第$1\行，共行"; "$1" is not read as a regex group.
		assertEquals("第$1\\行，共行",
				res.getString("simpchn", "uap", "", "row", null, new String[] { "$1\\", null }));
	}

	@Test
	public void joinsTexts() {
		// Each key is looked up on its own and the results are joined; "missing" falls back to its
		// own text "乙".
		assertEquals("Hello乙", res.getString("english", "uap", new String[] { "甲", "乙" },
				new String[] { "hello", "missing" }));
	}

	@Test
	public void listsLanguagesAndCurrentLanguage() {
		// All four languages handed to the server.
		assertEquals(4, res.getAllLanguages().length);
		assertEquals("tradchn", res.getLanguage("TradChn").getCode());
		// An unlisted code gives null, not the default language.
		assertNull(res.getLanguage("xx"));
		InvocationInfoProxy.getInstance().setLangCode("english");
		assertEquals("english", res.getCurrLanguage().getCode());
		// Without a call language the current language is simpchn.
		InvocationInfoProxy.getInstance().setLangCode(null);
		assertEquals("simpchn", res.getCurrLanguage().getCode());
	}

	@Test
	public void formatsOrdinals() {
		// Position 1 comes from english's index.properties; 2, 11 and 23 get English suffixes,
		// with 11 taking "th" rather than "st".
		assertEquals("first", Format.indexFormat(1, "english"));
		assertEquals(" the 2nd ", Format.indexFormat(2, "english"));
		assertEquals(" the 11th ", Format.indexFormat(11, "english"));
		assertEquals(" the 23rd ", Format.indexFormat(23, "english"));
		// Chinese ordinals put "第" before the number.
		assertEquals("第3", Format.indexFormat(3, "tradchn"));
		// fr has no ordinal rules here, so the number stands alone.
		assertEquals("4", Format.indexFormat(4, "fr"));
		// an unknown code: the translator's simpchn
		assertEquals("第6", Format.indexFormat(6, "xx"));
		InvocationInfoProxy.getInstance().setLangCode(null);
		// With no language argument Format uses the current language, which is simpchn when the
		// call has none.
		assertEquals("第5", Format.indexFormat(5));
	}
}
