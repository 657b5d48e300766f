package nc.bs.framework.common;

/**
 * Stand-in for the host application server's call context: the language and industry code of the
 * current call, set by the host's side.
 */
public class InvocationInfoProxy {

	private static InvocationInfoProxy instance = new InvocationInfoProxy();

	private String langCode = null;

	private String hyCode = null;

	public static InvocationInfoProxy getInstance() {
		return instance;
	}

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public String getHyCode() {
		return hyCode;
	}

	public void setHyCode(String hyCode) {
		this.hyCode = hyCode;
	}
}
