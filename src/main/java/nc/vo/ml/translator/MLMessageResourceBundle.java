/*
 * Builds a ResourceBundle for one language and one resource class by listing candidate property
 * files from LangResourceBoundleCache, filtering them by an optional resource type, and loading
 * each with the classpath loader into one UTFProperties using the language's charset. The merged
 * map is copied into lookup, which handleGetObject and getKeys then read. With no resource type,
 * files whose names carry any platform, industry, partner or customer marker are skipped. With a
 * type, only files whose base name ends with that type are kept. A file that cannot be opened or
 * read is logged and skipped, so the bundle may hold only part of the listed files.
 */
package nc.vo.ml.translator;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.vo.ml.Language;

public class MLMessageResourceBundle extends ResourceBundle implements Serializable {
	private static final long serialVersionUID = 3066181291559294979L;

	// 特定资源定义前缀（来区分，是平台、行业、伙伴、还是客户的资源）
	public static final String SPEC_RES_PREFIX_PLATFORM = "platform";
	public static final String SPEC_RES_PREFIX_HY = "industry";
	public static final String SPEC_RES_PREFIX_PARTNER = "partner";
	public static final String SPEC_RES_PREFIX_CUSTOMER = "customer";

	/**
	 * validateFile matches these as case-insensitive substrings anywhere in the base name, so a
	 * name such as "customerinfo" is rejected as well.
	 */
	public static final String SPEC_RES_PREFIX_ARRAY[] = { SPEC_RES_PREFIX_PLATFORM, SPEC_RES_PREFIX_HY,
		SPEC_RES_PREFIX_PARTNER, SPEC_RES_PREFIX_CUSTOMER };

	/**
	 * Yields every key of this bundle first, then each parent key not already in the set, so a key
	 * shadowed by this bundle is reported once.
	 */
	class MYResourceBundleEnumeration implements Enumeration<String> {
		Set<String> set;

		Iterator<String> iterator;

		Enumeration<String> enumeration; // may remain null

		String next = null;

		MYResourceBundleEnumeration(Set<String> set, Enumeration<String> enumeration) {
			this.set = set;
			this.iterator = set.iterator();
			this.enumeration = enumeration;
		}

		@Override
		public boolean hasMoreElements() {
			// A pending element is fetched only once, so repeated hasMoreElements calls do not
			// advance the iterators.
			if (next == null) {
				if (iterator.hasNext()) {
					next = iterator.next();
				} else if (enumeration != null) {
					while (next == null && enumeration.hasMoreElements()) {
						next = enumeration.nextElement();
						// Parent keys already returned from the local set are dropped; the loop
						// keeps pulling until it finds an unseen key or runs out.
						if (set.contains(next)) {
							next = null;
						}
					}
				}
			}

			return next != null;
		}

		@Override
		public String nextElement() {
			if (hasMoreElements()) {
				String result = next;
				next = null;
				return result;
			} else {
				throw new NoSuchElementException();
			}
		}
	}

	/**
	 * Filled once in the constructor and only read afterwards.
	 */
	private Map<String, String> lookup;

	/**
	 * 创建一个新的实例。
	 * 
	 */
	public MLMessageResourceBundle(String langClass, Language lang, String resType) {
		super();
		// The class name is lowercased before it is used in the directory key, so "Common" and
		// "common" resolve to the same file list.
		langClass = langClass.toLowerCase();
		// A null or blank resType selects standard files; anything else selects only files whose
		// names end with that type.
		boolean isSysStandard = (resType == null || resType.trim().length() == 0);

		String langCode = lang.getCode();
		String charset = lang.getCharsetName();
		String resDir = this.getResKey(langClass, langCode);

		UTFProperties prop = new UTFProperties(charset);

		ArrayList<String> al = getFilesAL(langCode, langClass, resDir);

		// The cache may have no list for this directory, in which case nothing is loaded and
		// lookup ends up empty.
		int count = al == null ? 0 : al.size();

		ClassLoader cl = getClass().getClassLoader();

		for (int i = 0; i < count; i++) {
			String name = al.get(i);
			if (validateFile(name, resType, isSysStandard)) {
				InputStream in = null;
				try {
					in = cl.getResourceAsStream(name);
					if (in != null) {
						in = new BufferedInputStream(in);
						prop.load(in);
					} else {
						Logger.error("multi language resource load failed:" + name);
					}
				} catch (Exception e) {
					Logger.error("multi language resource load failed for exception :" + name + "  exception msg is "
						+ e.getMessage());
					Logger.error(e.getMessage(), e);
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (Exception ex) {
						}
					}
				}
			}
		}

		// Copied into a HashMap so lookups no longer go through the UTFProperties instance.
		lookup = new HashMap<String, String>(prop);
	}

	private String getResFileName(String resFileName) {

		String tempFileName = resFileName;
		// Reduces a path to its base name, for example "lang/xx/abc/res_partner.properties"
		// becomes "res_partner"; only the last dot is cut, so "a.b.properties" gives "a.b".
		int posit = tempFileName.lastIndexOf("/");
		if (posit != -1) {
			tempFileName = tempFileName.substring(posit + 1);
		}
		posit = tempFileName.lastIndexOf(".");
		if (posit != -1) {
			tempFileName = tempFileName.substring(0, posit);
		}

		return tempFileName;
	}

	private boolean validateFile(String resFileName, String resType, boolean isSysStandard) {

		// 获取有效的资源文件名称
		String tempFileName = this.getResFileName(resFileName);

		// 如果是开发人员自定义特定的资源文件，只要资源文件以规定的后缀结尾就通过，否则不通过
		if (!isSysStandard) {
			// Example: with resType "Partner", the base name "res_partner" passes and "res" fails.
			return tempFileName.toLowerCase().endsWith(resType.toLowerCase());
		} else {
			// 如果是标准的资源文件，要过滤掉平台/行业/伙伴/客户特定的资源定义文件(xml文件只考虑是文件名称带上特定的类型就过滤)
			int len = SPEC_RES_PREFIX_ARRAY.length;
			for (int i = 0; i < len; i++) {
				if (tempFileName.toLowerCase().indexOf(SPEC_RES_PREFIX_ARRAY[i]) != -1) {
					return false;
				}
			}
			return true;
		}
	}

	private String getResKey(String langClass, String langCode) {
		// With langCode "xx" and langClass "abc" this gives "lang/xx/abc", the key used to pick
		// the file list from the cache.
		StringBuffer sb = new StringBuffer("lang/");
		sb.append(langCode).append("/").append(langClass);
		return sb.toString();
	}

	public ArrayList<String> getFilesAL(String langCode, String langClass, String resDir) {
		return LangResourceBoundleCache.getInstance().getLangResBoundleFilesByLangCode(langCode).get(resDir);
	}

	@Override
	public Enumeration<String> getKeys() {
		ResourceBundle parent = this.parent;
		// The parent's keys are merged in only when a parent bundle has been set.
		return new MYResourceBundleEnumeration(lookup.keySet(), (parent != null) ? parent.getKeys() : null);
	}

	@Override
	protected Object handleGetObject(String key) {
		if (key == null) {
			throw new NullPointerException();
		}
		// A missing key returns null, which lets ResourceBundle.getObject go on to the parent
		// chain.
		return lookup.get(key);
	}
}
