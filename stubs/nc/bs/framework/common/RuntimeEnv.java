package nc.bs.framework.common;

/**
 * Stand-in for the host application server's RuntimeEnv. The modes and properties come from
 * system properties: nc.runningInServer=true (server side), nc.developMode=true (develop mode),
 * and getProperty reads any system property, such as nc.server.location (the NC home folder).
 */
public class RuntimeEnv {

	private static RuntimeEnv instance = new RuntimeEnv();

	public static RuntimeEnv getInstance() {
		return instance;
	}

	public boolean isRunningInServer() {
		return Boolean.getBoolean("nc.runningInServer");
	}

	public boolean isDevelopMode() {
		return Boolean.getBoolean("nc.developMode");
	}

	public String getProperty(String name) {
		return System.getProperty(name);
	}
}
