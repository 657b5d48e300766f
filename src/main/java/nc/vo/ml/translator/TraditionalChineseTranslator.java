/*
 * Resolves resourceId from the cached message resource for this language, otherwise converts the
 * simplified Chinese text.
 */
package nc.vo.ml.translator;

public class TraditionalChineseTranslator extends AbstractLangTranslator {
	/**
	 * 获得指定语言的内容。
	 * 
	 * @return java.lang.String
	 */
	@Override
	public String getString(String productCode, String simpleChineseStr, String resourceId) {
		String str = null;
		if (resourceId != null) {
			MLMessageResource mr = LangResourceBoundleCache.getInstance().getMessageResource(productCode, getLanguage());
			if (mr != null) {
				str = mr.getString(resourceId);
			}
		}
		// The conversion runs only when the lookup gave nothing; when both inputs fail, null is
		// returned.
		if (str == null && simpleChineseStr != null) {
			str = ISNConvert.gbToBig5(simpleChineseStr);
		}
		return str;
	}
}
