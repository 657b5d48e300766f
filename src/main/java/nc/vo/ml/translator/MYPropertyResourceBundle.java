/*
 * Loads every property file listed for one language class into a single mutable lookup map,
 * ordering the files so that sysextprop.properties and then usercustom.properties are read after
 * all the others. The constructor can force the user custom file into the list even when the cache
 * does not know it. Besides normal bundle lookups, callers can change entries in memory with put
 * and remove. getUserCustomResProp lazily reads the user custom file on its own, isUserCustom
 * checks keys against it, and storeUserCustomResProp writes that separately held set to a
 * directory relative to the working directory.
 */
package nc.vo.ml.translator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;

import nc.bs.framework.common.RuntimeEnv;
import nc.bs.logging.Logger;
import nc.vo.ml.Language;

/**
 * Resource bundle loaded from the property files of one language class. The
 * user custom resource file, if present, is loaded last so that its entries
 * take precedence.
 */
public class MYPropertyResourceBundle extends ResourceBundle implements Serializable {
	/**
	 * Gives this bundle's keys first, then parent keys not already seen; it works the same way as
	 * the enumeration in MLMessageResourceBundle, but without generics.
	 */
	class MYResourceBundleEnumeration implements Enumeration {
		Set set;

		Iterator iterator;

		Enumeration enumeration; // may remain null

		MYResourceBundleEnumeration(Set set, Enumeration enumeration) {
			this.set = set;
			this.iterator = set.iterator();
			this.enumeration = enumeration;
		}

		Object next = null;

		@Override
		public boolean hasMoreElements() {
			if (next == null) {
				if (iterator.hasNext()) {
					next = iterator.next();
				} else if (enumeration != null) {
					while (next == null && enumeration.hasMoreElements()) {
						next = enumeration.nextElement();
						if (set.contains(next)) {
							next = null;
						}
					}
				}
			}

			return next != null;
		}

		@Override
		public Object nextElement() {
			if (hasMoreElements()) {
				Object result = next;
				next = null;
				return result;
			} else {
				throw new NoSuchElementException();
			}
		}
	}

	/**
	 * Kept, together with langClass, so the user custom file can be located later, after
	 * construction.
	 */
	private Language lang = null;

	private String langClass = null;

	public MYPropertyResourceBundle(String langClass, Language lang) throws IOException {
		this(langClass, lang, false);
	}

	/**
	 * 创建一个新的实例。
	 * 
	 */
	public MYPropertyResourceBundle(String langClass, Language lang, boolean bMustLoadUserRes) throws IOException {
		super();
		// Lowercased before being stored, so every path built later uses the lowercased name.
		langClass = langClass.toLowerCase();
		this.langClass = langClass;
		this.lang = lang;

		// 从资源路径中查找属性文件。
		String langCode = lang.getCode();
		String charset = lang.getCharsetName();
		String resDir = this.getResKey(langClass, langCode);

		UTFProperties prop = new UTFProperties(charset);

		ArrayList al = getFilesAL(langCode, langClass, resDir);

		if (bMustLoadUserRes) {
			// 如果要求一定要加载用户自定义的资源文件，那么先要判断该自定义资源文件是否已经在加载列表中，如果不在就添加进去
			if (al == null) {
				al = new ArrayList();
			}
			// This path starts with "./", while getUserCustomResProp uses a path without it;
			// contains compares exact strings, so an entry written in the other form is not seen
			// as a duplicate.
			String userResfile = "./lang/" + langCode + "/" + langClass + "/usercustom.properties";
			if (!al.contains(userResfile)) {
				al.add(userResfile);
			}
		}

		// Taken after the optional add, so the forced user file is included in the count.
		int count = al == null ? 0 : al.size();

		ClassLoader cl = getClass().getClassLoader();

		// 确保 sysextprop.properties 在 usercustom.properties 上面，这样才能确保用户自定义的优先
		// (a stable sort: the other files keep their order before both)
		if (al != null) {
			// loadOrder returns only 0 to 2, so the subtraction cannot overflow; for example,
			// usercustom (2) against a plain file (0) gives 2 and moves usercustom after it.
			Collections.sort(al, new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					return loadOrder(o1) - loadOrder(o2);
				}
			});
		}

		for (int i = 0; i < count; i++) {
			String name = (String) al.get(i);
			Logger.debug(name);
			InputStream in = null;
			try {
				in = cl.getResourceAsStream(name);
				if (in != null) {
					in = new BufferedInputStream(in);
					// A file the class loader cannot find is skipped without any log, unlike
					// failures, which print a stack trace.
					prop.load(in);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (in != null) {
					// An IOException from close is not caught here and escapes the constructor,
					// which declares IOException.
					in.close();
				}
			}
		}

		// Copied into a HashMap that put and remove modify later.
		lookup = new HashMap<String, String>(prop);
	}

	// 加载顺序: 其它文件, sysextprop.properties, usercustom.properties
	private static int loadOrder(String name) {
		name = name.toLowerCase();
		// The match is case-insensitive and needs the leading "/", so a bare
		// "usercustom.properties" with no directory ranks 0.
		return name.endsWith("/usercustom.properties") ? 2 : name.endsWith("/sysextprop.properties") ? 1 : 0;
	}

	public ArrayList getFilesAL(String langCode, String langClass, String resDir) {
		return LangResourceBoundleCache.getInstance().getLangResBoundleFilesByLangCode(langCode).get(resDir);
	}

	private static boolean isOnServer() {
		return RuntimeEnv.getInstance().isRunningInServer();
	}

	/**
	 * 获取指定的属性。
	 * 
	 * @param key
	 *            java.lang.String
	 * 
	 * @return java.lang.Object
	 * 
	 */
	@Override
	public Object handleGetObject(String key) {

		if (key == null) {
			throw new NullPointerException();
		}
		return lookup.get(key);
	}

	private String getResKey(String langClass, String langCode) {
		StringBuffer sb = new StringBuffer("lang/");
		sb.append(langCode).append("/").append(langClass);
		return sb.toString();
	}

	@Override
	public Enumeration getKeys() {
		ResourceBundle parent = this.parent;
		return new MYResourceBundleEnumeration(lookup.keySet(), (parent != null) ? parent.getKeys() : null);
	}

	private UTFProperties userCustomResProp = null;

	public UTFProperties getUserCustomResProp() {
		// When the file is missing the field stays null, so every later call tries to load it
		// again.
		if (userCustomResProp == null) {
			String langCode = lang.getCode();
			String userpropfilepath = "lang/" + langCode + "/" + langClass + "/usercustom.properties";
			ClassLoader cl = getClass().getClassLoader();
			InputStream in = null;
			try {
				in = cl.getResourceAsStream(userpropfilepath);
				if (in != null) {
					in = new BufferedInputStream(in);
					userCustomResProp = new UTFProperties(lang.getCharsetName());
					userCustomResProp.load(in);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (Exception ex) {
				}
			}
		}
		return userCustomResProp;
	}

	/**
	 * Checks only the separately loaded user custom file, not the merged lookup, so keys added
	 * through put are not counted.
	 */
	public boolean isUserCustom(String resid) {
		UTFProperties userProps = this.getUserCustomResProp();
		return userProps != null && userProps.containsKey(resid);
	}

	public void storeUserCustomResProp() {
		// Nothing is written unless getUserCustomResProp has loaded the file first.
		if (userCustomResProp != null) {
			String langCode = lang.getCode();
			String dirPath = "./webapps/nc_web/lang/" + langCode + "/" + langClass;
			String userpropfilepath = dirPath + "/usercustom.properties";
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			OutputStream out = null;
			try {
				// The stream is opened in append mode, so each call adds the entries to the end of
				// any existing file.
				out = new FileOutputStream(userpropfilepath, true);
				userCustomResProp.store(out);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
				}
			}
		}
	}

	private Map<String, String> lookup;

	/**
	 * Changes only this instance's map; the user custom properties and the files on disk are left
	 * unchanged.
	 */
	public void put(String key, String value) {
		lookup.put(key, value);
	}

	public void remove(String key) {
		lookup.remove(key);
	}

	@Override
	public boolean containsKey(String key) {
		// Checks only the local map, without consulting the parent chain.
		return lookup.containsKey(key);
	};
}
