import java.io.PrintStream;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.MultiLangServer;
import nc.bs.ml.NCLangResOnserver;
import nc.vo.format.Format;
import nc.vo.ml.Language;
import nc.vo.ml.LanguageConfig;

/**
 * The library on the server side: the host's part, then a few lookups in each language. The NC
 * home is example/ (run from the project root); example/resources is on the class path.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// the host's part: server side, the NC home, the server's languages, the call's industry code
		System.setProperty("nc.runningInServer", "true");
		System.setProperty("nc.server.location", "example");
		LanguageConfig config = new LanguageConfig();
		config.setLanguages(new Language[] { language("simpchn", "SimpleChineseTranslator"),
				language("tradchn", "TraditionalChineseTranslator"),
				language("english", "ForeignLanguageTranslator") });
		MultiLangServer.getInstance().setLanguageConfig(config);
		InvocationInfoProxy.getInstance().setHyCode("01");

		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		NCLangResOnserver res = NCLangResOnserver.getInstance();
		for (Language lang : res.getAllLanguages()) {
			String code = lang.getCode();
			out.println(code);
			out.println("  found:       " + res.getString(code, "uap", "多语资源", "title"));
			out.println("  customer:    " + res.getString(code, "uap", "保存", "save"));
			out.println("  industry:    " + res.getString(code, "uap", "单位", "unit"));
			out.println("  no resource: " + res.getString(code, "uap", "没有资源的文字", "none"));
			out.println("  arguments:   " + res.getString(code, "uap", "第{0}行，共{1}行", "row", null,
					new String[] { "2", "9" }));
			out.println("  ordinals:    [" + Format.indexFormat(1, code) + "] [" + Format.indexFormat(2, code) + "]");
		}
	}

	private static Language language(String code, String translator) {
		Language lang = new Language();
		lang.setCode(code);
		lang.setTranslatorClassName("nc.vo.ml.translator." + translator);
		lang.setCharsetName("UTF-8");
		return lang;
	}
}
