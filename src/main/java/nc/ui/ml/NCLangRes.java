/*
 * Client-side singleton that fetches the language list once from the server's
 * IMultiLanguageService, found through NCLocator, and caches it in the inherited allLanguages
 * field. The current language comes from the login code in UserExit, matched against that cached
 * list by the base class's case-insensitive getLanguage, so both getters rely on the same cache.
 */
package nc.ui.ml;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.UserExit;
import nc.bs.logging.Logger;
import nc.itf.uap.ml.IMultiLanguageService;
import nc.vo.ml.AbstractNCLangRes;
import nc.vo.ml.Language;

/**
 * 客户端多语资源访问。
 */
public class NCLangRes extends AbstractNCLangRes {

	private static NCLangRes instance = new NCLangRes();

	private NCLangRes() {
		super();
	}

	public static NCLangRes getInstance() {
		return instance;
	}

	@Override
	public Language[] getAllLanguages() {
		// 取服务端的语言并缓存，失败时下次再取
		synchronized (NCLangRes.class) {
			// The null check sits inside the class lock, so concurrent first callers make a single
			// lookup.
			if (allLanguages == null) {
				try {
					allLanguages = ((IMultiLanguageService) NCLocator.getInstance().lookup(
							IMultiLanguageService.class.getName())).getAllLanguages();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Read outside the lock; after a failed lookup this is null, which getLanguage treats as
		// no languages.
		return allLanguages;
	}

	@Override
	public Language getCurrLanguage() {
		// 登录的语言，没有时用简体中文
		String langCode = UserExit.getInstance().getLangCode();
		if (langCode == null) {
			langCode = Language.SIMPLE_CHINESE_CODE;
			Logger.debug("UserExit langCode is null, use default langcode: simplechinese");
		}
		// Null when the code, the default included, is not among the server's languages.
		return getLanguage(langCode);
	}
}
