/*
 * Translator that ignores the text and returns productCode and resourceId joined by a slash.
 */
package nc.vo.ml.translator;

public class NullTranslator extends AbstractLangTranslator {
	/**
	 * 获得指定语言的内容。
	 * 
	 * @return java.lang.String
	 */
	@Override
	public String getString(String productCode, String simpleChineseStr, String resourceId) {
		StringBuffer strBuf = new StringBuffer();
		// For example ("abc", any text, "001") gives "abc/001"; a null part shows as "null".
		strBuf.append(productCode).append("/").append(resourceId);
		return strBuf.toString();
	}
}
