/*
 * Turns a string into a SHA digest used as a version marker, returned as a String whose characters
 * map one-to-one to the digest bytes through ISO-8859-1.
 */
package nc.ui.ml.version;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import nc.bs.logging.Logger;

public class MLVerisonGenerator {
	private static MessageDigest md = null;
	
	static{
		try {
			md = MessageDigest.getInstance("SHA");
		} catch (NoSuchAlgorithmException e) {
			Logger.error(e.getMessage(), e);
		}
	}
	
	/**
	 * 根据传入的字符串，生成SHA验证版本
	 */
	public static synchronized String genVerison(String str){
		try {
			md.update(str.getBytes("ISO-8859-1"));
			byte[] digest = md.digest();
			// digest() also resets md for the next synchronized call.
			return new String(digest,"ISO-8859-1");
		} catch (Exception e) {
			Logger.error(e.getMessage(),e);
		}
		return "";
	}
	
}
