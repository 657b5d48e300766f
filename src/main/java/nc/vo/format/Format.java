/*
 * Static entry points that format an ordinal position for the current language or a given language
 * code, by delegating to IndexFormat.
 */
package nc.vo.format;

/**
 * 本类对外提供各种与语言国家化相关的格式化方法
 */
public class Format {
	
	public static String indexFormat(int index){
		IndexFormat format = FormatGenerator.getIndexFormat();
		return format.format(index);
	}
	
	public static String indexFormat(int index,String langCode){
		IndexFormat format = FormatGenerator.getIndexFormat(langCode);
		return format.format(index);
	}
	
}
