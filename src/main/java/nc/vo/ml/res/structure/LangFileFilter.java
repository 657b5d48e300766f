/*
 * A FileFilter that accepts a file only when its slash-normalized path fully matches the given
 * regular expression. The file must also be a directory or have a ".properties" name, checked
 * case-insensitively.
 */
package nc.vo.ml.res.structure;

import java.io.File;
import java.io.FileFilter;

/**
 * 根据路径正则表达式获得文件列表<br/>
 * <br/>
 * 
 */
public class LangFileFilter implements FileFilter {
	String pathModel = null;

	/**
	 * 构造函数
	 * 
	 * @param pathModel
	 *            存放文件的路径的正则表达式 例如:sm/gloabl/lang/*ysl* 等价为 sm/gloabl"
	 *            /lang/.*ysl.*
	 */
	public LangFileFilter(String pathModel) {
		// Backslashes become slashes in both the pattern and the path, so Windows separators
		// compare alike. String.matches needs the whole path to match.
		this.pathModel = pathModel;
		if (this.pathModel != null)
			this.pathModel = this.pathModel.replace('\\', '/');
	}

	@Override
	public boolean accept(File pathname) {
		String filePath = pathname.getPath().replace('\\', '/');
		if (filePath.matches(pathModel)) {
			return pathname.isDirectory() || pathname.getName().toLowerCase().endsWith(".properties");
		}
		return false;
	}
}
