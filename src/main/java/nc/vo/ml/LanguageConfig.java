/*
 * Serializable holder for an array of configured languages, possibly null; the field is also
 * public.
 */
package nc.vo.ml;

import java.io.Serializable;

/**
 * 
 * 语言配置
 */
public class LanguageConfig implements Serializable {
	
	
	
	public Language[] arryLanguages = null;
	
	
	
	public Language[] getLanguages() {
		
		return arryLanguages;
	}

	


	public void setLanguages(Language[] languages) {
		arryLanguages = languages;
	}



}
