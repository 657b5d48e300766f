package nc.vo.ml.translator;

import nc.vo.ml.Language;

/**
 * 翻译接口
 * 
 * 
 */
public interface ITranslator {

	/**
	 * @param jpath
	 * @param defText
	 * @param resID
	 * @return
	 */
	public String getString(String jpath, String defText, String resID);
	
	/**
	 * 设置语言
	 * @param language
	 */
	public void setLanguage(Language language);

}
