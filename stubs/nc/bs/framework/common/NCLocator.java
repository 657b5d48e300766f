package nc.bs.framework.common;

import nc.itf.uap.ml.IMultiLangNSPService;
import nc.itf.uap.ml.IMultiLanguageService;

/**
 * Stand-in for the host application server's service locator: it serves the stand-in
 * multi-language server services (MultiLangServer) and nothing else.
 */
public class NCLocator {

	private static NCLocator instance = new NCLocator();

	public static NCLocator getInstance() {
		return instance;
	}

	public Object lookup(Class<?> itf) {
		return lookup(itf.getName());
	}

	public Object lookup(String name) {
		if (IMultiLangNSPService.class.getName().equals(name) || IMultiLanguageService.class.getName().equals(name)) {
			return MultiLangServer.getInstance();
		}
		throw new IllegalArgumentException("no service: " + name);
	}
}
