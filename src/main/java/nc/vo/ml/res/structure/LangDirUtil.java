/*
 * Turns a language directory tree into a map from each leaf's parent path to the ".properties"
 * paths of that parent's leaves. It walks the tree depth first and builds slash-separated paths by
 * climbing parent links.
 */
package nc.vo.ml.res.structure;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 语言包目录工具类
 * 
 *
 */
public class LangDirUtil {
	
	/**
	 * 得到所有的LanguageBoundle名称(用于加载所有的语言包资源加载进入内存)<br/>
	 * <br/>
	 * 
	 * （1）得到的是相对路径字符串列表<br/>
	 * （2）分组key 是相对时的模块路径<br/> 
	 * （3）list是key值下资源名称字符串
	 * (4)path 是按照分隔符 / 进行分隔
	 * 方便在其他机器上通过字符串直接重建资源目录<br/>
	 */
	public static HashMap<String, ArrayList<String>> getLangResBoundleFiles(DefaultMutableTreeNode root) {
		
		HashMap<String, ArrayList<String>> hm = new HashMap<String, ArrayList<String>>();
		//深度优先的方式遍历整颗树
		Enumeration<DefaultMutableTreeNode> enumer = root.depthFirstEnumeration();
		
		while (enumer.hasMoreElements()) {

			DefaultMutableTreeNode node = enumer.nextElement();
			
			//取得具体的语言包文件
			if (!node.getAllowsChildren() && node.getParent() != null)  {
				
				// 路径名称名称
				String resBundleName = getTreeNodePath(node) + ".properties";

				//语言包目录
				String keyName = getTreeNodePath((DefaultMutableTreeNode) node.getParent());
				ArrayList<String> al = hm.get(keyName);
				
				if (al == null) {
					al = new ArrayList<String>();
					hm.put(keyName, al);
				}

				al.add(resBundleName);
			}
		}
		
		return hm;
	}
	
	/*
	 * 取得整个树 的相对路径字符串
	 */
	private static String getTreeNodePath(DefaultMutableTreeNode node) {
		String path = node.getUserObject().toString();
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
		// Climbing stops at a parent with a null user object, so that parent and everything above
		// it are left out of the path.
		if (parent != null && parent.getUserObject() != null) {
			path = getTreeNodePath(parent) + "/" + path;
		}
		return path;
	}
}
