/*
 * Translates through the message resource that LangResourceBoundleCache holds for this
 * translator's language. It returns defText when resID is null or no resource exists.
 */
package nc.vo.ml.translator;

/**
 * 外文语种翻译器
 * 通过语言包对应的MessageResource进行翻译
 * 
 * 
 */
public class ForeignLanguageTranslator extends AbstractLangTranslator {

	
	@Override
	public String getString(String jpath, String defText, String resID) {
		
		if (resID == null) 
			return defText;

		//得到国际化消息资源
		MLMessageResource mr = LangResourceBoundleCache.getInstance().getMessageResource(jpath, this.getLanguage());
		if (mr == null) 
			return defText;

		// 取的msgReource字符串
		return mr.getString(resID);
	}

}
