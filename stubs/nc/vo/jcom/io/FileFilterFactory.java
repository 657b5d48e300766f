package nc.vo.jcom.io;

import java.io.FileFilter;

import org.apache.commons.io.filefilter.SuffixFileFilter;

/**
 * Stand-in for the host application server's FileFilterFactory: hands on to commons-io.
 */
public class FileFilterFactory {

	public static FileFilter suffixFileFilter(String suffix) {
		return new SuffixFileFilter(suffix);
	}
}
