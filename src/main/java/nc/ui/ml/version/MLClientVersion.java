/*
 * Keeps a version string and a structure string for each language code on the client. They are
 * cached in memory and saved as a properties file under the directory named by the client.code.dir
 * system property. One shared instance maps each code to a Properties object. The first read of a
 * code loads its file, or leaves the object empty if there is no file, and caches it.
 * updateVersion sets both keys on that cached object and rewrites the whole file, so later getters
 * see the new values without rereading disk.
 */
package nc.ui.ml.version;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Properties;

import nc.bs.logging.Logger;

public class MLClientVersion {
	
	private static MLClientVersion instance = null;
	
	private HashMap<String,Properties> hmProps = new HashMap<String,Properties>();
	
	private MLClientVersion(){
		
	}
	
	/**
	 * Synchronized so that concurrent first reads of one code cache a single Properties. A load
	 * error is logged and whatever was loaded is still cached.
	 */
	private synchronized Properties getCacheProperties(String langCode){
		Properties prop = hmProps.get(langCode);
		if(prop == null){
			String versionFilePath = getCacheFilePath(langCode);
			File verFile = new File(versionFilePath);
			try {
				prop = new Properties();
				// A missing file is not an error: the empty Properties is cached, and the getters
				// return null until updateVersion writes values.
				if(verFile.exists()){
					InputStream in = null;
					try{
						in = new FileInputStream(verFile);
						prop.load(in);
					}catch(Exception e){
						Logger.error(e.getMessage(), e);
					}finally{
						if( in != null){
							in.close();
						}
					}
				}
				hmProps.put(langCode, prop);
			}catch(Exception e){
				Logger.error(e.getMessage(), e);
			}
		}
		return prop;
	}
	
	private String getCacheFilePath(String langCode){
		// For example, client.code.dir set to /app with code english gives
		// /app/mlversion/english.properties.
		return System.getProperty("client.code.dir")+"/mlversion/"+langCode+".properties";
	}
	
	public static MLClientVersion getInstance(){
		// 防止并发初始化导致的问题
		synchronized(MLClientVersion.class){
			if(instance == null){
				instance = new MLClientVersion();				
			}
		}
		return instance;
	}

	public void updateVersion(String langCode,String version,String langStructStr){
		Properties prop = getCacheProperties(langCode);
		// Properties rejects null values, so a null version or struct throws NullPointerException
		// here, before anything is saved.
		prop.put("version", version);
		prop.put("struct", langStructStr);
		try{
			File verFile = new File(getCacheFilePath(langCode));
			if(!verFile.getParentFile().exists()){
				verFile.getParentFile().mkdirs();
			}
			OutputStream out = null;
			try{
				out = new FileOutputStream(verFile);
				prop.store(out, "multilanguage version file , not modify it");
			}catch(Exception e){
				Logger.error(e.getMessage(), e);
			}finally{
				if(out != null)
					out.close();
			}
		}catch(Exception e){
			Logger.error(e.getMessage(), e);
		}
	}
	
	public String getVersion(String langCode){
		Properties prop = getCacheProperties(langCode);
		return prop.getProperty("version");
	}
	
	public String getLangStructStr(String langCode){
		Properties prop = getCacheProperties(langCode);
		return prop.getProperty("struct");
	}
}
