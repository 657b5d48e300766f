/*
 * Collects the paths of language resource .properties files for one language code from three
 * sources: the jars in the langlib directory under the home path, the resources/lang directory on
 * disk and, in develop mode, the class loader's URL directories. It then turns those paths into a
 * Swing tree whose inner nodes are path segments and whose leaves are file names without the
 * extension. The home path is resolved once, when the class loads. The path-to-node map and the
 * default root are instance state that each tree build clears and refills. Static helpers also
 * list the file names of one module and the module directory names found in jars.
 */
package nc.bs.ml;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.bs.framework.common.RuntimeEnv;
import nc.vo.jcom.io.FileFilterFactory;
import nc.vo.ml.ext.AbstractAppEnvML;

/**
 * 描述：资源路径扫描器，扫描指定语言的所有资源文件，包括
 *       jar中的
 *       文件系统的。
 *       返回一颗树。
 */
public class LangResStructScaner
{
    /** 路径到树节点的映射 */
    private HashMap<String,DefaultMutableTreeNode> hm = new HashMap<String,DefaultMutableTreeNode>();

    /** 缺省根 */
    private DefaultMutableTreeNode defaultRoot = new DefaultMutableTreeNode();

    /** NC_HOME */
    private static String ncHome = null;

    /**
     * Runs once per class load, so every scan uses the same home path; it is read from the
     * application environment when that mode is on, otherwise from the nc.server.location
     * property.
     */
    static
    {
         if (AbstractAppEnvML.enableAppEnvML())
         {
             ncHome = AbstractAppEnvML.getInstance().getWorkPath();
         }
         else
         {
             ncHome = RuntimeEnv.getInstance().getProperty("nc.server.location");
         }
    }

    /** 语言资源jar文件后缀 */
    private static final String LANGRES_JAR_SUFFIX = ".jar";



    /**
     * 功能描述: 找jar语言资源文件
     */
    private static String[] findLangResJarFile()
    {

        // The HashSet gives the returned array no defined order.
        HashSet<String> set = new HashSet<String>();

        // 找langlib目录下后缀名为.jar的文件.
        File resFileHome = new File(ncHome, "langlib");

        // 当前目录的文件
        File[] langjarFiles = resFileHome.listFiles(FileFilterFactory.suffixFileFilter(LANGRES_JAR_SUFFIX));

        // listFiles returns null when langlib is missing or not a directory, which yields an empty
        // array.
        int count = langjarFiles == null ? 0 : langjarFiles.length;
        for (int i = 0; i < count; i++)
        {
            set.add(langjarFiles[i].toString());
        }
        return set.toArray(new String[0]);
    }

    /**
     * 功能描述: 返回jar中匹配的所有资源文件，文件名包括路径
     * @param matchModel String 匹配模式
     * @return HashSet
     */
    private static HashSet<String> findLangResFileInJarFile(String matchModel)
    {
        // Keeps the full entry path, e.g. lang/simpchn/mod/x.properties, so the tree builder can
        // split it into segments.
        return findLangResFileInJarFile0(matchModel, false);
    }

    /**
     * 功能描述: 返回所有资源文件所对应的类
     * @param matchModel String 匹配模式
     * @param onlyFileName boolean
     *        true： 只返回文件名，不包括路径
     *        false: 返回的文件名称包括路径
     * @return HashSet
     */
    private static HashSet<String> findLangResFileInJarFile0(
        String matchModel,
        boolean onlyFileName)
    {
        // An entry present in several jars is kept once.
        HashSet<String> set = new HashSet<String>();

        // 当前Jar的文件
        String[] jarFilePaths = findLangResJarFile();
        for (int i = 0; i < jarFilePaths.length; i++)
        {

            // try-with-resources closes each jar; a jar that cannot be opened or read is printed
            // and skipped, and the remaining jars are still scanned.
            try (ZipFile zip = new ZipFile(jarFilePaths[i])) {
                Enumeration<? extends ZipEntry> enumer  = zip.entries();

                while (enumer.hasMoreElements())
                {
                    ZipEntry  entry = enumer.nextElement();
                    if (!entry.isDirectory())
                    {
                        String name = entry.getName();

                        // String.matches must match the whole entry name, hence the leading and
                        // trailing .* in callers' patterns; the extension test ignores case.
                        if (name.matches(matchModel) && name.toLowerCase().endsWith(".properties"))
                        {
                            if (onlyFileName)
                            {
                                // For a/lang/simpchn/mod/x.properties this keeps x.properties;
                                // with no slash the index is -1 and the whole name is kept.
                                int index = name.lastIndexOf('/');
                                set.add(name.substring(index+1));
                            }
                            else
                            {
                                set.add(name);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return set;
    }

    /**
     * 功能描述: 按语言扫描模块下的语言文件
     * @param langCode
     * @param langClass
     * @return
     */
    public static String[] findPropFilesByLangClass(String langCode, String langClass)
    {
        // Only bare file names are returned, so a file present both in a jar and on disk appears
        // once.
        HashSet<String> set = findLangResFileInJarFile0(".*lang/" + langCode + "/" + langClass + "/.*", true);

        String dir = ncHome + "/resources/lang/" + langCode + "/" + langClass;
        File dirFile = new File(dir);
        String[] fileNames = dirFile.list(new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String name)
            {
                // usercustom.properties is excluded here only for the disk directory, not for jar
                // entries.
                return name.toLowerCase().endsWith(".properties") &&
                       !name.equalsIgnoreCase("usercustom.properties");
            }
        });
        // list returns null when the module directory does not exist.
        if(fileNames != null)
            set.addAll(Arrays.asList(fileNames));

        return set.toArray(new String[0]);
    }

    /**
     * 功能描述: 文件过滤器
     * @return
     */
    private FileFilter createFileFileter()
    {
        return new FileFilter()
        {
            @Override
            public boolean accept(File pathname)
            {
                String name = pathname.getName();
                // Directories pass the filter so that findLangResFileInDir can recurse into them.
                return pathname.isDirectory() || name.toLowerCase().endsWith(".properties");
            }
        };
    }

    /**
     * 功能描述: 在磁盘上查询多语资源文件
     */
    private void findLangResFileInDir(HashSet<String> set, File dir, String parentPath)
    {
        // With parentPath lang and directory simpchn this gives lang/simpchn, so disk files are
        // added as lang/simpchn/mod/x.properties, in the same form as jar entries rooted at lang.
        String prePath = parentPath + "/" + dir.getName();
        // A missing directory adds nothing, which lets callers pass paths that may not exist.
        if (!dir.exists())
        {
            return;
        }

        File[] childs = dir.listFiles(createFileFileter());
        int count = childs == null ? 0 : childs.length;

        for (int i = 0; i < count; i++)
        {
            File file = childs[i];

            if (file.isFile())
            {
                String name = file.getName();
                set.add(prePath + "/" + name);
            }
            else
            {
                findLangResFileInDir(set, file, prePath);
            }
        }
    }

    /**
     * 功能描述: 获得指定语言的语言树
     * @param langCode String
     * @return DefaultMutableTreeNode
     */
    public DefaultMutableTreeNode getLangDirTree(String langCode)
    {
        // Both structures are reused across calls; without clearing, nodes from an earlier
        // language would stay in the tree and the map.
        this.hm.clear();
        defaultRoot.removeAllChildren();

        // Matches any entry containing lang/ followed by the code; only .properties entries are
        // kept downstream.
        String matchModel = ".*lang/" + langCode + ".*";

        HashSet<String> langResFileSet = findLangResFileInJarFile(matchModel);

        findLangResFileInDir(langResFileSet,
                             new File(ncHome + "/resources/lang/" + langCode),
                             "lang");

        // Adds resources from class path directories, e.g. unpacked build output, only in develop
        // mode.
        if (RuntimeEnv.getInstance().isDevelopMode())
            scanDevelopResource(langResFileSet, langCode);

        String[] fileStrs = langResFileSet.toArray(new String[0]);

        // Natural string order, so siblings are added to the tree in path order.
        Arrays.sort(fileStrs, new Comparator<String>()
        {
            @Override
            public int compare(String o1, String o2)
            {
                return o1.compareTo(o2);
            }
        }
        );

        int count = fileStrs.length;
        for (int i = 0; i < count; i++)
        {
            String langResFile = fileStrs[i];
            createTreeNodeBylangResFile(langResFile);
        }

        // Returns the top segment of the smallest path, normally lang; with no files found,
        // getFirstChild throws NoSuchElementException.
        return (DefaultMutableTreeNode)defaultRoot.getFirstChild();
    }


    /**
     * 功能描述: 开发模式下扫描类加载器路径中的多语资源
     * @param langResFileSet, 向set中增加值
     * @param langCode
     */
    private void scanDevelopResource(HashSet<String> langResFileSet, String langCode)
    {
        ClassLoader loader = this.getClass().getClassLoader();
        // Only a URLClassLoader exposes its URLs; with any other loader nothing is added.
        if (loader instanceof URLClassLoader)
        {
            URL[] urls = ((URLClassLoader)loader).getURLs();
            int count = urls == null ? 0 : urls.length;

            for (int i = 0; i < count; i++)
            {
                URL url = urls[i];
                // For a jar URL this path plus lang/code does not exist as a directory, so
                // findLangResFileInDir skips it.
                File file = new File(url.getFile());

                findLangResFileInDir(langResFileSet,
                                     new File(file, "lang/" + langCode),
                                     "lang");
            }
        }
    }


    /**
     * 变量langResFile格式类似于：lang/simpchn/modulename/xxxx.properties
     * 变成树， lang是根，xxxx是叶子
     * @param langResFile
     */
    private DefaultMutableTreeNode createTreeNodeBylangResFile(String langResFile)
    {
        DefaultMutableTreeNode node = null;

        // Paths from java.io.File may use backslashes; normalising keeps the keys consistent with
        // jar paths.
        langResFile = langResFile.replace('\\', '/');

        boolean isLeaf = false;

        // A .properties path becomes a leaf named without the extension; any other path is a
        // directory segment.
        if (langResFile.toLowerCase().endsWith(".properties"))
        {
           isLeaf = true;
           langResFile = langResFile.substring(0, langResFile.length() - ".properties".length());
        }

        int    index       = langResFile.lastIndexOf('/');
        DefaultMutableTreeNode parent = null;
        String name        = null;

        if (index != -1)
        {
           name        = langResFile.substring(index + 1);

           String parentStr = langResFile.substring(0, index);

           // Only parent paths are cached, so leaves are never looked up; a parent created once is
           // reused by all of its later children.
           parent = hm.get(parentStr);

           if (parent == null)
           {
               // For lang/simpchn/mod this recursion creates lang under defaultRoot, then
               // lang/simpchn, then mod, caching each parent by its full path string.
               parent = createTreeNodeBylangResFile(parentStr);
               hm.put(parentStr, parent);
           }
        }
        else
        {
           name   = langResFile;
           parent = defaultRoot;
        }

        // allowsChildren is false for leaves and true for directory nodes.
        node = new DefaultMutableTreeNode(name, !isLeaf);
        parent.add(node);
        return node;
    }

    /**
     * 功能描述: 返回jar中指定语言下的所有模块目录
     * @param langCode
     * @return HashSet
     */
    public static HashSet<String> findLangModulesInJarFile(String langCode)
    {
        String matchModel = ".*lang/" + langCode + ".*";
        String prefix     = "lang/" + langCode + "/";

        HashSet<String> set = new HashSet<String>();

        // 当前Jar的文件
        String[] jarFilePaths = findLangResJarFile();

        for (int i = 0; i < jarFilePaths.length; i++)
        {
            try (ZipFile zip = new ZipFile(jarFilePaths[i])) {
                Enumeration<? extends ZipEntry> enumer  = zip.entries();

                while (enumer.hasMoreElements())
                {
                    ZipEntry  entry = enumer.nextElement();
                    // Only explicit directory entries count; a jar without them contributes no
                    // modules.
                    if (entry.isDirectory())
                    {
                        String name = entry.getName();

                        if (!name.matches(matchModel)) continue;

                        if (name.endsWith("/")) {
                            name = name.substring(0, name.length() - 1);
                        }

                        // lang/simpchn/mod/ trims to lang/simpchn/mod and gives mod;
                        // lang/simpchn/mod/sub gives mod/sub; lang/simpchn contains no prefix and
                        // is skipped.
                        int index = name.lastIndexOf(prefix);

                        // The length test rejects an empty module name after the prefix.
                        if(index != -1 && name.length() > (index + prefix.length()))
                        {
                           String module = name.substring(index + prefix.length());
                           set.add(module);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return set;
    }
}
