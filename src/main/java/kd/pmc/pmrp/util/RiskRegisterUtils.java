/*
 * Builds the data behind a risk matrix chart and looks up related project and register records.
 * getAxisMap turns the configured tick strings into numeric x and y lists.
 * getRiskRegisterToParaSetId loads the approved risk registers of one parameter set and emits one
 * point map per register, holding its coordinates, title, tooltip content and colour. The colour
 * comes from getShowColor, then getAxis, then getColor, which snap the point up to the next ticks
 * and then find the matching cell in the background configuration. The tick map and bglist must
 * describe the same grid, or points come back without a colour.
 */
package kd.pmc.pmrp.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.pmc.pmrp.enums.RiskAxisEnum;

/**
 * @description 风险登记簿工具类
 */
public class RiskRegisterUtils {

	/**
	 * Positions of the first two axis ticks, used by getAverage.
	 */
	static final int FIRST_INDEX = 0;
	static final int SEC_INDEX = 1;
	
	/**
	 * 获取项目成员
	 * @param projectId
	 * @return
	 */
	public static Set<Long> getUserForProjectTeam(Long projectId) {
		// A set, so a person who appears in several team rows is returned only once.
		Set<Long> users = new HashSet<>(16);
		String selectFields = CommonUtils.getSelects("entryentity.subentryentity.enterprisehmresposys.id");
		//当前项目id条件
		QFilter idFilter = new QFilter("pmpdproject.id", "=", projectId);
		//项目成员有效状态条件
		QFilter statusFilter = new QFilter("billstatus", "=", 'C');
		// try-with-resources closes the DataSet even if iteration throws.
		try (DataSet ds = QueryServiceHelper.queryDataSet("getProjectTeam", "pmpd_projectteam", selectFields, new QFilter[] {idFilter,statusFilter}, null)) {
			for (Row row : ds) {
				// A zero id marks a row with no person reference, so it is skipped instead of
				// being added as 0.
				if(row!=null && row.getLong("entryentity.subentryentity.enterprisehmresposys.id")!=0) {
					users.add(row.getLong("entryentity.subentryentity.enterprisehmresposys.id"));
				}
			}
		}
		return users;
	}

	/**
	 * Returns one map per register with keys x, y, id, title, color and content. bglist and map
	 * must come from the same parameter set as paraSetId so that colour lookup works.
	 */
	public static List<Map<String, Object>> getRiskRegisterToParaSetId(Long paraSetId, String xAxisDesc, List<List<String>> bglist, Map<String, List<BigDecimal>> map, QFilter itFilter) {
		List<Map<String, Object>> list = new ArrayList<>(16);
		//查询风险登记信息
		String selectFields = CommonUtils.getSelects("id", "riskimpactdegree", "riskprobability", "riskpersonliablesys_e", "name", "evaluationdate");
		QFilter idFilter = new QFilter("riskparaset", "=", paraSetId);
		QFilter statusFilter = new QFilter("billstatus", "=", 'C');
		// Registers whose status type is "100" are left out of the matrix.
		QFilter riskStatusFilter = new QFilter("riskstatus.type", "!=","100");
		if(itFilter!=null) {
			// The return value is discarded, so the extra condition takes effect only by being
			// attached to idFilter itself.
			idFilter.and(itFilter);
		}
		String xAxis = null;
		String yAxis = null;
		//风险参数集标准x轴
		if(RiskAxisEnum.PROBABILITY.getName().equals(xAxisDesc)) {
			xAxis = "riskprobability";
			yAxis = "riskimpactdegree";
		} else {
			yAxis = "riskprobability";
			xAxis = "riskimpactdegree";
		}
		// Evaluation dates in the tooltip show only the day, for example 2024-03-05, with no time.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		
		Map<Object, DynamicObject> registerMap = BusinessDataServiceHelper.loadFromCache("pmrp_riskregister", selectFields, new QFilter[] {idFilter,statusFilter,riskStatusFilter});
		for(DynamicObject registerDyn:registerMap.values()) {
			Map<String, Object> riskMap = new HashMap<>(8);
			riskMap.put("x", registerDyn.getBigDecimal(xAxis).toString());
			riskMap.put("y", registerDyn.getBigDecimal(yAxis).toString());
			riskMap.put("id", registerDyn.getLong("id"));
			riskMap.put("title", registerDyn.getString("name"));
			//点的颜色
			riskMap.put("color", getShowColor(CommonUtils.clearNoUseZeroForBigDecimal(registerDyn.getBigDecimal(xAxis)), CommonUtils.clearNoUseZeroForBigDecimal(registerDyn.getBigDecimal(yAxis)),bglist,map));
			Map<String, Object> content = new HashMap<>();
			//评估日期
			Date date = registerDyn.getDate("evaluationdate");
			if(date!=null) {
				content.put(ResManager.loadKDString("评估时间", "RiskRegisterUtils_0", "mmc-pmts-common"), df.format(date));	
			}
			//风险责任人
			Set<String> userList = registerDyn.getDynamicObjectCollection("entryentity").stream().map(x->x.getString("riskpersonliablesys_e.name")).collect(Collectors.toSet());
			if(CollectionUtils.isNotEmpty(userList)) {
				content.put(ResManager.loadKDString("风险责任人", "RiskRegisterUtils_1", "mmc-pmts-common"), String.join(",", userList));
			}
			//影响程度
			content.put(ResManager.loadKDString("影响程度", "RiskRegisterUtils_2", "mmc-pmts-common"), registerDyn.getBigDecimal("riskimpactdegree").stripTrailingZeros().toPlainString());
			//发生概率
			content.put(ResManager.loadKDString("发生概率", "RiskRegisterUtils_3", "mmc-pmts-common"), registerDyn.getBigDecimal("riskprobability").stripTrailingZeros().toPlainString());
			riskMap.put("content", content);
			list.add(riskMap);
		}
		return list;
	}
	
	/**
	 * 根据风险参数配置，获取坐标轴的值
	 * @param xAxisValue
	 * @param yAxisValue
	 * @return
	 */
	public static Map<String, List<BigDecimal>> getAxisMap(String[] xAxisValue, String[] yAxisValue) {
		
		Map<String, List<BigDecimal>> map = new HashMap<>(2);
		
		List<BigDecimal> xAxisSet = new ArrayList<>(16);
		List<BigDecimal> yAxisSet = new ArrayList<>(16);

		// Each tick string must parse as a BigDecimal, or NumberFormatException is thrown. Ticks
		// keep their configured order, and getAxis relies on that order being ascending.
		for (String x : xAxisValue) {
			xAxisSet.add(new BigDecimal(x));
		}
		for (String y : yAxisValue) {
			yAxisSet.add(new BigDecimal(y));
		}

		map.put("xAxisSet", xAxisSet);
		map.put("yAxisSet", yAxisSet);
		
		return map;
	}
	
	/**
	 * 描点颜色的获取
	 * 
	 * @param bglist 背景配置
	 * @param map 坐标轴的值
	 * @param xAxis x轴数据
	 * @param yAxis y轴数据
	 * @return 颜色
	 */
	private static String getAxis(List<List<String>> bglist,Map<String, List<BigDecimal>> map,BigDecimal xAxis,BigDecimal yAxis) {
		
		List<BigDecimal> xAxisSet =  map.get("xAxisSet");
		List<BigDecimal> yAxisSet = map.get("yAxisSet");
		

		int xSize = xAxisSet.size();
		int ySize = yAxisSet.size();
		
		BigDecimal x = null;
		BigDecimal y = null;

		// Takes the first tick that is greater than or equal to the value. With ticks [1, 2, 3], a
		// value of 1.5 snaps to 2, and a value of 3.5 leaves x null.
		for (int i = 0; i < xSize; i++) {
			if (xAxis.compareTo(xAxisSet.get(i)) <= 0) {
				x = xAxisSet.get(i);
				break;
			}
		}
		for (int j = 0; j < ySize; j++) {
			if (yAxis.compareTo(yAxisSet.get(j)) <= 0) {
				y = yAxisSet.get(j);
				break;
			}
		}
		
		if(x!=null && y!=null) {
			return getColor(bglist,x,y);
		}

		return null;
	}
	
	/**
	 * 根据坐标x,y 返回颜色
	 * @param xAxis
	 * @param yAxis
	 * @return
	 */
	private static String getColor(List<List<String>> bglist,BigDecimal xAxis,BigDecimal yAxis) {
		int size = bglist.size();

		for (int i = 0; i < size; i++) {
			List<String> bg = bglist.get(i);
			// Only rows of exactly five entries are considered: entry 0 is x, entry 1 is y and
			// entry 4 is the colour. compareTo treats 2.0 and 2 as equal, and the first matching
			// row wins.
			if (bg.size() == 5 && xAxis.compareTo(new BigDecimal(bg.get(0))) == 0
					&& yAxis.compareTo(new BigDecimal(bg.get(1))) == 0) {
				return bg.get(4);
			}
		}
		
		return null;
	}


	
	/**
	 * 获取每个风险点的颜色
	 * @param xAxis 风险点在x轴的值
	 * @param yAxis 风险点在y轴的值
	 * @return
	 */
	private static String getShowColor(BigDecimal xAxis,BigDecimal yAxis,List<List<String>> bglist,Map<String, List<BigDecimal>> map) {
		return  getAxis(bglist,map,xAxis,yAxis);
	}
	
	/**
	 * 坐标轴前两个刻度的间隔
	 * @param axisValue
	 * @return
	 */
	public static BigDecimal getAverage(String[] axisValue) {
		if(axisValue.length>=2) {
			// Gives the step between the first two ticks, for example ["1","3","5"] gives 2. With
			// fewer than two ticks the result is null.
			return CommonUtils.clearNoUseZeroForBigDecimal(new BigDecimal(axisValue[SEC_INDEX]).subtract(new BigDecimal(axisValue[FIRST_INDEX])));
		}
		return null;
	}
	
	/**
	 * 设置矩阵上点边框的样式
	 */
	public static Map<String, String> getBorderStyle() {
		// Fixed style: a 1px white border around every point.
		Map<String, String> borderStyle = new HashMap<>(2);
		borderStyle.put("borderWidth", "1PX");
		borderStyle.put("borderColor", "#FFF");
		return borderStyle;
	}

	/**
	 * 获取风险登记中已使用的风险状态
	 * @param ids
	 * @return
	 */
	public static Set<Long> getRiskStatus(Set<Long> ids) {
		Set<Long> riskStatusIds = new HashSet<>(16);
		String selectFields = CommonUtils.getSelects("riskstatus.id");
		//风险状态
		QFilter idFilter = new QFilter("riskstatus.id", "in", ids);
		try (DataSet ds = QueryServiceHelper.queryDataSet("getRiskRegisterConst", "pmrp_riskregister", selectFields, new QFilter[] {idFilter}, null)) {
			for (Row row : ds) {
				riskStatusIds.add(row.getLong("riskstatus.id"));
			}
		}
		return riskStatusIds;
	}
}
