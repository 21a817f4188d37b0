/*
 * One row of the project workbench tree as the page receives it: ids, tree position, name, width,
 * cells, icon, menus and the ids of its ancestors. It is serialised to JSON through its getters.
 */
package kd.pmc.pmts.common.model.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * <p>项目工作台树行数据MODEL</p>
 **/
public class ProjectTreeRowModel implements Serializable {

    /**
     * Pinned so that serialised rows keep one stream identity across changes to the class.
     */
    private static final long serialVersionUID = -6021731479165329805L;

    /**
     * 行ID（请求ID + 数据ID）
     */
    private String id;

    /**
     * 数据ID
     */
    private String dataId;

    /**
     * 父级行ID
     */
    private String pid;

    /**
     * 是否叶子节点
     */
    private Boolean isLeaf;

    /**
     * 是否展开
     */
    private Boolean expanded;

    /**
     * 层级
     */
    private Integer level;

    /**
     * 名称
     */
    private String name;

    /**
     * 实体名称
     */
    private String entityName;

    /**
     * 文本宽度
     */
    private Integer textWidth;

    /**
     * 数据单元列表
     */
    private List<ProjectTreeCellModel> cellList;

    /**
     * 图标标识
     */
    private String iconKey;

    /**
     * 图标序号
     */
    private Integer iconIndex;

    /**
     * 菜单列表
     */
    private List<ProjectTreeMenuModel> menus;

    /**
     * 上级行ID列表，由近及远
     */
    private List<String> pids;

    /**
     * The eight identity values are fixed here and have no setters. Width, cells, icon, menus and
     * ancestor ids are filled afterwards and stay null until then.
     */
    public ProjectTreeRowModel(String id, String dataId, String pid, Boolean isLeaf, Boolean expanded, Integer level, String name, String entityName) {
        this.id = id;
        this.dataId = dataId;
        this.pid = pid;
        this.isLeaf = isLeaf;
        this.expanded = expanded;
        this.level = level;
        this.name = name;
        this.entityName = entityName;
    }

    /**
     * Request id followed by data id, e.g. "r1" and 2 give "r12"; pid holds the parent's row id in
     * this same form, not its data id.
     */
    public String getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getIsLeaf() {
        return isLeaf;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * For the tests' rows the width is 10 + 20 per level + 20 + 20 + the name's pixels + 10, where
     * a character above U+00FF counts 12 and any other 7: "项目A" at level 0 gives 10+0+20+20+31+10
     * = 91.
     */
    public Integer getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(Integer textWidth) {
        this.textWidth = textWidth;
    }

    public List<ProjectTreeCellModel> getCellList() {
        return cellList;
    }

    public void setCellList(List<ProjectTreeCellModel> cellList) {
        this.cellList = cellList;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * Chosen from the entity and, for tasks, its flags; -1 when the entity has no icon.
     */
    public Integer getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    public List<ProjectTreeMenuModel> getMenus() {
        return menus;
    }

    public void setMenus(List<ProjectTreeMenuModel> menus) {
        this.menus = menus;
    }

    /**
     * Nearest ancestor first: a task under a WBS under the project gets ["r12", "r11"], and a root
     * row gets an empty list.
     */
    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }
}
