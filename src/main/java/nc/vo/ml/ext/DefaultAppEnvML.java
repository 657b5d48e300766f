/*
 * Implements the environment with a single simplified-Chinese language, built lazily and shared by
 * getAllLanguages and getCurrLanguage. getString resolves strings through LangResourceBoundleCache
 * for that language.
 */
package nc.vo.ml.ext;

import java.util.Locale;

import nc.vo.ml.Language;
import nc.vo.ml.translator.LangResourceBoundleCache;
import nc.vo.ml.translator.MLMessageResource;

/**
 * 默认不支持多语的实现 , 只有简体中文
 *
 */
public class DefaultAppEnvML extends AbstractAppEnvML {

	private Language defLanguage = null;
	
	public Language getDefaultLanguage(){
		// Built on first use and then reused, so later calls get the same Language object.
		if (defLanguage == null) {
			defLanguage = new Language();
			defLanguage.setCode("simpchn");
			defLanguage.setDisplayName("简体中文");
			defLanguage.setTranslatorClassName("nc.vo.ml.translator.SimpleChineseTranslator");
			defLanguage.setLocal(Locale.SIMPLIFIED_CHINESE);
		}
		return defLanguage;
	}
	
	
	
	@Override
	public Language[] getAllLanguages() {
		return new Language[]{getDefaultLanguage()};
	}

	@Override
	public Language getCurrLanguage() {
		return getDefaultLanguage();
	}

	@Override
	public String getString(String jpath, String defText, String resID) {
		// A null resID, or no message resource for the module, yields defText unchanged. Otherwise
		// the resource's own result is returned, which is null when no bundle holds the key.
		if (resID == null)
			return defText;
		// 得到国际化消息资源
		MLMessageResource mr = LangResourceBoundleCache.getInstance()
				.getMessageResource(jpath, getCurrLanguage());
		if (mr == null)
			return defText;
		return mr.getString(resID);
	}

	@Override
	public String getWorkPath() {
		//服务端 安装目录
	    // Falls back to "." when nc.server.location is unset.
	    return System.getProperty("nc.server.location", ".");
	}

}
