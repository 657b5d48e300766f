/*
 * Value object for one multilingual resource entry: its key in a resource file, the file name, a
 * display name, an optional user-customised name and a Chinese meaning. Only isUserCustomed holds
 * logic.
 */
package nc.vo.ml;

import nc.vo.pub.ValidationException;
import nc.vo.pub.ValueObject;

/**
 * 多语资源属性
 */
public class MLResPropVO extends ValueObject {
	private String resID = null;// 该资源的ID，即该资源在资源文件中的key，如：clcl

	private String displayName = null;// 显示名称，如：冲销

	private String customName = null;// 定制的显示名称，如，修改值

	private String chineseMeaning = null;

	private String resFileName = null;

	public MLResPropVO() {
		super();
	}

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getChineseMeaning() {
		return chineseMeaning;
	}

	/**
	 * 返回资源的定制显示名称
	 * 
	 * @return java.lang.String
	 */
	public String getCustomName() {
		return customName;
	}

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getDisplayName() {
		return displayName;
	}

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getResFileName() {
		return resFileName;
	}

	/**
	 * 返回此类的资源ID号，如：Cash
	 * 
	 * @return java.lang.String
	 */
	public String getResID() {
		return resID;
	}

	/**
	 * 是否有定制的显示名称
	 */
	public boolean isUserCustomed() {
		// A name of only spaces counts as not customised, e.g. "  " gives false and "X" gives
		// true.
		return getCustomName() != null && getCustomName().trim().length() > 0;
	}

	/**
	 * @param newChineseMeaning
	 *            java.lang.String
	 */
	public void setChineseMeaning(java.lang.String newChineseMeaning) {
		chineseMeaning = newChineseMeaning;
	}

	/**
	 * @param newName
	 *            java.lang.String
	 */
	public void setCustomName(java.lang.String newName) {
		customName = newName;
	}

	/**
	 * @param newDisplayName
	 *            java.lang.String
	 */
	public void setDisplayName(java.lang.String newDisplayName) {
		displayName = newDisplayName;
	}

	/**
	 * @param newFileName
	 *            java.lang.String
	 */
	public void setResFileName(java.lang.String newFileName) {
		resFileName = newFileName;
	}

	/**
	 * 设置此类的资源ID号，如：Cash
	 * 
	 * @param newResID
	 *            java.lang.String
	 */
	public void setResID(String newResID) {
		resID = newResID;
	}

	public String getEntityName() {
		// Always null for this type.
		return null;
	}

	/**
	 * Empty, so validation passes for every combination of field values.
	 */
	public void validate() throws ValidationException {

	}
}
