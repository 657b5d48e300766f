/*
 * A single shared factory that hands out one ITranslator per language code. Each translator is
 * created by reflection from the Language's translator class name and cached in a synchronized
 * map. A null language resolves to simplified Chinese, or to the default language when that code
 * isn't found locally. A global switch makes every call return one NullTranslator instead,
 * bypassing the cache.
 */
package nc.vo.ml;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.vo.ml.translator.ITranslator;
import nc.vo.ml.translator.NullTranslator;

/**
 * Language的工厂类，主要是用于产生新的翻译类（该类须实现 nc.vo.ml.translator.ITranslator接口),这里使用单态模式
 */
public class LanguageTranslatorFactor {

	// 这里存放一个实例
	private static LanguageTranslatorFactor instance = new LanguageTranslatorFactor();

	// 语言和翻译类的map，不要重复产生新的,
	private Map hm_Translator = Collections.synchronizedMap(new HashMap());

	// 为对存在不想翻译的情况：
	private boolean isNullTrans = false;

	/**
	 * Created on the first call made while the switch is on.
	 */
	private NullTranslator nullTranslator = null;

	/**
	 * 是否为NUllTrans,当程序需要返回原始字符串的时候，就设置为true 勿忘设置过后，需要设置回来，最好用try finally处理
	 * 
	 * @return Returns the isNullTrans.
	 */
	public boolean isNullTrans() {
		return isNullTrans;
	}

	/**
	 * 是否为NUllTrans,当程序需要返回原始字符串的时候，就设置为true 勿忘设置过后，需要设置回来，最好用try finally处理
	 * 
	 * @param isNullTrans
	 *            The isNullTrans to set.
	 */
	public void setNullTrans(boolean isNullTrans) {
		// The flag belongs to the single shared instance, so while it is true every caller on
		// every thread gets the null translator.
		this.isNullTrans = isNullTrans;
	}

	private LanguageTranslatorFactor() {
	}

	/**
	 * 获取单例
	 */
	public static LanguageTranslatorFactor getInstance() {
		return instance;
	}

	/**
	 * 返回一个空翻译类
	 */
	private ITranslator getNullTranslator() {
		if (nullTranslator == null) {
			nullTranslator = new NullTranslator();
		}
		return nullTranslator;
	}

	/**
	 * 根据Language来产生新的翻译类，或者提取一个已经存在的翻译类（相同的语言标识，翻译类是一样的) 翻译类是共享的，所以不可以去变更翻译类的各种状态
	 */
	public ITranslator getTranslator(Language language) throws Exception {
		// 不翻译的开关
		if (isNullTrans()) {
			return getNullTranslator();
		}

		String langCode = null;
		if (language == null) {
			// The simpchn Language object is looked up so that its translator class name can be
			// read below.
			langCode = Language.SIMPLE_CHINESE_CODE;
			// 当本地存在该语言时候，用本地的
			language = NCLangRes4VoTransl.getNCLangRes().getLanguage(langCode);
			// 当本地不存在该语言的时候，用默认语言
			if (language == null) {
				language = AbstractNCLangRes.getDefaultLanguage();
			}
			Logger.debug("WARNING：AS having no assigned the language，return the default chinese language!");

		} else {
			langCode = language.getCode();
		}

		// Looked up by code, so two Language objects with the same code share one translator,
		// configured with whichever reached here first.
		ITranslator translator = (ITranslator) hm_Translator.get(langCode);
		if (translator == null) {
			// 取得translatorClassName

			String translatorClassName = language.getTranslatorClassName();
			try {
				Class translatorClass = Class.forName(translatorClassName);
				// Needs a no-argument constructor. Instantiation errors, and the exception thrown
				// below for a class that isn't an ITranslator, reach the caller unchanged, since
				// only ClassNotFoundException is caught.
				Object o = translatorClass.newInstance();
				if (o instanceof ITranslator) {
					translator = (ITranslator) o;
				} else {
					String err = translatorClassName + "need to implement the nc.vo.ml.translator.ITranslator";
					throw new Exception(err);
				}
				// 设置语言
				translator.setLanguage(language);
				// Cached only after setLanguage has run, so no caller gets an unconfigured
				// translator from the map.
				hm_Translator.put(langCode, translator);
			} catch (ClassNotFoundException e) {
				Logger.debug("NOT EXIST ：" + translatorClassName);
				Logger.error(e.getMessage(), e);
				// Rethrown as a plain Exception that carries only the message. No entry is cached,
				// so the next call tries to load the class again.
				throw (new Exception(e.getMessage()));
			}

		}

		return translator;

	}

}
