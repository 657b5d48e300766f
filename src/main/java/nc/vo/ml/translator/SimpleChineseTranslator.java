/*
 * Looks up resourceId in the cached message resource for the product and this translator's
 * language.
 */
package nc.vo.ml.translator;

public class SimpleChineseTranslator extends AbstractLangTranslator {
	/**
	 * 获得指定语言的内容。
	 * 
	 * @return java.lang.String
	 */
	@Override
	public String getString(String productCode, String simpleChineseStr, String resourceId) {
		String str = null;
		// The simplified Chinese text is never used, so the result is null when there is no id or
		// no resource.
		if (resourceId != null) {
			MLMessageResource mr = LangResourceBoundleCache.getInstance().getMessageResource(productCode, getLanguage());
			if (mr != null) {
				str = mr.getString(resourceId);
			}
		}
		return str;
	}
}
