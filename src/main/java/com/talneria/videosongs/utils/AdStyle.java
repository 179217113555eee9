/*
 * Built through AdStyleBuilder and read by TemplateView, which applies the background only when it
 * is not null.
 */
package com.talneria.videosongs.utils;

import android.graphics.drawable.ColorDrawable;

/**
 * The look of a native ad template: its main background.
 */
public class AdStyle {

    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class AdStyleBuilder {

        /**
         * Each builder has one instance: build returns it every time, so later setBackground calls
         * change styles already built.
         */
        private final AdStyle styles = new AdStyle();

        public AdStyleBuilder setBackground(ColorDrawable background) {
            styles.mainBackgroundColor = background;
            return this;
        }

        public AdStyle build() {
            return styles;
        }
    }
}
