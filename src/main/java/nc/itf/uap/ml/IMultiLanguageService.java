package nc.itf.uap.ml;

import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.vo.ml.Language;
import nc.vo.ml.MLResPropVO;
import nc.vo.uap.ml.MultiLanguageException;

/**
 * 描述：  IMultiLanguageService
 */
public interface IMultiLanguageService
{
    /**
     * 功能描述: 返回所有语言
     * 返回：Language[]
     */
    public Language[] getAllLanguages() throws MultiLanguageException;

    /**
     * 功能描述: 返回指定语言的资源文件
     * 方法：getLangResBoundleFiles
     * 返回：HashMap
     */
    public HashMap getLangResBoundleFiles(String langCode, String[] sFilePaths) throws
    		MultiLanguageException;

	/**
     * 描述: 按给定的语言代码返回该语言下的资源目录结构.
     * @param langCode
     * @param curPath
     * @return String
     */

    public String getLangResDirStruct(String langCode,String curPath) throws
        MultiLanguageException;

    /**
     * 查询出所有资源的的名称，格式类似为：MLResPropertiesTab/serviceDeploy
     * @return
     */
    public String[] getAllResClassByLangCode(String langCode) throws MultiLanguageException;

    /**
     * 功能描述: 将客户拷贝后的资源重新存入数据库
     * @param resVOs
     * @param language
     * @param productCode
     */

    public void storeUserCoustomRes(MLResPropVO[] resVOs, Language language, String productCode) throws
		MultiLanguageException;

    /**
     * 功能描述：加载自资源，在MLResPropDialgo中
     * @param resVOs
     */
    public void addMultiResource(MLResPropVO[] resVOs, Language language,
        String module, String resClass) throws MultiLanguageException;

    /**
     * 功能描述：扩展资源新增
     * @param resClass
     * @param resNames
     * @return
     */
    public String regNewUserCustomRes(String resClass, HashMap resNames)throws MultiLanguageException;

    /**
     * 功能描述: 删除用户自定义的资源
     * @param resVOs
     * @param language
     * @param productCode
     */

    public void delUserCustomRes(MLResPropVO[] resVOs, Language language, String productCode) throws
		MultiLanguageException;


    /**
     * 功能描述: 根据给定资源类名称和语言返回资源
     * @param resClass String
     * @return MLResPropVO[]
     */


    public MLResPropVO[] getResByLangClassAndLang(String resClass,
            Language language) throws MultiLanguageException;


    /**
     * Returns a Swing tree node, so callers receive a DefaultMutableTreeNode. Like every method
     * here, it throws the checked MultiLanguageException, which callers must handle.
     */
    public DefaultMutableTreeNode getMLResTree() throws MultiLanguageException;
}
