package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's session configuration (not the SDK's code): the settings a
 * session would be configured with.
 */
public class ARConfigBase {

    public enum FocusMode {
        AUTO_FOCUS
    }

    public enum PlaneFindingMode {
        ENABLE
    }

    private FocusMode focusMode;
    private PlaneFindingMode planeFindingMode;
    private int lightingMode;
    private int semanticMode;

    public void setFocusMode(FocusMode focusMode) {
        this.focusMode = focusMode;
    }

    public void setPlaneFindingMode(PlaneFindingMode planeFindingMode) {
        this.planeFindingMode = planeFindingMode;
    }

    public void setLightingMode(int lightingMode) {
        this.lightingMode = lightingMode;
    }

    public int getLightingMode() {
        return lightingMode;
    }

    public void setSemanticMode(int semanticMode) {
        this.semanticMode = semanticMode;
    }
}
