/*
 * Serializes a DefaultMutableTreeNode tree into the text that LangDirTreeParser reads back. A node
 * that allows children is written as its name, then '<', then its children in order, then '>'. A
 * leaf is written as its name followed by '|'.
 */
package nc.vo.ml.res.structure;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 语言包字典树对象转换为字符串（用于进行网络传输）
 * 
 *
 */
public class LangDirTreeTranslator {
	
	/**
	 * 将DefaultMutatableTreeNode树结构转变为字符串<br/>
	 * <p>
	 * 字符串结构如下<br/>
	 * 1、中间节点树结构: 节点名称1<节点名称2<节点名称3<节点名称4<节点名称5<>>>>><br/>
	 * 2、叶子节点结构:节点名称|<br/>
	 * 注意:中间节点不能为null 如果把节点值设为null的话,赋值为空串<br/>
	 * </p>
	 * @param node 语言包目录树
	 * @return
	 * @see LangDirTreeParser#buildLangResNode(String)
	 */
	public static StringBuilder translate(DefaultMutableTreeNode node) {
		StringBuilder sb = new StringBuilder();

		translate0(sb, node);

		return sb;
	}

	private static void translate0(StringBuilder sb, DefaultMutableTreeNode node) {

		// A null root leaves the builder empty.
		if (node == null)
			return;
		
		// Every node needs a non-null user object here. Example: folder "sm" holding leaf "a" and
		// empty folder "b" gives "sm<a|b<>>".
		String name = node.getUserObject().toString();
		if (node.getAllowsChildren()) {
			// 中间节点
			sb.append(name).append("<");
			DefaultMutableTreeNode tempNode = null;
			int count = node.getChildCount();
			for (int i = 0; i < count; i++) {
				tempNode = (DefaultMutableTreeNode) node.getChildAt(i);
				translate0(sb, tempNode);
			}
			sb.append(">");
		} else {
			// 叶子节点
			sb.append(name).append("|");
		}

	}
}
