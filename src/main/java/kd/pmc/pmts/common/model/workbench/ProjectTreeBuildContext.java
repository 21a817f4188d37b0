/*
 * What the tree builder gathers once for every row of the project workbench tree: the request id,
 * whether the tree is being published, and per entity the name field, metadata, menus, combo items,
 * decimal and date settings and column mapping. ProjectTreeRowCompent reads it to build each row.
 */
package kd.pmc.pmts.common.model.workbench;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bd.mpdm.common.gantt.ganttmodel.DecimalPropModel;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;

/**
 * <p>项目工作台树构建器上下文</p>
 **/
public class ProjectTreeBuildContext implements Serializable {

    /**
     * Pinned so that a serialised context keeps the same stream identity when members of the class
     * change.
     */
    private static final long serialVersionUID = -2316574102960715413L;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 是否发布到项目
     */
    private Boolean isPublish = Boolean.FALSE;

    /**
     * 实体-名称字段
     */
    private Map<String, String> entityTreeNameMap = new HashMap<>(16);

    /**
     * 实体-实体类型
     */
    private Map<String, MainEntityType> entityMainEntityTypeMap = new HashMap<>(16);

    /**
     * 实体-菜单列表
     */
    private Map<String, List<ProjectTreeMenuModel>> entityMenuMap = new HashMap<>(16);

    /**
     * 实体-有条件菜单适用的数据ID
     */
    private Map<String, Set<String>> entityMenuApplyIdMap = new HashMap<>(16);

    /**
     * 实体-字段-下拉项
     */
    private Map<String, Map<String, List<ValueMapItem>>> entityComboItemsMap = new HashMap<>(16);

    /**
     * 实体-字段-数值属性
     */
    private Map<String, Map<String, DecimalPropModel>> entityDecimalPropMap = new HashMap<>(16);

    /**
     * 实体-字段-日期格式
     */
    private Map<String, Map<String, String>> entityDateFormatMap = new HashMap<>(16);

    /**
     * 列设置
     */
    private List<DynamicObject> colDynList = new ArrayList<>(16);

    /**
     * 实体-列标识-字段
     */
    private Map<String, Map<String, String>> entityColMap = new HashMap<>(16);

    /**
     * The request id is put in front of every data id to form row ids: with "r1", the record with
     * id 1 gets row id "r11".
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Defaults to FALSE. When it is TRUE, rows of pmts_wbs and pmts_task show their number cut at
     * "&" (W01&2 becomes W01), and other entities keep the full text.
     */
    public Boolean getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(Boolean isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * Each getter returns the live map, not a copy, so the builder fills the context by putting
     * entries into it. This map gives the field read as the row name; an entity without an entry
     * falls back to "name" for base data or "billno" for bills, as the row tests expect.
     */
    public Map<String, String> getEntityTreeNameMap() {
        return entityTreeNameMap;
    }

    public void setEntityTreeNameMap(Map<String, String> entityTreeNameMap) {
        this.entityTreeNameMap = entityTreeNameMap;
    }

    /**
     * The entity type decides that name fallback; an entity missing from both this map and the
     * name map gets an empty name.
     */
    public Map<String, MainEntityType> getEntityMainEntityTypeMap() {
        return entityMainEntityTypeMap;
    }

    public void setEntityMainEntityTypeMap(Map<String, MainEntityType> entityMainEntityTypeMap) {
        this.entityMainEntityTypeMap = entityMainEntityTypeMap;
    }

    /**
     * Every row of an entity shares these menus. Rows filter them and hand out altered copies, so
     * the shared instances here stay unchanged.
     */
    public Map<String, List<ProjectTreeMenuModel>> getEntityMenuMap() {
        return entityMenuMap;
    }

    public void setEntityMenuMap(Map<String, List<ProjectTreeMenuModel>> entityMenuMap) {
        this.entityMenuMap = entityMenuMap;
    }

    /**
     * Holds, per entity, the data ids (as strings) for which conditional menus are kept; a
     * conditional menu is dropped from a row whose id is not in the set.
     */
    public Map<String, Set<String>> getEntityMenuApplyIdMap() {
        return entityMenuApplyIdMap;
    }

    public void setEntityMenuApplyIdMap(Map<String, Set<String>> entityMenuApplyIdMap) {
        this.entityMenuApplyIdMap = entityMenuApplyIdMap;
    }

    /**
     * Combo items turn a stored value into its label, e.g. "B" into "进行中"; a value with no
     * matching item is shown as it is.
     */
    public Map<String, Map<String, List<ValueMapItem>>> getEntityComboItemsMap() {
        return entityComboItemsMap;
    }

    public void setEntityComboItemsMap(Map<String, Map<String, List<ValueMapItem>>> entityComboItemsMap) {
        this.entityComboItemsMap = entityComboItemsMap;
    }

    /**
     * Per entity and field, the decimal settings applied to numbers, e.g. 3.14159 shown as 3.14
     * with two places.
     */
    public Map<String, Map<String, DecimalPropModel>> getEntityDecimalPropMap() {
        return entityDecimalPropMap;
    }

    public void setEntityDecimalPropMap(Map<String, Map<String, DecimalPropModel>> entityDecimalPropMap) {
        this.entityDecimalPropMap = entityDecimalPropMap;
    }

    /**
     * Per entity and field, a date pattern: "yyyy/MM/dd" gives 2024/03/05 for 5 March 2024.
     */
    public Map<String, Map<String, String>> getEntityDateFormatMap() {
        return entityDateFormatMap;
    }

    public void setEntityDateFormatMap(Map<String, Map<String, String>> entityDateFormatMap) {
        this.entityDateFormatMap = entityDateFormatMap;
    }

    /**
     * Each column setting is read for its "fieldindentif" flag and yields one cell, in list order,
     * whose column index is its position in the list.
     */
    public List<DynamicObject> getColDynList() {
        return colDynList;
    }

    public void setColDynList(List<DynamicObject> colDynList) {
        this.colDynList = colDynList;
    }

    /**
     * Maps an entity's column flags to its fields; a column flag with no field for that entity
     * still gets a cell, with a null field and value.
     */
    public Map<String, Map<String, String>> getEntityColMap() {
        return entityColMap;
    }

    public void setEntityColMap(Map<String, Map<String, String>> entityColMap) {
        this.entityColMap = entityColMap;
    }
}
