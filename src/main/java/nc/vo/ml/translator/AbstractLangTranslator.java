/*
 * Base translator that keeps the Language passed to setLanguage for subclasses. It stays null
 * until setLanguage is called.
 */
package nc.vo.ml.translator;

import nc.vo.ml.Language;

/**
 * 语言翻译器的基类
 * 
 * 
 */
public abstract class AbstractLangTranslator implements ITranslator {

	private Language m_language = null;

	protected Language getLanguage() {
		return m_language;
	}

	@Override
	public void setLanguage(Language language) {
		this.m_language = language;
	}

}
