package nc.bs.logging;

import java.util.logging.Level;

/**
 * Stand-in for the host application server's Logger: hands on to java.util.logging.
 */
public class Logger {

	private static final java.util.logging.Logger log = java.util.logging.Logger.getLogger("nc");

	public static void debug(Object msg) {
		log.fine(String.valueOf(msg));
	}

	public static void error(Object msg) {
		log.severe(String.valueOf(msg));
	}

	public static void error(Object msg, Throwable t) {
		log.log(Level.SEVERE, String.valueOf(msg), t);
	}
}
