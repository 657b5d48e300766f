package nc.vo.ml.translator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;

import nc.vo.ml.Language;

/**
 * 文件属性资源捆绑包，类{@link ResourceBundle}
 * 从类路径载入语言包属性文件
 * 
 * 
 */
public class FilePropertyResourceBundle extends ResourceBundle implements Serializable {
	
	/**
	 * 个性设置文件名
	 */
	public static final String userCustomPropFileName = "usercustom.properties";
	
	/*
	 * 键枚举: 先枚举本包的键, 再枚举父包中本包没有的键
	 */
	class MYResourceBundleEnumeration implements Enumeration {
		Set set;
		Iterator iterator;
		Enumeration enumeration; 
		
		MYResourceBundleEnumeration(Set set, Enumeration enumeration) {
			this.set = set;
			this.iterator = set.iterator();
			this.enumeration = enumeration;
		}
		
		/**
		 * Holds the element fetched ahead by hasMoreElements; null means nothing is fetched yet.
		 */
		Object next = null;		

		@Override
		public boolean hasMoreElements() {
			if (this.next == null) {
				if (this.iterator.hasNext()) {
					this.next = this.iterator.next();
				} else if (this.enumeration != null) {
					// Parent keys already in this bundle's set are skipped, so each key appears
					// once. Example: own keys {a, b} and parent keys {b, c} yield a, b, c.
					while ((this.next == null)
							&& (this.enumeration.hasMoreElements())) {
						this.next = this.enumeration.nextElement();
						if (this.set.contains(this.next))
							this.next = null;
					}
				}
			}
			return this.next != null;
		}

		@Override
		public Object nextElement() {
			// Calls hasMoreElements itself, so callers need not call it first. Past the end it
			// throws NoSuchElementException.
			if (hasMoreElements()) {
				Object result = this.next;
				this.next = null;
				return result;
			}

			throw new NoSuchElementException();
		}
	}
	
	/**
	 * 语言类型定义
	 */
	private Language lang = null;
	
	/**
	 * 语言类
	 */
	private String langClass = null;
	
	/**
	 * 资源文件名(不含相对路径).*.properties
	 */
	private String fileName = null;

	/* 语言种类的母子关系 */
	@SuppressWarnings("rawtypes")
	private static HashMap hm_LangResBoundleFiles = null;

	private Map lookup;
	
	UTFProperties properties = null;

	/**
	 * 构造器
	 * @param lang
	 * @throws IOException
	 */
	public FilePropertyResourceBundle(Language lang, String langClass, String fileName) throws IOException{
		
		// 类名只能是小写
		langClass = langClass.toLowerCase();
	
		// langClass is lower-cased before it is stored, so both loading and store use the
		// lower-case folder. The ".properties" suffix is added only when missing, checked
		// case-insensitively: "msg" becomes "msg.properties", and "Msg.PROPERTIES" is kept as is.
		this.langClass = langClass;
		this.lang = lang;
		
		//加载国际化文件
		if (fileName.toLowerCase().endsWith(".properties"))
			this.fileName = fileName;
		else
			this.fileName = fileName + ".properties";

		// Example: code "simpchn", class "SM" and file "msg" give the class-path resource
		// "lang/simpchn/sm/msg.properties".
		String langCode = lang.getCode();
		
		// bundle 的具体文件
		String bundleStr = "lang/" + langCode + "/" + langClass + "/" + this.fileName;

		String charsetName = lang.getCharsetName();
		properties = new UTFProperties(charsetName);

		ClassLoader cl = getClass().getClassLoader();
		InputStream in = null;
		
		try{
			in = cl.getResourceAsStream(bundleStr);
			// A missing resource leaves properties empty instead of failing. A read error is
			// printed, and the bundle keeps whatever was loaded. Only an error while closing
			// escapes as IOException.
			if(in != null){
				in = new BufferedInputStream(in);
				properties.load(in);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			if(in != null)
				in.close();
		}
		
		// lookup is a separate copy made after loading, so later edits must go through put and
		// remove to keep lookup and properties in step.
		lookup = new HashMap(this.properties);
	}

	/**
	 * 处理资源
	 * @param key
	 * @return
	 */
	@Override
	public Object handleGetObject(String key) {
		// A key this bundle lacks returns null, which lets ResourceBundle.getObject go on to the
		// parent bundle.
		if (key == null) {
			throw new NullPointerException();
		}
		return this.lookup.get(key);
	}
	
	@Override
	public Enumeration getKeys() {
		ResourceBundle parent = this.parent;
		return new MYResourceBundleEnumeration(this.lookup.keySet(),
				parent != null ? parent.getKeys()
						: null);
	}
	
	//判断是否为个性设置属性文件
	public boolean isUserCustomFile(){
		// Compared against fileName, which already ends in ".properties".
		return fileName.equalsIgnoreCase(userCustomPropFileName);
	}

	//把对应的key值和属性值放进来
	public void put(String key, String value) {
		lookup.put(key, value);
		properties.put(key, value);
	}

	// 把对应key值的属性值删除
	public void remove(String key) {
		lookup.remove(key);
		properties.remove(key);
	}

	//判断是否包含某key值
	@Override
	public boolean containsKey(String key) {
		return lookup.containsKey(key);
	}
	
	//把属性文件写到文件中
	public void store(String resBaseDir) {
		if (properties != null) {
			String langCode = lang.getCode();
			// resBaseDir is joined without adding a separator, so it must end with one. Example:
			// "/res/" gives "/res/simpchn/sm/msg.properties". Missing parent folders are created,
			// a write error is printed rather than thrown, and a close error is ignored.
			String filepath = resBaseDir + langCode + "/" + langClass + "/" + fileName;
			File dir = new File(filepath);
			if (!dir.getParentFile().exists())
				dir.getParentFile().mkdirs();
			OutputStream out = null;
			try {
				out = new FileOutputStream(filepath);
				properties.store(out);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

}
