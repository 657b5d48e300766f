package nc.vo.ml.translator;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.RuntimeEnv;
import nc.bs.framework.common.UserExit;
import nc.vo.ml.Language;

/**
 * 国际化消息资源 <p>
 * 
 * 多语支持简介<br/>
 * 	资源存在如下几种情况<br/>
 *  （1）资源进行分类 ：自定义,厂商实施自定义,行业通用,产品根目录,平台通用<br/>
 *  （2）每个类型的资源又对行业 进行分割 <br/>
 *  <br/>
 *  每种类型、每个行业代码对应一个 rb <br/>
 *  <br/>
 *  所以在具体获得字符串资源的时候 如下<br/>
 *   先在 customer 文件夹里找 ( 对应nc中的自定义 )  <br/>
 *   再在 partner 文件夹里找 <br/>
 *   再在 industry文件夹(行业化代码文件夹)里找 <br/>
 *   再在产品根目录里找(不在任何文件夹里) <br/>
 *   再在 platform 文件夹里找 (nc产品自身平台资源文件) <br/>
 *   每一类中先找行业化代码_n1*n2,如果未找到,找父行业化代码_n1,最后找不带行业代码的默认资源<br/>
 */

public class MLMessageResource implements Serializable {
	
	private static final long serialVersionUID = 926842593596125256L;
	
	private Language lang = null;	
	private String langClass = null;
	
	private Map<String, MLMessageResourceBundle> rbMap = Collections.synchronizedMap(new HashMap<String, MLMessageResourceBundle>());
	
	/**
	 * Holds resolved strings by resid. Nulls are not cached, so a missing key is searched through
	 * all five folder types on every call.
	 */
	private Map<String, String> cachMap = Collections.synchronizedMap(new HashMap<String, String>());

	public MLMessageResource(Language lang, String langClass) {
		this.lang = lang;
		this.langClass = langClass;
	}
	
	//服务端取调用上下文中的行业代码, 客户端取 UserExit 中的行业代码
	private String getHYCode(){
		return RuntimeEnv.getInstance().isRunningInServer()?
				InvocationInfoProxy.getInstance().getHyCode(): UserExit.getInstance().getHyCode();
	}
	
	//获得国际化字符串,此可以供并发使用
	public String getString(String resid) {
		String retr = cachMap.get(resid);
		if (retr == null) {
			//顺序 customer partner industry 根目录 platform 大类顺序别搞错
			retr = getStringByType("customer", resid);
			if (retr == null) {
				retr = getStringByType("partner", resid);
			}
			if (retr == null) {
				retr = getStringByType("industry", resid);
			}
			if (retr == null) {
				// A null type means the product root folder, with no type part in the bundle key.
				retr = getStringByType(null, resid);
			}
			if (retr == null) {
				retr = getStringByType("platform", resid);
			}
			//只缓存取到的值, null 值不缓存
			if (retr != null)
			    cachMap.put(resid, retr);	
		}
		return retr;
	}
	
	/**
	 * Searches one folder type. It tries the industry code, then each shorter prefix down to one
	 * character, then the bundle with no code. Example: "0203" tries 0203, 020, 02, 0, then the
	 * default.
	 */
	private String getStringByType(String rbType , String resid){
		String retr = null;
		MLMessageResourceBundle rb = null;
		//获得行业化代码
		String hyCode = getHYCode();	
		if (hyCode != null && hyCode.trim().length() > 0) {					
			// 1.如果行业 存在
			do {				
				rb = getMessageResourceBundle(rbType,hyCode);
				// A missing key throws MissingResourceException, which is swallowed so the search
				// moves on.
				try {
					// 根据 资源ID 得到国际化字符串
					retr = rb.getString(resid);	
				} catch (MissingResourceException e1) {
				}	
			//继续向上扫描资源,从hyCode的n到1
			if (hyCode.length() > 1) 
			   hyCode = hyCode.substring(0,hyCode.length() - 1); 
			else 
				break;
			//retr 为null 说明没有成功
			} while (retr == null);			
		}
		//找默认配置
		if (retr == null) {
			//如果hyCode != null  从行业化文件夹里 没找到 
			//或者 处理完父行业化代码没找到 		
			//2.找不带行业代码的默认配置
			rb = getMessageResourceBundle(rbType,"");
			try {
				// 根据 资源ID 得到国际化字符串
				retr = rb.getString(resid);	
			} catch (MissingResourceException e1) {
			}
		}	
		return retr;
	}
	
	private MLMessageResourceBundle getMessageResourceBundle(String rbType , String hyCode) {
	    //生成key
		String prefix = "";	
		if(rbType != null && rbType.trim().length() > 0)
			prefix += rbType;
		if (hyCode != null && hyCode.trim().length() > 0)
			prefix += "_hy" + hyCode;				
		// Example: type "partner", code "02" gives prefix "partner_hy02" and key
		// "keypartner_hy02"; root with no code gives key "key". The bundle gets the prefix without
		// "key".
		String cacheKey = "key" + prefix;
		MLMessageResourceBundle rb = rbMap.get(cacheKey);
		if (rb == null) {
			// The second lookup inside the lock means a bundle is created once per key.
			synchronized (rbMap) {
				rb = rbMap.get(cacheKey);
				if (rb == null) {
					rb = new MLMessageResourceBundle(langClass, lang , prefix);
					rbMap.put(cacheKey, rb);
				}
			}
		}
		return rb;		
	}
	
}
