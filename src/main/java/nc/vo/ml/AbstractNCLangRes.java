/*
 * Base for language-resource access: subclasses supply the language list and the current language.
 * The base matches codes against that list and resolves strings either through a given ITranslator
 * or through the AbstractAppEnvML extension. Both string paths return the simplified-Chinese text
 * passed in whenever the lookup yields null.
 */
package nc.vo.ml;

import nc.vo.ml.ext.AbstractAppEnvML;
import nc.vo.ml.ext.DefaultAppEnvML;
import nc.vo.ml.translator.ITranslator;

/**
 * 多语资源访问的基类，服务端与客户端各有实现
 */
public abstract class AbstractNCLangRes {

	// 所有语言，由子类取得
	protected Language[] allLanguages = null;

	private static DefaultAppEnvML defaultAppEnvML = new DefaultAppEnvML();

	public abstract Language[] getAllLanguages();

	public abstract Language getCurrLanguage();

	/**
	 * 按语言编码（不区分大小写）取语言，没有时返回null
	 */
	public Language getLanguage(String langCode) {
		Language[] langs = getAllLanguages();
		// A null list counts as empty, so the method returns null instead of throwing.
		int count = langs == null ? 0 : langs.length;
		for (int i = 0; i < count; i++) {
			if (langs[i].getCode().equalsIgnoreCase(langCode)) {
				return langs[i];
			}
		}
		return null;
	}

	/**
	 * 内置的默认语言：简体中文
	 */
	public static Language getDefaultLanguage() {
		return defaultAppEnvML.getDefaultLanguage();
	}

	/**
	 * 用翻译类取资源，模块为path（没有时为productCode），取不到时返回简体中文
	 */
	protected String getString(ITranslator translator, String productCode, String simpleChinese, String resId,
			String path) {
		// When path is given it replaces productCode as the module: product "other" with path
		// "UAP" is looked up under "UAP".
		String result = translator.getString(path == null ? productCode : path, simpleChinese, resId);
		return result == null ? simpleChinese : result;
	}

	/**
	 * 同上，通过多语扩展取资源
	 */
	protected String getStringByPathInAppEnvML(String productCode, String simpleChinese, String resId, String path) {
		String result = AbstractAppEnvML.getInstance().getString(path == null ? productCode : path, simpleChinese,
				resId);
		return result == null ? simpleChinese : result;
	}
}
