/*
 * Draws an animated edge light around the view. A closed outline following rounded top and bottom
 * corners, with an optional notch cut down from the top edge, is stroked with a rotating sweep
 * gradient, and everything outside it is painted black. onSizeChanged creates the paints, gradient
 * and outline from the current size, and onDraw depends on them. Each time the view becomes
 * visible, the stroke width grows with an overshoot over one second after a short delay. onDraw
 * ends with invalidate, so it redraws every frame.
 */
package org.greenrobot.edgelight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.Arrays;

public class BorderView extends View {

	private Paint borderPaint;
	private Paint blackFillPaint;
	private Path path;
	private Path invPath;
	private SweepGradient grad;
	
	private int contentWidth;
	private int contentHeight;
	
	private ColorMatrix darken;
	private ColorMatrix cm;
	
	private int mCycleSpeed = 10;
	private int mBorderSize = 20;
	private int mRadiusBottom = 100;
	private int mRadiusTop = 100;
	private boolean mEnableNotch = true;
	private boolean mEnableImage = false;
	private int mNotchWidth = 150;
	private int mNotchHeight = 80;
	private int mNotchRadiusTop = 28;
	private int mNotchRadiusBottom = 50;
	private int mNotchFullnessBottom = 82;
	private int mImageVisibility = 40;
	private int mImageDesaturation = 50;
	private int[] mGradientColors = {Color.BLUE, Color.RED, Color.GREEN};
	
	private long showTime = 0;
	
	private Paint imagePaint;
	private Bitmap backgroundImage;

	private final Matrix gradientMatrix = new Matrix();
	private final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

	public BorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public BorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Because both constructors call init, these attribute defaults override the field
	 * initializers; a layout without topRadius gets 96, not 100. Gradient colours are not read
	 * from attributes.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		final TypedArray styledAttributes = getContext().obtainStyledAttributes(
				attrs, R.styleable.BorderViewStyle, defStyle, 0);
		mCycleSpeed = styledAttributes.getInt(R.styleable.BorderViewStyle_speedOfCycle, 10);
		mBorderSize = styledAttributes.getInt(R.styleable.BorderViewStyle_sizeOfBorder, 20);		
		mRadiusBottom = styledAttributes.getInt(R.styleable.BorderViewStyle_bottomRadius, 76);
		mRadiusTop = styledAttributes.getInt(R.styleable.BorderViewStyle_topRadius, 96);
		mEnableNotch = styledAttributes.getBoolean(R.styleable.BorderViewStyle_notchEnable, true);
		mEnableImage = styledAttributes.getBoolean(R.styleable.BorderViewStyle_imageEnable, false);
		mNotchWidth = styledAttributes.getInt(R.styleable.BorderViewStyle_widthOfNotch, 158);
		mNotchHeight = styledAttributes.getInt(R.styleable.BorderViewStyle_heightOfNotch, 80);
		mNotchRadiusTop = styledAttributes.getInt(R.styleable.BorderViewStyle_topRadiusNotch, 28);
		mNotchRadiusBottom = styledAttributes.getInt(R.styleable.BorderViewStyle_bottomRadiusNotch, 50);
		mNotchFullnessBottom = styledAttributes.getInt(R.styleable.BorderViewStyle_bottomFullnessNotch, 82);
		mImageVisibility = styledAttributes.getInt(R.styleable.BorderViewStyle_visibilityOfImage, 40);
		mImageDesaturation = styledAttributes.getInt(R.styleable.BorderViewStyle_desaturationOfImage, 50);
		styledAttributes.recycle();
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Only a change to VISIBLE restarts the growth. changedView may also be an ancestor whose
		// visibility changed.
		if (visibility == View.VISIBLE) {
			showTime = System.nanoTime();
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		contentWidth = w;
		contentHeight = h;
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		updateGradient();
		blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blackFillPaint.setStyle(Paint.Style.FILL);
		blackFillPaint.setColor(Color.BLACK);
        darken = new ColorMatrix();
        cm = new ColorMatrix();
        cm.postConcat(darken);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        imagePaint = new Paint();
        imagePaint.setColor(Color.WHITE);
        imagePaint.setColorFilter(filter);
		makePath();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Growth starts 300 ms after showTime. Example: drawn 800 ms after becoming visible,
		// timeDiffInMillis is 500 and the interpolator gets 0.5.
		long lastTime = showTime + 300000000L;
		long currentTime = System.nanoTime();
		long timeDiffInMillis = (currentTime - lastTime) / 1000000L;
		// millisSinceStart stays unclamped and drives the rotation below, so the gradient keeps
		// turning after growth ends.
		int millisSinceStart = (int)timeDiffInMillis;
		// Clamping keeps the interpolator input within 0..1. Before the delay ends the width is 0,
		// and from one second on it is mBorderSize. In between, the overshoot interpolator rises
		// above 1 and settles back, so the border briefly exceeds mBorderSize.
		timeDiffInMillis = Math.max(Math.min(millisSinceStart, 1000), 0);
		
		float currentBorderSize = mBorderSize * overshootInterpolator.getInterpolation(timeDiffInMillis / 1000.0f);
		
		canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
	
		if (backgroundImage != null && mEnableImage) {
			float left = (contentWidth - backgroundImage.getWidth()) / 2;
	        float top = (contentHeight - backgroundImage.getHeight()) / 2;
	        float desaturation = 1.0f - mImageDesaturation / 100.0f;
	        float visibility = mImageVisibility / 100.0f;
	        // setSaturation resets cm before setting it, so the postConcat below does not
	        // accumulate across frames. Example: desaturation 50 and visibility 40 give saturation
	        // 0.5 followed by RGB scaled by 0.4.
	        cm.setSaturation(desaturation);
	        darken.setScale(visibility, visibility, visibility, 1.0f);
            cm.postConcat(new ColorMatrix(darken));
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            imagePaint.setColorFilter(filter);
	        canvas.drawBitmap(backgroundImage, left, top, imagePaint);
		}

        // The angle in degrees grows linearly with time, and the divisor shrinks as speed rises.
        // Example: speed 10 gives 11^1.3 ≈ 22.6 ms per degree, about 8.1 s per turn; speed 20
        // gives one degree per millisecond.
        float angle = (float)(millisSinceStart / (Math.pow(21 - mCycleSpeed, 1.3)));
		gradientMatrix.reset();
		gradientMatrix.preRotate(angle, contentWidth / 2, contentHeight / 2);
		grad.setLocalMatrix(gradientMatrix);
		borderPaint.setStrokeWidth(currentBorderSize);
		borderPaint.setShader(grad);
		if (currentBorderSize > 0.001f) {
			canvas.drawPath(path, borderPaint);
		}
		// The stroke straddles the outline, so filling the inverse path afterwards blacks out its
		// outer half along with the corner and notch areas.
		canvas.drawPath(invPath, blackFillPaint);		
			
		invalidate();
	}
	
	private void updateGradient() {
		// Repeating the first colour at the end lets the sweep wrap back to its start without a
		// seam. Example: {BLUE, RED, GREEN} becomes {BLUE, RED, GREEN, BLUE}, evenly spaced
		// because positions are null.
		final int[] colorsCopy = Arrays.copyOf(mGradientColors, mGradientColors.length + 1);
		colorsCopy[colorsCopy.length - 1] = colorsCopy[0];
		grad = new SweepGradient((float)contentWidth / 2, (float)contentHeight / 2, colorsCopy, null);
	}
	
	private void makePath() {
		final float rT = mRadiusTop;
		final float rB = mRadiusBottom;
		final float notchHeight = mNotchHeight;
		final float notchWidth = 2 * (float)mNotchWidth;
		final float notchRadiusTop = mNotchRadiusTop;
		final float notchRadiusBottom = mNotchRadiusBottom;
		final float fullness = mNotchFullnessBottom / 100f;
		
		// The outline spans from -1 to width+1 and from -1 to height+1. Tracing the plain top
		// edge: it ends at x = rT - 1, and the top-left corner ends at x = -1.
		float rightBorder = contentWidth + 2;
		float bottomBorder = contentHeight + 2;
		final float topHeight = rT + rT;
		final float sideWidth = rightBorder - topHeight;
		final float notchWidthMargin = (sideWidth - notchWidth) / 2f;
		// Control offset for the notch's bottom curves. Fullness 1 puts the control point on the
		// corner of the curve's box, giving the roundest curve; 0.5 puts it on the chord, giving a
		// straight diagonal. The defaults 82 and 50 give 0.18 × 50 = 9, a control point at (-9,
		// 41) from the curve start.
		final float maxControlWidth = (1 - fullness) * notchRadiusBottom;
		
		path = new Path();		
		path.moveTo(rightBorder - 1, -1 + rT);
		path.rQuadTo(0, -rT, -rT, -rT);
		if (!mEnableNotch) {
			path.rLineTo(-sideWidth, 0);
		} else {
			path.rLineTo(-notchWidthMargin + notchRadiusTop, 0);
			path.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
			// This straight drop between the notch curves is 80 - 28 - 50 = 2 with the defaults.
			// The vertical steps sum to notchHeight, and the horizontal ones to sideWidth, so the
			// outline rejoins the top edge.
			path.rLineTo(0, notchHeight - notchRadiusTop -  notchRadiusBottom);
			
			path.rQuadTo(-maxControlWidth, notchRadiusBottom - maxControlWidth, -notchRadiusBottom, notchRadiusBottom);
			path.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
			path.rQuadTo(-notchRadiusBottom + maxControlWidth, -maxControlWidth, -notchRadiusBottom, -notchRadiusBottom);
			
			path.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
			path.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
			path.rLineTo(-notchWidthMargin + notchRadiusTop, 0);
		}
		path.rQuadTo(-rT, 0, -rT, rT);
		path.rLineTo(0, bottomBorder - (rT + rB));
		path.rQuadTo(0, rB, rB, rB);
		path.rLineTo(rightBorder - (rB + rB), 0);
		path.rQuadTo(rB, 0, rB, -rB);
		path.rLineTo(0, -(bottomBorder - (rT + rB)));
		
		path.close();
		
		invPath = new Path(path);
		invPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
	}
	
	/**
	 * The shape setters rebuild the path from the current size without invalidating. onDraw
	 * already redraws every frame and picks up the new path.
	 */
	public void setRadiusBottom(int rad) {
		mRadiusBottom = rad;
		makePath();
	}
	
	public void setRadiusTop(int rad) {
		mRadiusTop = rad;
		makePath();
	}
	
	public void setEnableNotch(boolean en) {
		mEnableNotch = en;
		makePath();
	}
	
	public void setNotchWidth(int wd) {
		mNotchWidth = wd;
		makePath();
	}
	
	public void setNotchHeight(int ht) {
		mNotchHeight = ht;
		makePath();
	}
	
	public void setNotchRadiusTop(int rt) {
		mNotchRadiusTop = rt;
		makePath();
	}
	
	public void setNotchRadiusBottom(int rb) {
		mNotchRadiusBottom = rb;
		makePath();
	}
	
	public void setNotchFullnessBottom(int fb) {
		mNotchFullnessBottom = fb;
		makePath();
	}
	
	/**
	 * The bitmap is fitted to the view's current size. Before layout, when width or height is 0,
	 * resize returns it unscaled.
	 */
	public void setBackgroundImage(Bitmap bitmap) {
		if (bitmap != null) {
			backgroundImage = resize(bitmap, getWidth(), getHeight());
		} else {
			backgroundImage = null;
		}
		invalidate();
	}
	
	public void setGradientColors(int[] colors) {
		mGradientColors = colors;
		updateGradient();
	}

	/**
	 * Fits the bitmap within maxWidth×maxHeight, keeping its aspect ratio. Example: 2000×1000 into
	 * 1080×1920 has ratio 2 > 1080/1920, so the height becomes 1080/2 = 540, giving 1080×540.
	 */
	private static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
		if (maxHeight > 0 && maxWidth > 0) {
			float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
			if ((float) maxWidth / maxHeight > ratio) {
				maxWidth = (int) (maxHeight * ratio);
			} else {
				maxHeight = (int) (maxWidth / ratio);
			}
			return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
		} else {
			return bitmap;
		}
	}
	
	public Bitmap getBackgroundImage() {
		return backgroundImage;
	}

	public int getBorderSize() {
		return mBorderSize;
	}	
	
	public int getCycleSpeed() {
		return mCycleSpeed;
	}	
	
	public int getImageDesaturation() {
		return mImageDesaturation;
	}	
	
	public int getImageVisibility() {
		return mImageVisibility;
	}
	
	public int getNotchFullnessBottom() {
		return mNotchFullnessBottom ;
	}
	
	public int getNotchHeight() {
		return mNotchHeight;
	}
	
	public int getNotchRadiusBottom() {
		return mNotchRadiusBottom;
	}
	
	public int getNotchRadiusTop() {
		return mNotchRadiusTop;
	}
	
	public int getNotchWidth() {
		return mNotchWidth;
	}
	
	public int getRadiusBottom() {
		return mRadiusBottom;
	}
	
	public int getRadiusTop(){
		return mRadiusTop;
	}
	
	/**
	 * These setters only store the value. onDraw reads the fields each frame, so no rebuild is
	 * needed.
	 */
	public void setBorderSize(int size) {
		mBorderSize = size;
	}
	
	public void setCycleSpeed(int speed) {
		mCycleSpeed = speed;
	}
	
	public void setEnableImage(boolean enable) {
		mEnableImage = enable;
	}
	
	public void setImageDesaturation(int desaturation) {
		mImageDesaturation = desaturation;
	}
	
	public void setImageVisibility(int visibility) {
		mImageVisibility = visibility;
	}

}
