/*
 * A process-wide singleton that caches two things per language. The first is the map of resource
 * bundle files, derived from a language directory tree. The second is one MLMessageResource per
 * language code and language class. The tree comes from a local scan when an AbstractAppEnvML is
 * configured, from a service call inside the server, and otherwise from a client call that reuses
 * a locally stored structure when the server reports the client version is current.
 * releaseResByLang drops one language's cached message resources.
 */
package nc.vo.ml.translator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.ml.LangResStructScaner;
import nc.itf.uap.ml.IMultiLangNSPService;
import nc.itf.uap.ml.IMultiLanguageService;
import nc.ui.ml.version.MLClientVersion;
import nc.ui.ml.version.MLVerisonGenerator;
import nc.vo.ml.Language;
import nc.vo.ml.ext.AbstractAppEnvML;
import nc.vo.ml.res.structure.LangDirTreeParser;
import nc.vo.ml.res.structure.LangDirUtil;

/**
 * 语言包目录管理类
 * 
 * 
 */
public class LangResourceBoundleCache {
	private static LangResourceBoundleCache instance = null;

	/* 语言种类 */
	private Map<String, HashMap<String, ArrayList<String>>> hm_LangResBoundleFiles = Collections
			.synchronizedMap(new HashMap<String, HashMap<String, ArrayList<String>>>());

	public HashMap<String, ArrayList<String>> getLangResBoundleFilesByLangCode(String langCode) {

		// Nothing is cached when a step throws: the error is printed and null is returned, so the
		// next call tries again. A blank structure string makes buildLangResNode return null,
		// which fails in getLangResBoundleFiles and ends the same way.
		HashMap<String, ArrayList<String>> hm = hm_LangResBoundleFiles.get(langCode);
		if (hm == null) {
			try {

				if (AbstractAppEnvML.enableAppEnvML()) {
					// 从文件目录获得语言包结构
					DefaultMutableTreeNode root = new LangResStructScaner()
							.getLangDirTree(langCode);
					hm = LangDirUtil.getLangResBoundleFiles(root);
				} else if (RuntimeEnv.getInstance().isRunningInServer()) {
					// 从服务器获取语言包的目录结构
					String langStructStr = ((IMultiLangNSPService) NCLocator
							.getInstance().lookup(
									IMultiLangNSPService.class))
							.getLangResDirStruct(langCode, null);
					DefaultMutableTreeNode root = LangDirTreeParser
							.buildLangResNode(langStructStr);
					hm = LangDirUtil.getLangResBoundleFiles(root);

				} else {
					// 从服务器获取语言包的目录结构
					IMultiLanguageService service = (IMultiLanguageService) NCLocator
							.getInstance().lookup(
									IMultiLanguageService.class.getName());
					//获得客户端版本号
					String clientVersion = MLClientVersion.getInstance().getVersion(langCode);
					//服务端 通过调用 clientVersion 确认是否更新
					String langStructStr = service.getLangResDirStruct(langCode, clientVersion);
					// A non-null reply carries a new structure, so its version is computed and
					// saved together with the string. A null reply means the client's version is
					// current, and the structure stored on the client is used instead.
					if (langStructStr != null) {
						//真正更新了 langStructStr 时 更新客户端 版本信息
						 String newVersion = MLVerisonGenerator.genVerison(langStructStr);
						 MLClientVersion.getInstance().updateVersion(langCode,newVersion, langStructStr);
					}else{
						//服务端判断 相同版本 不需要更新时 客户端 采用缓存
						langStructStr = MLClientVersion.getInstance().getLangStructStr(langCode);
					}

					DefaultMutableTreeNode root = LangDirTreeParser.buildLangResNode(langStructStr);
					hm = LangDirUtil.getLangResBoundleFiles(root);
				}

				hm_LangResBoundleFiles.put(langCode, hm);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return hm;
	}

	/**
	 * Keyed by getResKey, so one MLMessageResource exists per language code and language class.
	 */
	private Map<String, MLMessageResource> hm_ResourcBoundle = new ConcurrentHashMap<String, MLMessageResource>();

	private LangResourceBoundleCache() {

	}

	public static LangResourceBoundleCache getInstance() {

		if (instance == null) {
			synchronized (LangResourceBoundleCache.class) {
				if (instance == null) {
					instance = new LangResourceBoundleCache();
				}
			}
		}

		return instance;
	}

	/**
	 * Example: product "sm" and language "simpchn" give "lang/simpchn/sm".
	 */
	private String getResKey(String productCode, String langCode) {
		StringBuffer sb = new StringBuffer("lang/");
		sb.append(langCode).append("/").append(productCode);
		return sb.toString();
	}

	public MLMessageResource getMessageResource(String langClass,
			Language lang) {
		// Lower-casing makes keys match whatever case the caller uses.
		langClass = langClass.toLowerCase();
		String langCode = lang.getCode();
		String resKey = getResKey(langClass, langCode);
		MLMessageResource mesResource = getResourceBoundleCache().get(resKey);
		// The key is checked again under the class lock, so only one MLMessageResource is built
		// per key. A failing constructor is swallowed, nothing is cached, and null is returned,
		// which callers treat as having no resource.
		if (mesResource == null) {
			synchronized (LangResourceBoundleCache.class) {
				mesResource = getResourceBoundleCache().get(resKey);
				if (mesResource == null) {
					try {
						mesResource = new MLMessageResource(lang, langClass);
						getResourceBoundleCache().put(resKey, mesResource);
					} catch (Exception e) {

					}
				}
			}
		}
		return mesResource;
	}

	private Map<String, MLMessageResource> getResourceBoundleCache() {
		return hm_ResourcBoundle;
	}

	public void releaseResByLang(String langCode) {
		if (langCode == null || langCode.trim().length() == 0) {
			return;
		}
		// The iterator of a ConcurrentHashMap key set is weakly consistent, so removing through it
		// while other threads add entries does not throw.
		Iterator itertor = getResourceBoundleCache().keySet().iterator();
		// 与 getResKey 生成的key前缀一致
		String keyPrefix = "lang/" + langCode + "/";
		while (itertor.hasNext()) {
			String key = (String) itertor.next();
			if (key.startsWith(keyPrefix)) {
				itertor.remove();
			}
		}

	}

}
