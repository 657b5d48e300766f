/*
 * Lazily resolves the one AbstractNCLangRes by reflection, choosing the server or client class
 * from the runtime environment, and keeps it for later calls.
 */
package nc.vo.ml;

import java.lang.reflect.Method;

import nc.bs.framework.common.RuntimeEnv;

/**
 * 本类在vo中为关键类，用于vo的翻译工具中用 在相关的vo中，只能调用本类，不可以直接调用 AbstractNCLangRes及相关的类，否则前后台会有交叉调用
 */
public class NCLangRes4VoTransl {

	private static AbstractNCLangRes nclangres = null;

	public static synchronized AbstractNCLangRes getNCLangRes() {
		if (nclangres == null) {
			try {
				String sClassname = null;
				if (RuntimeEnv.getInstance().isRunningInServer() == true) {// 服务器方式
					sClassname = "nc.bs.ml.NCLangResOnserver";
				} else {// 前台方式
					sClassname = "nc.ui.ml.NCLangRes";
				}
				Method method = Class.forName(sClassname).getMethod("getInstance", null);
				// On failure the stack trace is printed and null is returned; the next call tries
				// again.
				nclangres = (AbstractNCLangRes) method.invoke(null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return nclangres;
	}
}
