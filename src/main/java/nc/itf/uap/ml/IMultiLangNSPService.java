/*
 * Remote service contract for all languages and a language's resource directory structure.
 */
package nc.itf.uap.ml;

import nc.vo.ml.Language;
import nc.vo.uap.ml.MultiLanguageException;

public interface IMultiLangNSPService {

	Language[] getAllLanguages() throws MultiLanguageException;
	
	String getLangResDirStruct(String langCode,String productCode) throws MultiLanguageException;
}
