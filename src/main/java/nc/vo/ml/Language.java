/*
 * Serializable description of one language: its code, display name, translator class name, Locale,
 * charset, font name and a mark string. Most accessors just read or write a field. getFontName and
 * getLocal supply defaults (Dialog and simplified Chinese) when nothing is set, and the three
 * getLocal* helpers read from that defaulted Locale.
 */
package nc.vo.ml;

import java.io.Serializable;
import java.util.Locale;

/**
 * 语言定义
 */
public class Language implements Serializable {

	/**
	 * 简体汉语
	 */
	public static final String SIMPLE_CHINESE_CODE = "simpchn";

	/**
	 * 繁体汉语
	 * 
	 */
	public static final String TRAD_CHINESE_CODE = "tradchn";

	/**
	 * ENGLISH
	 * 
	 */
	public static final String ENGLISH_CODE = "english";

	/**
	 * Fixed explicitly, so deserialization does not depend on a hash computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = -6646162715068806286L;

	// 显示名称
	private String displayName = null;

	private String code = null;// 语言标识码，该字段要保证不可以重复

	private String translatorClassName = null;// 翻译类名称

	private Locale local = null;

	private String m_charsetName = "UTF-16";// 默认使用utf-16

	// 字体名称
	private String fontName = null;

	/**
	 * Starts as an empty string rather than null, unlike the other string fields.
	 */
	private String ncmark = "";

	/**
	 * 获得语言的编码标识（如：simpchn）
	 * 
	 * @return java.lang.String
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 
	 * 获得语言的显示名称
	 * 
	 * @return java.lang.String
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * 获得翻译类名称
	 * 
	 */
	public String getTranslatorClassName() {
		return translatorClassName;
	}

	/**
	 * 设置语言的编码标识 建议：该值必须要具有唯一性
	 * 
	 * @param newCode
	 *            java.lang.String
	 */
	public void setCode(String newCode) {
		code = newCode;
	}

	/**
	 * 设置语言的显示名称
	 * 
	 * @param newDisplayName
	 *            java.lang.String
	 */
	public void setDisplayName(String newDisplayName) {
		displayName = newDisplayName;
	}

	/**
	 * 设置语言的翻译类，该类要实现 ITranslator接口
	 * 
	 * @param newTranslatorClassName
	 *            java.lang.String
	 */
	public void setTranslatorClassName(String newTranslatorClassName) {
		translatorClassName = newTranslatorClassName;
	}

	public String toString() {
		// Returns the display name, which is null if it was never set.
		return getDisplayName();
	}

	public String getLocalLang() {
		// Never fails on an unset Locale because getLocal falls back; unset gives zh here, CN for
		// the country and an empty variant.
		return getLocal().getLanguage();
	}

	public String getLocalVariant() {
		return getLocal().getVariant();
	}

	public String getLocalCountry() {
		return getLocal().getCountry();
	}

	public String getCharsetName() {
		return m_charsetName;
	}

	public void setCharsetName(String name) {
		m_charsetName = name;

	}

	/**
	 * @return the fontName, "Dialog" when not set
	 */
	public String getFontName() {
		// Null, empty or whitespace-only names are replaced, and the field itself is overwritten
		// with Dialog, so later calls return it directly.
		if (fontName == null || fontName.trim().length() == 0) {
			fontName = "Dialog";
		}
		return fontName;
	}

	/**
	 * @param fontName
	 *            the fontName to set
	 */
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getNcmark() {
		return ncmark;
	}

	public void setNcmark(String ncmark) {
		this.ncmark = ncmark;
	}

	public void setLocal(Locale local) {
		// Null is accepted; getLocal then reports simplified Chinese.
		this.local = local;
	}

	public Locale getLocal() {
		if (local == null) {
			return Locale.SIMPLIFIED_CHINESE;
		} else {
			return local;
		}
	}

}
