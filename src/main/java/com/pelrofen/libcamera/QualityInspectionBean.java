/*
 * Mirrors the report's nesting: a list of images, each with one detect_risk that holds the risk
 * type names and a details object giving a single probability per risk. The types have only
 * getters, so values arrive by reflection from JSON keys spelled like the fields.
 */
package com.pelrofen.libcamera;

import java.util.List;

/**
 * The image quality report (JSON) that FrameManager.isMatchAttack reads: per image, the risk types
 * found and the probability of each risk.
 */
public class QualityInspectionBean {

    private List<ImagePropertyBean> image_property;

    public List<ImagePropertyBean> getImage_property() {
        return image_property;
    }

    public static class ImagePropertyBean {
        private DetectRiskBean detect_risk;

        public DetectRiskBean getDetect_risk() {
            return detect_risk;
        }
    }

    public static class DetectRiskBean {
        private List<String> risk_type;
        private RiskDetailsBean risk_details;

        public List<String> getRisk_type() {
            return risk_type;
        }

        public RiskDetailsBean getRisk_details() {
            return risk_details;
        }
    }

    /**
     * A risk absent from the report stays null here, so check it before calling getProb.
     */
    public static class RiskDetailsBean {
        private RiskBean light_spot;
        private RiskBean style;
        private RiskBean ps;
        private RiskBean blurry;
        private RiskBean integrity;

        public RiskBean getLight_spot() {
            return light_spot;
        }

        public RiskBean getStyle() {
            return style;
        }

        public RiskBean getPs() {
            return ps;
        }

        public RiskBean getBlurry() {
            return blurry;
        }

        public RiskBean getIntegrity() {
            return integrity;
        }
    }

    public static class RiskBean {
        /**
         * A primitive, so a missing prob reads as 0.0.
         */
        private double prob;

        public double getProb() {
            return prob;
        }
    }
}
