/*
 * Stand-in of the host platform's decimal field settings: scale and whether trailing zeros are hidden.
 */
package kd.bd.mpdm.common.gantt.ganttmodel;

public class DecimalPropModel {

    private final int scale;
    private final boolean noDisplayScaleZero;

    public DecimalPropModel(int scale, boolean noDisplayScaleZero) {
        this.scale = scale;
        this.noDisplayScaleZero = noDisplayScaleZero;
    }

    public int getScale() {
        return scale;
    }

    public boolean getNoDisplayScaleZero() {
        return noDisplayScaleZero;
    }
}
