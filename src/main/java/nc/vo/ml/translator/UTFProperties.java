/*
 * String map of property entries that loads and stores through java.util.Properties, but decodes
 * and encodes with the charset given at construction instead of the ISO-8859-1 that Properties
 * uses for byte streams.
 */
package nc.vo.ml.translator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Properties;

/**
 * 按语言的字符集读写的属性文件，后加载的同名键覆盖先加载的
 */
public class UTFProperties extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	// 属性文件的字符集
	private String charsetName = null;

	public UTFProperties(String charsetName) {
		this.charsetName = charsetName;
	}

	/**
	 * 读入一个属性文件并合并到本对象
	 */
	public void load(InputStream in) throws IOException {
		Properties prop = new Properties();
		// Wrapping the stream in a Reader makes Properties decode with charsetName; neither the
		// reader nor the stream is closed here, so the caller owns the stream.
		prop.load(new InputStreamReader(in, charsetName));
		for (String key : prop.stringPropertyNames()) {
			put(key, prop.getProperty(key));
		}
	}

	/**
	 * 按字符集写出所有的键值
	 */
	public void store(OutputStream out) throws IOException {
		Properties prop = new Properties();
		prop.putAll(this);
		Writer writer = new OutputStreamWriter(out, charsetName);
		prop.store(writer, null);
		// The writer is flushed, not closed, so out stays open for the caller.
		writer.flush();
	}
}
