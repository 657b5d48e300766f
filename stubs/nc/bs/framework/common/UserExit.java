package nc.bs.framework.common;

/**
 * Stand-in for the host client's login context: the language and industry code of the logged-in
 * user, set by the host's side.
 */
public class UserExit {

	private static UserExit instance = new UserExit();

	private String langCode = null;

	private String hyCode = null;

	public static UserExit getInstance() {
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
