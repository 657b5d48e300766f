/*
 * Builds a new IndexFormat bound to a language looked up through NCLangRes4VoTransl: the current
 * language, or the one found for a code.
 */
package nc.vo.format;

import nc.vo.ml.Language;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 内部使用，产生各种指定语言的产生类
 */
public class FormatGenerator {
	
	private static Language getCurrenlang(){
		return NCLangRes4VoTransl.getNCLangRes().getCurrLanguage();
	}
	
	public static IndexFormat getIndexFormat(){
		Language lang = getCurrenlang();
		// A fresh formatter is made on each call; none are cached.
		return new IndexFormat(lang);
	}
	
	public static IndexFormat getIndexFormat(String langCode){
		Language lang = NCLangRes4VoTransl.getNCLangRes().getLanguage(langCode);
		return new IndexFormat(lang);
	}
	
}
