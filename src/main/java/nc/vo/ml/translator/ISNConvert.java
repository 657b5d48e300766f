/*
 * Converts simplified Chinese text to traditional through one ICU Transliterator, built once from
 * the "Simplified-Traditional" transform and shared by every call.
 */
package nc.vo.ml.translator;

import com.ibm.icu.text.Transliterator;

/**
 * 简体中文转繁体中文
 */
public class ISNConvert {

	private static Transliterator transliterator = Transliterator.getInstance("Simplified-Traditional");

	public static String gbToBig5(String simpleChinese) {
		return transliterator.transliterate(simpleChinese);
	}
}
