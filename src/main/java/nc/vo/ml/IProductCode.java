/*
 * Product and category codes shared as constants, each a String equal to the constant's name after
 * PRODUCTCODE_. Every value is uppercase except PRODUCTCODE_USERCUSTOM, whose value is lowercase
 * usercustom, so case-sensitive comparisons must use that exact spelling. No two constants share a
 * value, so a code maps back to exactly one name. Being compile-time constants, these values are
 * copied into the classes that use them when those classes compile, so changing one means
 * rebuilding its users.
 */
package nc.vo.ml;

/**
 * 产品编码
 */
public interface IProductCode {

	public static final String PRODUCTCODE_COMMON = "COMMON";

	public static final String PRODUCTCODE_UAP = "UAP";

	public static final String PRODUCTCODE_FI = "FI";// 财务

	public static final String PRODUCTCODE_GL = "GL";// 总账

	public static final String PRODUCTCODE_CS = "CS";// 出纳

	public static final String PRODUCTCODE_AR = "AR";// 应收

	public static final String PRODUCTCODE_AP = "AP";// 应付

	public static final String PRODUCTCODE_EP = "EP";// 预测

	public static final String PRODUCTCODE_BIM = "BIM";// 增值税防伪开票

	public static final String PRODUCTCODE_FA = "FA";// 固定资产

	public static final String PRODUCTCODE_IA = "IA";

	public static final String PRODUCTCODE_CO = "CO";// 成本

	/**
	 * TB is a prefix of TBM below.
	 */
	public static final String PRODUCTCODE_TB = "TB";// 预算

	public static final String PRODUCTCODE_JC = "JC";// 结转汇兑损益

	public static final String PRODUCTCODE_CA = "CA";// 网上报销

	public static final String PRODUCTCODE_TM = "TM";// 资金管理

	public static final String PRODUCTCODE_FTS = "FTS";// 票据管理

	public static final String PRODUCTCODE_OBM = "OBM";// 收入预算管理

	public static final String PRODUCTCODE_FAC = "FAC";// 集团财务

	public static final String PRODUCTCODE_RFT = "RFT";// 资金结算

	public static final String PRODUCTCODE_CDM = "CDM";// 信用管理

	public static final String PRODUCTCODE_FF = "FF";

	public static final String PRODUCTCODE_SCMF = "SCMF";

	public static final String PRODUCTCODE_MFRT = "MFRT";

	public static final String PRODUCTCODE_PS = "PS";

	public static final String PRODUCTCODE_MPP = "MPP";

	public static final String PRODUCTCODE_PO = "PO";

	public static final String PRODUCTCODE_SO = "SO";

	public static final String PRODUCTCODE_IC = "IC";

	public static final String PRODUCTCODE_TO = "TO";

	public static final String PRODUCTCODE_DRP = "DRP";

	public static final String PRODUCTCODE_SC = "SC";

	public static final String PRODUCTCODE_MM = "MM";

	public static final String PRODUCTCODE_DM = "DM";

	public static final String PRODUCTCODE_CT = "CT";

	public static final String PRODUCTCODE_MDS = "MDS";

	public static final String PRODUCTCODE_MPS = "MPS";

	public static final String PRODUCTCODE_MRP = "MRP";

	public static final String PRODUCTCODE_MO = "MO";

	/**
	 * Shorter codes are prefixes of longer ones, e.g. HR of HRS and HRSM, so compare codes whole
	 * rather than with startsWith.
	 */
	public static final String PRODUCTCODE_HR = "HR";

	public static final String PRODUCTCODE_RS = "RS";

	public static final String PRODUCTCODE_FAS = "FAS";

	public static final String PRODUCTCODE_SFC = "SFC";

	public static final String PRODUCTCODE_PB = "PB";

	public static final String PRODUCTCODE_HRS = "HRS";

	public static final String PRODUCTCODE_HRKM = "HRKM";

	public static final String PRODUCTCODE_HRP = "HRP";

	public static final String PRODUCTCODE_HRJF = "HRJF";

	public static final String PRODUCTCODE_HROE = "HROE";
	public static final String PRODUCTCODE_HI ="HI";

	public static final String PRODUCTCODE_RM = "RM";

	public static final String PRODUCTCODE_HRSM = "HRSM";// 薪资管理

	public static final String PRODUCTCODE_HRTM = "HRTM";// 劳动考勤

	public static final String PRODUCTCODE_HRPM = "HRPM";// 效益工资

	public static final String PRODUCTCODE_HRCM = "HRCM";// 合同制档案管理

	public static final String PRODUCTCODE_TRM = "TRM";// 培训管理

	public static final String PRODUCTCODE_HRCP = "HRCP";// 人才档案管理

	public static final String PRODUCTCODE_TBM = "TBM";// 绩效评估

	public static final String PRODUCTCODE_HRBT = "HRBT";// 预算拨款

	public static final String PRODUCTCODE_HRLM = "HRLM";// 劳动合同管理

	public static final String PRODUCTCODE_HROM = "HROM";// 人员编制管理

	public static final String PRODUCTCODE_PE = "PE";

	public static final String PRODUCTCODE_WA = "WA";

	public static final String PRODUCTCODE_BM = "BM";

	public static final String PRODUCTCODE_HRES = "HRES";

	public static final String PRODUCTCODE_HRD = "HRD";

	public static final String PRODUCTCODE_HRDE = "HRDE";

	public static final String PRODUCTCODE_IUFO = "IUFO";

	public static final String PRODUCTCODE_HRPT = "HRPT";

	/**
	 * BPM is likewise a prefix of BPMSC, BPMOLAP and BPMEA.
	 */
	public static final String PRODUCTCODE_BPM = "BPM";

	public static final String PRODUCTCODE_HRST = "HRST";

	public static final String PRODUCTCODE_HRTA = "HRTA";

	public static final String PRODUCTCODE_QC = "QC";

	public static final String PRODUCTCODE_HRCA = "HRCA";

	public static final String PRODUCTCODE_ESS = "ESS";

	public static final String PRODUCTCODE_GA = "GA";

	public static final String PRODUCTCODE_BPMSC = "BPMSC";// 记分卡

	public static final String PRODUCTCODE_BPMOLAP = "BPMOLAP";// 多维分析

	public static final String PRODUCTCODE_BPMEA = "BPMEA";// 经营分析

	public static final String PRODUCTCODE_QMP = "QMP";// 质量检验

	public static final String PRODUCTCODE_QCM = "QCM";// 质量控制

	public static final String PRODUCTCODE_SSS = "SSS";// 销售服务平台
	public static final String PRODUCTCODE_MSS = "MSS";// 管理支持平台
	public static final String PRODUCTCODE_GSS = "GSS";// 集团支撑管理系统

	public static final String PRODUCTCODE_FUNCODE = "FUNCODE";//节点名称

	public static final String PRODUCTCODE_BILLTYPE = "BILLTYPE";//单据类型名称

	public static final String PRODUCTCODE_SYSINIT = "SYSINIT";//系统初始化值

	public static final String PRODUCTCODE_USERCUSTOM = "usercustom";//用户自定义语言属性
}
