package com.oblera.spain.parallaxlayerlayout;

public final class R {

    public static final class attr {
        public static final int layout_parallaxIncrementMultiplier = 2130969076;
        public static final int layout_parallaxZIndex = 2130969077;
        public static final int parallaxOffsetBase = 2130969198;
        public static final int parallaxOffsetIncrement = 2130969199;
        public static final int parallaxScaleHorizontal = 2130969200;

        private attr() {
        }

        public static final int parallaxScaleVertical = 2130969201;
    }

    public static final class styleable {

        public static final int[] ParallaxLayerLayout = {R.attr.parallaxOffsetBase, R.attr.parallaxOffsetIncrement, R.attr.parallaxScaleHorizontal, R.attr.parallaxScaleVertical};
        public static final int[] ParallaxLayerLayout_LayoutParams = {R.attr.layout_parallaxIncrementMultiplier, R.attr.layout_parallaxZIndex};
        public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxIncrementMultiplier = 0;
        public static final int ParallaxLayerLayout_LayoutParams_layout_parallaxZIndex = 1;
        public static final int ParallaxLayerLayout_parallaxOffsetBase = 0;
        public static final int ParallaxLayerLayout_parallaxOffsetIncrement = 1;
        public static final int ParallaxLayerLayout_parallaxScaleHorizontal = 2;
        public static final int ParallaxLayerLayout_parallaxScaleVertical = 3;

        private styleable() {
        }
    }

    private R() {
    }
}
