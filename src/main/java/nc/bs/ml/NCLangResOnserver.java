/*
 * Serves multilingual strings on the server through one shared instance. Each lookup resolves a
 * Language from its code, gets a translator for it and delegates to the inherited translator-based
 * getString. When application environment mode is on, the inherited path lookup is used instead
 * and the language code is ignored. The language list is fetched lazily from the remote service,
 * and the current language comes from the invocation context.
 */
package nc.bs.ml;

import java.util.regex.Matcher;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.itf.uap.ml.IMultiLangNSPService;
import nc.vo.ml.AbstractNCLangRes;
import nc.vo.ml.Language;
import nc.vo.ml.LanguageTranslatorFactor;
import nc.vo.ml.ext.AbstractAppEnvML;
import nc.vo.ml.translator.ITranslator;

/**
 * 服务端多语资源访问。
 */
public class NCLangResOnserver extends AbstractNCLangRes {

	private static NCLangResOnserver instance = new NCLangResOnserver();

	private NCLangResOnserver() {
		super();
	}
	
	public static NCLangResOnserver getInstance() {
		return instance;
	}

	@Override
	public Language[] getAllLanguages() {
		// The class lock lets one thread fetch the list; a failed lookup leaves it null, so the
		// next call retries.
		synchronized(NCLangResOnserver.class) {
			if(allLanguages == null) {
				try {
					allLanguages = ((IMultiLangNSPService)NCLocator.getInstance().lookup(IMultiLangNSPService.class)).getAllLanguages();
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		return allLanguages;
	}
	
    public String getString(String langCode, String productCode,
            String simpleChinese, String resId)
    {
        return getString(langCode, productCode, simpleChinese, resId, null);
    }
    

	/**
	 * 功能描述: 要求使用本方法, 实际上返回 String resource
	 * @param langCode
	 * @param productCode
	 * @param simpleChinese
	 * @param resId
	 * @param path
	 * @return String
	 */
	public String getString(String langCode, String productCode,
			String simpleChinese, String resId, String path) {

         if (AbstractAppEnvML.enableAppEnvML())
        {
             return getStringByPathInAppEnvML(productCode, simpleChinese, resId, path);
        }

		Language lang = getLanguage(langCode);

		String result = null;
		// Any failure is printed and the method returns null.
		try{
			ITranslator translator = LanguageTranslatorFactor.getInstance().getTranslator(lang);
			result = getString(translator, productCode, simpleChinese, resId, path);
		}catch(Exception e){	
			e.printStackTrace();
		}
		return result;
	}

	public String getString(String langCode, String productCode,
			String[] simpleChineses, String[] resIDs) {
		return getString(langCode, productCode, simpleChineses, resIDs, null);
	}

	public String getString(String langCode, String productCode,
			String[] simpleChineses, String[] resIDs,String path) {
		// A null simpleChineses array yields an empty string; resIDs must be at least as long, and
		// a null part is appended as the text null.
		int count = simpleChineses == null?0:simpleChineses.length;
		StringBuffer sb = new StringBuffer();

		for(int i = 0;i < count;i++){
            String part = null;
            if (AbstractAppEnvML.enableAppEnvML())
            {
                   part = getStringByPathInAppEnvML(productCode, simpleChineses[i], resIDs[i], path);

            }
            else
            {
                   part = getString(langCode, productCode, simpleChineses[i], resIDs[i], path);
            }
			sb.append(part);
		}
		return sb.toString();
	}

	public String getString(String langCode, String productCode,
			String simpleChinese, String resId, String path, String[] argValues) {
		
		String result = getString(langCode, productCode, simpleChinese, resId, path);

		// With "{0} of {1}" and args {"3","5"} the result is "3 of 5"; quoteReplacement keeps $
		// and \ in values literal, and a null arg becomes empty.
		int count = argValues == null || result == null?0:argValues.length;

		for(int i = 0; i < count; i++){
			String arg = "\\{" + i + "\\}";
			result = result.replaceAll(arg, argValues[i] == null?"":Matcher.quoteReplacement(argValues[i]));
		}
		return result;
	}


	@Override
	public Language getCurrLanguage() {
		String langCode = null;
		try{
			// A failure to read the context is ignored and falls through to the default language.
			langCode = InvocationInfoProxy.getInstance().getLangCode();
		}catch(Exception e){
		}
		if(langCode == null){
			langCode = "simpchn";
			Logger.debug("RegisterCenter langCode is null, use default langcode: simplechinese");
		}
		return getLanguage(langCode);
	}
}
