/*
 * Collects unique strings into res.txt under a fixed directory, one per line with the prefix "U ".
 * Switching on creates the directory and file if needed and opens the file for appending. The
 * first time, it also loads the existing entries, each line minus its first two characters, into a
 * set. writeToFile4Test then appends only strings the set hasn't seen, and switching off flushes
 * and closes the stream.
 */
package nc.vo.ml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.HashSet;

import nc.bs.logging.Logger;

/**
 * 将资源写入文件 res.txt 的类，已写入的资源不重复写入
 */
public class ResWrite4Upload {

	private String sFileDir4Write = "C:/ncresource_mlang";

	// 已写入的资源，用于防止重复写入
	private HashSet m_setFileWord = null;

	private FileOutputStream fos = null;

	/**
	 * While false, which is the starting state, writes are ignored.
	 */
	private boolean bWriteToFileTest = false;

	public ResWrite4Upload() {
		super();
	}

	public void setWriteToFileTest(boolean bWrite) {
		bWriteToFileTest = bWrite;
		if (bWrite) {
			readFile4Test();
		} else {
			// Switching off before any switch-on finds fos null; the resulting exception is caught
			// and printed.
			try {
				// 1、将数据的内容flush到文件
				fos.flush();
				// 2、关闭流
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void writeToFile4Test(String simpleChinese) {
		if (bWriteToFileTest == false) {
			return;
		}

		if (m_setFileWord == null || fos == null)
			return;

		try {
			// add returns false for a string already in the set, whether it came from the file or
			// was written earlier by this object.
			if (m_setFileWord.add(simpleChinese) == false) { // 已经存在，不写啦
				return;
			}
			fos.write("U ".getBytes());
			// getBytes uses the platform default charset, the same one FileReader uses when the
			// file is read back.
			fos.write(simpleChinese.getBytes());
			fos.write("\r\n".getBytes());
			fos.flush(); // 每次写之后即刷新
		} catch (Exception e) {
			Logger.error(e.getMessage(), e);
		}
	}

	private void readFile4Test() {
		File fileDir = new File(sFileDir4Write);
		boolean bNewCreate = false;
		if ((fileDir.exists() == false) && (fileDir.mkdir() == false)) {
			Logger.debug("目录" + sFileDir4Write + "不能创建");
			return;
		}
		File file = new File(sFileDir4Write + "/res.txt");
		if (file.exists() == false) {
			try {
				if (file.createNewFile() == false) {
					Logger.debug("文件" + sFileDir4Write + "/res.txt不能创建");
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			bNewCreate = true;
		}
		FileReader fr = null;
		LineNumberReader lineReader = null;
		String sLine = null;
		try {
			// The previous stream is closed first, so repeated switch-ons leave only one stream
			// open.
			if (fos != null) {
				fos.close();
			}
			fos = new FileOutputStream(sFileDir4Write + "/res.txt", true);
			// The set is loaded only once per object; later switch-ons reuse it, and it already
			// holds everything written since.
			if (m_setFileWord == null) {
				m_setFileWord = new HashSet();
				// A file that was just created has nothing to read.
				if (bNewCreate) {
					return;
				}
				// 1、读出已经存在的资源，每行前两个字符为类型标记
				fr = new FileReader(file);
				lineReader = new LineNumberReader(fr);
				while ((sLine = lineReader.readLine()) != null) {
					// Lines of two characters or fewer hold no word after the prefix; "U " alone
					// is skipped, while "U abc" adds abc.
					if (sLine.length() <= 2) {
						continue;
					}
					String sWord = sLine.substring(2);
					m_setFileWord.add(sWord);
				}
			}
		} catch (Exception ioexception) {
			Logger.error(ioexception.getMessage(), ioexception);
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					Logger.error(e.getMessage(), e);
				}
			}
			if (lineReader != null) {
				try {
					lineReader.close();
				} catch (IOException e) {
					Logger.error(e.getMessage(), e);
				}
			}
		}
	}

}
