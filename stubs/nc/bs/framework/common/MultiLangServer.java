package nc.bs.framework.common;

import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.bs.ml.LangResStructScaner;
import nc.itf.uap.ml.IMultiLangNSPService;
import nc.itf.uap.ml.IMultiLanguageService;
import nc.ui.ml.version.MLVerisonGenerator;
import nc.vo.ml.Language;
import nc.vo.ml.LanguageConfig;
import nc.vo.ml.MLResPropVO;
import nc.vo.ml.res.structure.LangDirTreeTranslator;

/**
 * Stand-in for the host application server's multi-language services. The language list is the
 * one the host's side hands it; the resource structure is scanned by the project's own
 * LangResStructScaner. The other services are not used here and throw.
 */
public class MultiLangServer implements IMultiLangNSPService, IMultiLanguageService {

	private static MultiLangServer instance = new MultiLangServer();

	private LanguageConfig config = new LanguageConfig();

	public static MultiLangServer getInstance() {
		return instance;
	}

	public void setLanguageConfig(LanguageConfig config) {
		this.config = config;
	}

	@Override
	public Language[] getAllLanguages() {
		return config.getLanguages();
	}

	/**
	 * The structure string of the language, or null when the caller's version is already that of
	 * the current structure.
	 */
	@Override
	public String getLangResDirStruct(String langCode, String version) {
		String struct = LangDirTreeTranslator.translate(new LangResStructScaner().getLangDirTree(langCode)).toString();
		if (version != null && version.equals(MLVerisonGenerator.genVerison(struct))) {
			return null;
		}
		return struct;
	}

	@Override
	public HashMap getLangResBoundleFiles(String langCode, String[] sFilePaths) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] getAllResClassByLangCode(String langCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void storeUserCoustomRes(MLResPropVO[] resVOs, Language language, String productCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addMultiResource(MLResPropVO[] resVOs, Language language, String module, String resClass) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String regNewUserCustomRes(String resClass, HashMap resNames) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delUserCustomRes(MLResPropVO[] resVOs, Language language, String productCode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public MLResPropVO[] getResByLangClassAndLang(String resClass, Language language) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DefaultMutableTreeNode getMLResTree() {
		throw new UnsupportedOperationException();
	}
}
