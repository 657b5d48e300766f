/*
 * Formats a position number as an ordinal label for one language. format first asks the language's
 * translator for the key Dindex plus the number, in the indexformat group. If that gives nothing
 * usable, the label is built from the language code instead.
 */
package nc.vo.format;

import nc.vo.ml.Language;
import nc.vo.ml.LanguageTranslatorFactor;
import nc.vo.ml.translator.ITranslator;

/**
 * 序号格式化。使用方法： 1)、指定语言 IndexFormat format = FormatGenerator.getIndexFormat(langCode); String val = format.format(1);
 * 2)、使用当前语言 IndexFormat format = FormatGenerator.getIndexFormat(); String val = format.format(1);
 * 也可以直接 new IndexFormat(lang) 指定语言。
 */

public class IndexFormat {

	private Language lang = null;

	private String resType = "indexformat";

	private String idPre = "Dindex";

	public IndexFormat(Language lang) {
		this.lang = lang;
	}

	/**
	 * 先从资源中取序号格式，取不到时按语言格式化
	 */
	public String format(int i) {
		String resId = idPre + i;
		String result = null;
		try {
			// Failures here, including a missing translator class, are printed and then fall
			// through to the built-in formatting.
			ITranslator translator = LanguageTranslatorFactor.getInstance().getTranslator(lang);
			result = translator.getString(resType, null, resId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An answer equal to the key itself, like null, counts as not found.
		if (result == null || resId.equals(result)) {
			result = formatByLang(i);
		}
		return result;
	}

	private String formatByLang(int i) {
		// No language (an unknown code) formats as simplified Chinese, the translator's fallback.
		String code = lang == null ? Language.SIMPLE_CHINESE_CODE : lang.getCode();
		if (code.equalsIgnoreCase(Language.SIMPLE_CHINESE_CODE)
				|| code.equalsIgnoreCase(Language.TRAD_CHINESE_CODE)) {
			// Both Chinese codes put a prefix before the number, e.g. 3 gives 第3.
			return "第" + i;
		} else if (code.equalsIgnoreCase(Language.ENGLISH_CODE)) {
			return formatEnglishIndex(i);
		} else {
			// Any other language gets the bare digits, e.g. 7 gives 7.
			return i + "";
		}
	}

	private String getEngIndexSuffix(int i) {

		String suf = "th";
		// 11, 12 and 13 (also 111, 212 and so on) keep th; otherwise the last digit picks the
		// suffix, e.g. 22 gives nd, 103 gives rd, 0 gives th. Java remainders keep the sign, so -1
		// gets th.
		switch (i % 100) {

		case 11:
		case 12:
		case 13:
			break;
		default:
			int ii = i % 10;
			if (ii == 1) {
				suf = "st";
			} else if (ii == 2) {
				suf = "nd";
			} else if (ii == 3) {
				suf = "rd";

			}

		}
		return suf;
	}

	private String formatEnglishIndex(int i) {
		// Padded with a space on each side, e.g. 21 gives " the 21st ".
		return " the " + i + getEngIndexSuffix(i) + " ";
	}
}
