/*
 * Wraps one record of the project workbench tree as a node with parent and child links, and turns
 * it into a ProjectTreeRowModel for display. A builder sets context, entity name, level, leaf flag
 * and parent, then calls createRowModel. That method reads the lookup maps in the shared
 * ProjectTreeBuildContext to pick a display name, fill one cell per configured column, choose an
 * icon index and filter the menu list. setPidList must run only after every ancestor has its own
 * row model, because it reads each parent's row id.
 */
package kd.pmc.pmts.common.model.workbench;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.mpdm.common.gantt.ganttmodel.DecimalPropModel;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.BasedataEntityType;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.util.CollectionUtils;
import kd.pmc.pmts.common.consts.workbench.SingleProjectWorkBenchConst;
import kd.pmc.pmts.common.util.workbench.ProjectTreeUtil;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * <p> 树行的组件</p>
 **/
public class ProjectTreeRowCompent implements Serializable {

    private static final long serialVersionUID = -4816219238243291045L;

    /**
     * 树构建器上下文
     */
    private ProjectTreeBuildContext context;

    /**
     * 树行对应的动态对象
     */
    private DynamicObject dynobj;

    /**
     * 树行对应的实体名称
     */
    private String entityName = "";

    /**
     * 树形层级
     */
    private Integer level = 0;

    /**
     * 树形是否为叶子节点
     */
    private Boolean isLeaf = Boolean.TRUE;

    /**
     * 树形父级组件
     */
    private ProjectTreeRowCompent parentComponent;

    /**
     * 树形子级组件集合
     */
    private List<ProjectTreeRowCompent> childComps = new LinkedList<>();

    /**
     * 树形行数据MODEL
     */
    private ProjectTreeRowModel rowDataModel;

    /**
     * Only context and record are set here; entityName stays "", level 0 and leaf TRUE until the
     * setters run, which must happen before createRowModel.
     */
    public ProjectTreeRowCompent(ProjectTreeBuildContext context, DynamicObject dynobj) {
        this.context = context;
        this.dynobj = dynobj;
    }

    public ProjectTreeRowCompent() {
    }

    public ProjectTreeBuildContext getContext() {
        return context;
    }

    public void setContext(ProjectTreeBuildContext context) {
        this.context = context;
    }

    public DynamicObject getDynobj() {
        return dynobj;
    }

    public void setDynobj(DynamicObject dynobj) {
        this.dynobj = dynobj;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getLeaf() {
        return isLeaf;
    }

    public void setLeaf(Boolean leaf) {
        isLeaf = leaf;
    }

    public ProjectTreeRowCompent getParentComponent() {
        return parentComponent;
    }

    public void setParentComponent(ProjectTreeRowCompent parentComponent) {
        this.parentComponent = parentComponent;
    }

    public List<ProjectTreeRowCompent> getChildComps() {
        return childComps;
    }

    public void setChildComps(List<ProjectTreeRowCompent> childComps) {
        this.childComps = childComps;
    }

    public ProjectTreeRowModel getRowDataModel() {
        return rowDataModel;
    }

    public void setRowDataModel(ProjectTreeRowModel rowDataModel) {
        this.rowDataModel = rowDataModel;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * 创建树行数据MODEL
     */
    public void createRowModel() {
        // The row id is the request id followed by the record id, so request "r1" and record 42
        // give "r142".
        String requestId = this.getContext().getRequestId();
        String id = String.valueOf(this.getDynobj().getLong("id"));

        // The per-entity name field wins; when it is blank, basedata entities fall back to "name"
        // and bills to "billno", and any other type leaves the row name as "".
        String fieldStr = this.getContext().getEntityTreeNameMap().get(entityName);
        if (StringUtils.isBlank(fieldStr)) {
            MainEntityType entityType = this.context.getEntityMainEntityTypeMap().get(entityName);
            if (entityType instanceof BasedataEntityType) {
                fieldStr = "name";
            } else if (entityType instanceof BillEntityType) {
                fieldStr = "billno";
            }
        }
        String name = "";
        if (StringUtils.isNotBlank(fieldStr)) {
            name = this.getFieldValue(fieldStr);
        }

        ProjectTreeRowModel rowModel = new ProjectTreeRowModel(requestId.concat(id), id, null, this.getLeaf(), Boolean.TRUE, this.getLevel(), name, entityName);
        int pixelOfStr = ProjectTreeUtil.getPixelOfStr(name);
        // Width adds padding, indentation, icon space and text pixels: level 2 with a 60-pixel
        // name gives 10+40+20+20+60+10 = 160.
        rowModel.setTextWidth(10 + 20 * this.getLevel() + 20 + 20 + pixelOfStr + 10);

        //数据列
        List<ProjectTreeCellModel> cellModelList = createCellModel();
        rowModel.setCellList(cellModelList);

        //图标设置
        rowModel.setIconKey(entityName);

        // -1 is kept for entities without a dedicated icon.
        Integer iconIndex = -1;
        if (StringUtils.equals("pmpd_project", entityName)) {
            iconIndex = 0;
        } else if (StringUtils.equals("pmts_wbs", entityName)) {
            iconIndex = 1;
        } else if (StringUtils.equals("pmts_task", entityName)) {
            // For tasks each later check overrides the earlier ones: base 7, important 3, special
            // 4, schedule type "3" gives 2. So a task that is both important and special ends at
            // 4.
            iconIndex = 7;

            Boolean importantTask = this.getDynobj().getBoolean("importanttask");
            if (importantTask) {
                iconIndex = 3;
            }

            Boolean isSpecial = this.getDynobj().getBoolean("isspecial");
            if (isSpecial) {
                iconIndex = 4;
            }

            String scheduleType = this.getDynobj().getString("scheduletype");
            if (StringUtils.equals("3", scheduleType)) {
                iconIndex = 2;
            }
        } else if (StringUtils.equals("pmts_materialreqlist", entityName)) {
            iconIndex = 6;
        }


        rowModel.setIconIndex(iconIndex);


        //菜单设置
        Map<String, List<ProjectTreeMenuModel>> entityMenuMap = this.getContext().getEntityMenuMap();

        //有条件的菜单申请
        Set<String> applyIdSet = this.context.getEntityMenuApplyIdMap().getOrDefault(entityName, new HashSet<>());
        // Unconditional entries are always kept, while conditional ones stay only if this record
        // id is in the entity's apply-id set. A missing entity entry yields an empty set, which
        // drops every conditional entry.
        List<ProjectTreeMenuModel> menuModelList = entityMenuMap.getOrDefault(entityName, new ArrayList<>())
                .stream()
                .filter(x -> !x.getIsCondition() || applyIdSet.contains(id))
                .collect(Collectors.toList());


        if (StringUtils.equals("pmts_wbs", entityName)) {
            //如果不是成本对象,则禁用新增下级按钮
            boolean costobj = this.getDynobj().getBoolean("costobj");
            if (!costobj) {
                // A disabled copy is returned instead of changing the entry, because the entries
                // come from the shared context map and are reused by other rows. The copy keeps
                // only code, name and disabled, so its condition flag and filters revert to
                // defaults.
                menuModelList = menuModelList.stream().map(menu -> {
                    if ("insertsubtask".equals(menu.getCbNumber())) {
                        ProjectTreeMenuModel copy = new ProjectTreeMenuModel();
                        copy.setCbNumber(menu.getCbNumber());
                        copy.setCbName(menu.getCbName());
                        copy.setDisabled(Boolean.TRUE);
                        return copy;
                    }
                    return menu;
                })
                        .collect(Collectors.toList());
            }
        }

        //项目移除新增任务功能
        if(StringUtils.equals("pmpd_project",entityName)){
            // Project rows lose the "addtask" entry whatever the menu map holds.
            menuModelList = menuModelList.stream().filter(menu -> !"addtask".equals(menu.getCbNumber())).collect(Collectors.toList());
        }

        rowModel.setMenus(menuModelList);

        // setPidList and the parent lookups of child rows read this stored model.
        this.rowDataModel = rowModel;
    }

    /**
     * 获取字段值
     *
     * @param fieldStr 字段
     * @return value
     */
    private String getFieldValue(String fieldStr) {
        // A null value is shown as an empty string before any format lookup.
        Object value = this.getDynobj().get(fieldStr);
        if (Objects.isNull(value)) {
            return "";
        }
        //如果是编号字段,且是发布到项目的时候，取原始编码
        if(StringUtils.equals("number", fieldStr)
                && this.context.getIsPublish()
                && SingleProjectWorkBenchConst.VERSION_ENTITY_LIST.contains(this.getEntityName())){
            // During publish, the number of a versioned entity keeps only the text before the
            // first "&", so "P001&2" becomes "P001".
            return value.toString().split("&")[0];
        }
        //判断是不是下拉字段或者多选
        Map<String, List<ValueMapItem>> comboItemsMap = this.getContext().getEntityComboItemsMap().getOrDefault(entityName, new HashMap<>(16));
        List<ValueMapItem> valueMapItems = comboItemsMap.get(fieldStr);

        // Formats are tried in order: combo item name, then decimal, then date, then plain
        // toString. A combo value with no matching item falls through to the later checks.
        if (CollectionUtils.isNotEmpty(valueMapItems)) {
            for (ValueMapItem valueMapItem : valueMapItems) {
                if (valueMapItem.getValue().equals(value.toString())) {
                    return valueMapItem.getName().toString();
                }
            }
        }

        //看看是不是数值
        Map<String, DecimalPropModel> decimalPropMap =
                this.getContext().getEntityDecimalPropMap().getOrDefault(entityName, new HashMap<>(16));
        DecimalPropModel decimalPropModel = decimalPropMap.get(fieldStr);
        if (decimalPropModel != null) {
            // Rounds half-up to the configured scale, so 3.14159 at scale 2 gives 3.14. Zero shows
            // as empty, and with noDisplayScaleZero 2.50 becomes 2.5. toPlainString keeps 100 as
            // "100" instead of "1E+2" after stripping zeros.
            BigDecimal bigDecimal = new BigDecimal(value.toString()).setScale(decimalPropModel.getScale(), BigDecimal.ROUND_HALF_UP);
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                return "";
            }
            if (decimalPropModel.getNoDisplayScaleZero()) {
                bigDecimal = bigDecimal.stripTrailingZeros();
            }

            return bigDecimal.toPlainString();
        }

        //看看是不是日期
        Map<String, String> dateFormatMap =
                this.getContext().getEntityDateFormatMap().getOrDefault(entityName, new HashMap<>(16));
        String dateFormat = dateFormatMap.get(fieldStr);

        if (StringUtils.isNotBlank(dateFormat)) {
            // When a date format is configured the value must be a Date, otherwise the cast
            // throws.
            return DateFormatUtils.format((Date) value, dateFormat);
        }

        return value.toString();
    }

    /**
     * 创建树行数据单元MODEL列表
     *
     * @return 树行数据单元MODEL列表
     */
    private List<ProjectTreeCellModel> createCellModel() {
        // Builds one cell per configured column in column order, with colIndex equal to the
        // column's position.
        List<ProjectTreeCellModel> cellModelList = new ArrayList<>(this.getContext().getColDynList().size());
        Map<String, Map<String, String>> entityColMap = this.getContext().getEntityColMap();
        Map<String, String> fieldSetMap =
                entityColMap.getOrDefault(entityName, new HashMap<>(1));

        for (int i = 0; i < this.getContext().getColDynList().size(); i++) {
            ProjectTreeCellModel cellModel = new ProjectTreeCellModel();
            cellModel.setColIndex(i);

            DynamicObject dynamicObject = this.getContext().getColDynList().get(i);
            //字段标识
            String fieldKey = dynamicObject.getString("fieldindentif");
            // A column with no field mapped for this entity still gets an empty cell, so cell
            // positions always line up with the columns.
            String fieldStr = fieldSetMap.get(fieldKey);

            if (StringUtils.isNotBlank(fieldStr)) {
                cellModel.setFieldFlag(fieldStr);
                cellModel.setVal(this.getFieldValue(fieldStr));
            }

            cellModelList.add(cellModel);
        }
        return cellModelList;
    }

    /**
     * 设置PID列表
     */
    public void setPidList() {
        // The list runs from the nearest parent up to the root; a root row gets an empty list.
        List<String> pidList = new ArrayList<>();
        this.getPIdList(this, pidList);
        this.rowDataModel.setPids(pidList);
    }


    private void getPIdList(ProjectTreeRowCompent compent, List<String> pidList) {
        ProjectTreeRowCompent parentComponent = compent.getParentComponent();
        if (parentComponent != null) {
            // Every ancestor must already have its row model here, or getId is called on null.
            pidList.add(parentComponent.getRowDataModel().getId());
            getPIdList(parentComponent, pidList);
        }
    }


}
