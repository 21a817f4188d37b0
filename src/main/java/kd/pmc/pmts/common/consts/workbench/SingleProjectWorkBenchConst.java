/*
 * Constants of the single project workbench.
 */
package kd.pmc.pmts.common.consts.workbench;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 单项目工作台常量
 */
public class SingleProjectWorkBenchConst {

    /**
     * Tree entities whose numbers carry a version after "&".
     */
    public static final List<String> VERSION_ENTITY_LIST = Collections.unmodifiableList(Arrays.asList("pmts_wbs", "pmts_task"));
}
