/*
 * Holds a set of visual settings for an ad view: border sides, color and width, margin, colors and
 * drawables for the action button, attribution label, title, body and background, plus corner
 * radius and elevation. Instances can only be made by the nested Builder, because the constructor
 * is private. The Builder starts from defaults and passes its current values in order to that
 * constructor in build().
 */
package org.greenrobot.qwerty.common

import android.content.Context
import android.graphics.drawable.Drawable

import java.lang.ref.WeakReference

class AdDecors private constructor(
    private val topBorderEnabled: Boolean,
    private val bottomBorderEnabled: Boolean,
    private val leftBorderEnabled: Boolean,
    private val rightBorderEnabled: Boolean,
    private var borderColor: Int?,
    private val borderWidth: Int,
    private val margin: Int,
    private var actionButtonBgDrawable: Drawable?,
    private val actionButtonBgColor: Int?,
    private var actionButtonTextColor: Int?,
    private var adAttributionBgDrawable: Drawable?,
    private var adAttributionTextColor: Int?,
    private var titleColor: Int?,
    private var contentColor: Int?,
    private val adBgColor: Int?,
    private val adBgDrawable: Drawable?,
    private val cornerRadius: Int,
    private val elevation: Int
) {
    class Builder(context: Context) {
        /**
         * The context is held weakly, so a builder that is kept around does not stop an Activity
         * or other Context from being garbage collected.
         */
        private val weakContext: WeakReference<Context> = WeakReference(context)

        /**
         * Default border width is 2 and default margin is 5. These are used unless changed before
         * build().
         */
        private var borderWidth: Int = 2
        private var margin = 5

        /**
         * All four border sides start disabled, so a default build enables no side.
         */
        private var topBorder: Boolean = false
        private var bottomBorder: Boolean = false
        private var leftBorder: Boolean = false
        private var rightBorder: Boolean = false
        /**
         * Null here and in the color and drawable fields below means no value was set.
         */
        private var borderColor: Int? = null

        private var actionButtonBgColor: Int? = null
        private var actionButtonTextColor: Int? = null
        private var actionButtonBgDrawable: Drawable? = null
        private var adAttributionTextColor: Int? = null
        private var adAttributionBgDrawable: Drawable? = null

        private var titleColor: Int? = null
        private var contentColor: Int? = null

        private var adBgColor: Int? = null
        private var adBgDrawable: Drawable? = null

        /**
         * Corner radius and elevation both default to zero.
         */
        private var cornerRadius: Int = 0
        private var elevation: Int = 0

        /**
         * Sets the margin to 0 and returns this same builder, so calls can be chained.
         */
        fun disableMargin() = apply {
            this.margin = 0
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order exactly.
         * Neighbours share types (four Booleans, many Int? values), so a swap would still compile.
         * Each call copies the builder's current values, so later builder changes leave earlier
         * results untouched.
         */
        fun build() = AdDecors(
            topBorder,
            bottomBorder,
            leftBorder,
            rightBorder,
            borderColor,
            borderWidth,
            margin,
            actionButtonBgDrawable,
            actionButtonBgColor,
            actionButtonTextColor,
            adAttributionBgDrawable,
            adAttributionTextColor,
            titleColor,
            contentColor,
            adBgColor,
            adBgDrawable,
            cornerRadius,
            elevation
        )
    }
}
