package nc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import nc.bs.framework.common.MultiLangServer;
import nc.vo.ml.Language;
import nc.vo.ml.LanguageConfig;

/**
 * The tests' NC home (nc.server.location, set by the build); its resources folder is on the class
 * path, so it must exist when a test JVM starts. Each test class starts it empty.
 */
public class TestHome {

	public static final File HOME = new File(System.getProperty("nc.server.location"));

	public static void clean() {
		delete(HOME);
		// kept, for the next test class's class path
		new File(HOME, "resources").mkdirs();
	}

	public static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/** Writes a file under the home folder in the given charset. */
	public static File write(String path, String text, String charset) throws IOException {
		File file = new File(HOME, path);
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(text.getBytes(charset));
		} finally {
			out.close();
		}
		return file;
	}

	/** Writes a UTF-8 resource file: lang/path under the home's resources folder. */
	public static File writeRes(String path, String text) throws IOException {
		return write("resources/lang/" + path, text, "UTF-8");
	}

	public static Language language(String code, String translator) {
		Language lang = new Language();
		lang.setCode(code);
		lang.setTranslatorClassName("nc.vo.ml.translator." + translator);
		lang.setCharsetName("UTF-8");
		return lang;
	}

	/** Hands the server's language list to the stand-in server. */
	public static void serverLanguages(Language... languages) {
		LanguageConfig config = new LanguageConfig();
		config.setLanguages(languages);
		MultiLangServer.getInstance().setLanguageConfig(config);
	}
}
