package nc.vo.ml.res.structure;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Stack;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 语言包字典树字符串生成字典树对象
 * 
 * 字符串结构如下
 * 1、中间节点树结构: 节点名称1<节点名称2<节点名称3<节点名称4<节点名称5<>>>>>
 * 2、叶子节点结构:节点名称|
 * 
 * 注意:中间节点不能为null 如果把节点值设为null的话,赋值为空串
 * @see LangDirTreeParser#buildLangResNode(String)
 * @see LangDirTreeTranslator#translate(DefaultMutableTreeNode)
 */
public class LangDirTreeParser {
	
	private BufferedInputStream in = null;
	
	private ArrayList<DefaultMutableTreeNode> alNode = new ArrayList<DefaultMutableTreeNode>();
	
	/**
	 * Holds the delimiter that ended the last word, or -1 at end of input.
	 */
	private byte currByte = -1;
	
	//把下级节点加到上级节点上用(保证正确的父子层次关系)
	private Stack<DefaultMutableTreeNode> stack = new Stack<DefaultMutableTreeNode>();
	
	private ByteArrayOutputStream wordBytes = new ByteArrayOutputStream();
	
	/**
	 * All parsing happens here, so a constructed parser always holds the finished tree.
	 */
	private LangDirTreeParser(InputStream in) throws IOException{
		this.in = new BufferedInputStream(in);
		parse();		
	}
	
	
	/**
	 * 解析输入流
	 * @throws IOException
	 */
	private void parse() throws IOException {

		/*
		 * （1）树的组成有如下两个节点:　非叶子节点，叶子节点 
		 * 		（2）非叶子节点，叶子节点命名规定如下: 只能由　英文,中文,数字　组成，不能包含其他字符
		 * 		（3）两种节点在输出流里的表示如下:
		 * 		 	非叶子节点 	节点名称4< (节点名称可以为null,但是不能为""空串，更不能为空格)　
		 *    	叶子节点   	节点名称4|
		 *       
		 */
		do {
			// Example: "a<b|c<>>" gives root a with leaf b and an empty intermediate node c.
			String name = nextWord();

			// The name belongs to the delimiter now in currByte. Text after the last delimiter is
			// dropped.
			if (currByte == '<') {
				// 中间节点开始
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(name);
				if (stack.isEmpty()) {
					// 顶层节点
					alNode.add(node);
				} else {
					// The stack top is the innermost open intermediate node. Only nodes with no
					// open parent go into alNode.
					stack.peek().add(node);
				}
				stack.push(node);
			} else if (currByte == '>') {
				// 中间节点结束
				stack.pop();
			} else if (currByte == '|') {
				// allowsChildren=false marks a leaf. LangDirTreeTranslator and LangDirUtil tell
				// leaves from intermediate nodes by this flag alone.
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(name, false);
				if (stack.isEmpty()) {
					// 顶层节点
					alNode.add(node);
				} else {
					stack.peek().add(node);
				}
			}
		} while (currByte != -1);
	}

	
	/**
	 * 从输出流中读取树路径名称<br/>
	 * @return
	 * @throws IOException
	 */
	private String nextWord() throws IOException {
		wordBytes.reset();
		// The word's bytes are decoded in the platform charset that buildLangResNode encoded them
		// with. A delimiter ends the word and stays in currByte for parse to act on.
		while ((currByte = (byte) in.read()) != -1) {
			if (currByte == '<' || currByte == '>' || currByte == '|') {
				break;
			} else {
				wordBytes.write(currByte);
			}
		}

		return wordBytes.toString();
	}

	private DefaultMutableTreeNode getLangResNode(){
		// Only the first top-level node is returned; any later ones are ignored.
		return alNode.get(0);
	}
	
	
	/**
	 * 将树路径的字符串 生成为树<br/>
	 * <br/>
	 * @param nodeStr 非叶子节点：以"<"开始、以">"结束 , 叶子节点：必须以“|”结束 
	 * 
	 * @return
	 * @throws IOException 
	 * @see LangDirTreeTranslator#translate(DefaultMutableTreeNode) 
	 */
	public static DefaultMutableTreeNode buildLangResNode(String nodeStr) throws IOException{
		
		// Null or blank input gives null, not an empty tree.
		if (nodeStr == null || nodeStr.trim().length() == 0)
			return null;
		
		DefaultMutableTreeNode node = null;
		ByteArrayInputStream in = null;
		try {
			in = new ByteArrayInputStream(nodeStr.getBytes());
			node = new LangDirTreeParser(in).getLangResNode();
		} finally {
			if (in != null) {
				in.close();
			}
		}
		
		return node;
	}
	
}
