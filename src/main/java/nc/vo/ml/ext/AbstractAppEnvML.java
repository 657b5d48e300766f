/*
 * Decides once per JVM which multilingual environment implementation, if any, is active. It reads
 * a class name from a system property, loads that class by reflection and keeps the created object
 * in a static field. enableAppEnvML is true only when that load succeeded. Subclasses supply the
 * work path, the language list, the current language and the string lookup.
 */
package nc.vo.ml.ext;

import nc.bs.logging.Logger;
import nc.vo.ml.Language;

/**
 * 多语用户扩展
 *
 */
public abstract class AbstractAppEnvML {
	
	/* 是否启用多语环境标记 */
	public static final String APP_ENV_ML_CLSNAME ="__APP__ENV__ML__CLSNAME";
	
	/**
	 * 是否启它多语环境
	 * @return
	 */
	public static boolean enableAppEnvML(){
		return getInstance() != null;
	}
	
	private static  AbstractAppEnvML instance = null;
	
	public static AbstractAppEnvML getInstance() {
		
		if (instance == null) {
			synchronized (AbstractAppEnvML.class) {
				if (instance == null) {
					
					// A missing or blank property leaves instance null, and the property is read
					// again on the next call.
					String clsName = System.getProperty(APP_ENV_ML_CLSNAME);
					
					if (clsName != null && clsName.trim().length() > 0) {										
						try {
							Class<?> cls = Class.forName(clsName);
							// A class that does not extend this one is skipped without a message.
							// A failed load or construction is logged. Either way instance stays
							// null, so later calls try again.
							if (AbstractAppEnvML.class.isAssignableFrom(cls)) {
								instance = (AbstractAppEnvML) cls.newInstance();
							}
						} catch (Exception e) {
							Logger.error(e.getMessage(),e);
						}
					}
				}
			}
		}
		
		return instance;
		
	}
	
	/**
	 * 得到与语种有关的路径
	 * @return
	 */
	public abstract String getWorkPath();
	
	
	/**
	 * 得到所有语种
	 * @return
	 */
	public abstract Language[] getAllLanguages();
	
	/**
	 *  得到当前语种
	 * @return
	 */
	public abstract Language getCurrLanguage();
	
	
	/**
	 * 通过模块编码, 默认简体中文字符串, 及资源ID 得到对应的国际化字符串
	 * @param moduleCode
	 * @param defFormatText
	 * @param resID
	 * @return
	 */
	public abstract String getString(String moduleCode,String defFormatText,String resID);
  
}
